/*
 * Read-only holder for one live room: an agreement link, a room id, a status code, a title, a
 * notification text, a description and a list of LiveKoiListBean entries.
 */
package com.fennotor.bean.live;

import java.io.Serializable;
import java.util.List;

public class LiveDetailsBean implements Serializable {

    private String liveAgreementLinkAddress;
    private String xzbLiveRoomId;
    /**
     * status is a raw int code that this class gives no meaning to, and it reads 0 if never
     * assigned.
     */
    private int status;
    private String roomTitle;
    private String roomNotification;
    private String roomDesc;
    /**
     * May be null, so callers should check it before iterating.
     */
    private List<LiveKoiListBean> activityFishListDtos;

    public String getLiveAgreementLinkAddress() {
        return liveAgreementLinkAddress;
    }

    public String getXzbLiveRoomId() {
        return xzbLiveRoomId;
    }

    public int getStatus() {
        return status;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getRoomNotification() {
        return roomNotification;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public List<LiveKoiListBean> getActivityFishListDtos() {
        return activityFishListDtos;
    }
}
