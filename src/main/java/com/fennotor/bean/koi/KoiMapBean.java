/*
 * Holds a list of businesses and a count of them. Each business entry has an id, name, address,
 * coordinates, score, distance and phone number. Both types are Serializable and expose only
 * getters, so nothing in either class sets the fields.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiMapBean implements Serializable {

    /**
     * Stays null until it is assigned, so callers must check it before iterating. businessCount is
     * a separate field and is not derived from this list's size.
     */
    private List<ActivityPackageBusinessListDtosBean> activityPackageBusinessListDtos;
    private int businessCount;

    public List<ActivityPackageBusinessListDtosBean> getActivityPackageBusinessListDtos() {
        return activityPackageBusinessListDtos;
    }

    public int getBusinessCount() {
        return businessCount;
    }

    public static class ActivityPackageBusinessListDtosBean implements Serializable {

        private long id;
        private String name;
        private String addr;
        /**
         * Latitude and longitude are held as strings, so a caller that needs numbers must parse
         * them, for example with Double.parseDouble(getLat()).
         */
        private String lat;
        private String lng;
        private int score;
        private String distance;
        private String businessTel;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddr() {
            return addr;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getScore() {
            return score;
        }

        public String getDistance() {
            return distance;
        }

        public String getBusinessTel() {
            return businessTel;
        }
    }
}
