/*
 * Holds one appointment option row: a detail id, a business id, name and address, a season id with
 * start, end and combined time strings, and an int status. It is the element type of the
 * appointment list inside KoiOrderSetMealDetailsBean.OrderPackListDtosBean. Its accessors only
 * read and replace single fields.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiSetMealPlanBean implements Serializable
{

    private long activityAppointmentDetailId;
    private long businessId;
    private String businessName;
    private String address;
    private long seasonId;
    /**
     * Season times are stored as given. seasonTime is a separate field, not built from
     * seasonStartTime and seasonEndTime, so the three can disagree unless the caller sets them
     * together.
     */
    private String seasonStartTime;
    private String seasonEndTime;
    private String seasonTime;
    /**
     * An int code that starts at 0; its values are not checked here.
     */
    private int status;

    public long getActivityAppointmentDetailId()
    {
        return activityAppointmentDetailId;
    }

    public void setActivityAppointmentDetailId(long activityAppointmentDetailId)
    {
        this.activityAppointmentDetailId = activityAppointmentDetailId;
    }

    public long getBusinessId()
    {
        return businessId;
    }

    public void setBusinessId(long businessId)
    {
        this.businessId = businessId;
    }

    public String getBusinessName()
    {
        return businessName;
    }

    public void setBusinessName(String businessName)
    {
        this.businessName = businessName;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public long getSeasonId()
    {
        return seasonId;
    }

    public void setSeasonId(long seasonId)
    {
        this.seasonId = seasonId;
    }

    public String getSeasonStartTime()
    {
        return seasonStartTime;
    }

    public void setSeasonStartTime(String seasonStartTime)
    {
        this.seasonStartTime = seasonStartTime;
    }

    public String getSeasonEndTime()
    {
        return seasonEndTime;
    }

    public void setSeasonEndTime(String seasonEndTime)
    {
        this.seasonEndTime = seasonEndTime;
    }

    public String getSeasonTime()
    {
        return seasonTime;
    }

    public void setSeasonTime(String seasonTime)
    {
        this.seasonTime = seasonTime;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}
