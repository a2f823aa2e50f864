/*
 * Holds a serializable match listing read only through getters. It carries a nested MatchDtoBean,
 * which in turn holds an AgeListArrayBean with start and end age strings.
 */
package com.fennotor.bean.banner;

import java.io.Serializable;

public class MatchListBean implements Serializable {

    private long totalId;
    private String pic;
    private String matchName;
    private String addr;
    private String startTime;
    private String endTime;
    /**
     * matchMoney is an int, while startTime and endTime are plain strings, so no date parsing or
     * validation happens here.
     */
    private int matchMoney;
    private String totalTypeDesc;
    private int matchType;
    /**
     * matchDto is null unless filled from outside the class. To reach the age range, a caller must
     * null-check both matchDto and getAgeListArray() before calling getStart_age.
     */
    private MatchDtoBean matchDto;
    private int businessUnion;
    private int cooperationShow;
    private int indexs;

    public long getTotalId() {
        return totalId;
    }

    public String getPic() {
        return pic;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getAddr() {
        return addr;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMatchMoney() {
        return matchMoney;
    }

    public String getTotalTypeDesc() {
        return totalTypeDesc;
    }

    public int getMatchType() {
        return matchType;
    }

    public MatchDtoBean getMatchDto() {
        return matchDto;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }

    public int getIndexs() {
        return indexs;
    }

    /**
     * The nested classes are static and Serializable so that a MatchListBean can be serialized
     * whole. A nested type that is not serializable would make writing the outer object fail.
     */
    public static class MatchDtoBean implements Serializable {

        private AgeListArrayBean ageListArray;

        public AgeListArrayBean getAgeListArray() {
            return ageListArray;
        }

        public static class AgeListArrayBean implements Serializable {

            /**
             * Both bounds are Strings and nothing checks their order, so start_age may be greater
             * than end_age or not numeric at all.
             */
            private String start_age;
            private String end_age;

            public String getStart_age() {
                return start_age;
            }

            public String getEnd_age() {
                return end_age;
            }
        }
    }
}
