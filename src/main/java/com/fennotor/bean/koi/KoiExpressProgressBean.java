/*
 * Describes delivery progress for one order: carrier name and number, state text, receiving
 * address, the activity ordered, and a list of timed status steps. All fields are read-only; every
 * value is text except activityNum, which defaults to 0.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiExpressProgressBean implements Serializable {

    private String number;
    private String expState;
    private String deliverystatus;
    private String elsewhere;
    private ActivityAddressExpressDtoBean activityAddressExpressDto;
    private String activityUrl;
    private String activityName;
    private int activityNum;
    private String orderNo;
    private String expName;
    /**
     * Each step pairs a status with a time string. Steps stay in the order the list was filled,
     * since nothing here sorts them.
     */
    private List<ListBean> list;

    public String getNumber() {
        return number;
    }

    public String getExpState() {
        return expState;
    }

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public String getElsewhere() {
        return elsewhere;
    }

    public ActivityAddressExpressDtoBean getActivityAddressExpressDto() {
        return activityAddressExpressDto;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getExpName() {
        return expName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * The address is three strings, and activityAddressExpressDto itself can be null, so it is
     * checked before they are read.
     */
    public static class ActivityAddressExpressDtoBean implements Serializable {

        private String addressUserName;
        private String addressUserPhone;
        private String addressName;

        public String getAddressUserName() {
            return addressUserName;
        }

        public String getAddressUserPhone() {
            return addressUserPhone;
        }

        public String getAddressName() {
            return addressName;
        }
    }
}
