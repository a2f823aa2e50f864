/*
 * Three-level choice tree for booking: items hold sites, and sites hold seasons. Each season has a
 * date, a time range, an id, a total and a remaining count. Items and sites implement
 * IPickerViewData from the contrarywind picker library, so they can be passed straight to its
 * option picker, which shows getPickerViewText for each entry. Seasons do not implement that
 * interface.
 */
package com.fennotor.bean.match;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class MatchPlanDetailsBean implements Serializable, IPickerViewData {

    private String itemName;
    private List<SiteDtoListBean> siteDtoList;
    private int matchEnrolmentItemId;

    public String getItemName() {
        return itemName;
    }

    public List<SiteDtoListBean> getSiteDtoList() {
        return siteDtoList;
    }

    public int getMatchEnrolmentItemId() {
        return matchEnrolmentItemId;
    }

    /**
     * Returns itemName as stored, so a null name reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return itemName;
    }

    public static class SiteDtoListBean implements Serializable, IPickerViewData {

        private String siteName;
        private List<SeasonListBean> seasonList;
        private int appointmentId;

        public String getSiteName() {
            return siteName;
        }

        public List<SeasonListBean> getSeasonList() {
            return seasonList;
        }

        public int getAppointmentId() {
            return appointmentId;
        }

        /**
         * Shows the site name in the picker's second column, in the same way as getPickerViewText
         * on the item.
         */
        @Override
        public String getPickerViewText() {
            return siteName;
        }

        /**
         * matchDate has a setter, so its display text can be rewritten after loading; the other
         * fields are read-only.
         */
        public static class SeasonListBean implements Serializable {

            private String matchDate;
            private String timeStart;
            private String timeEnd;
            private int matchSeasonId;
            private int totalNum;
            /**
             * Nothing here keeps residueNum between 0 and totalNum. With 10 total and 3 remaining,
             * the booked count of 7 is found by subtraction.
             */
            private int residueNum;

            public String getMatchDate() {
                return matchDate;
            }

            public void setMatchDate(String matchDate) {
                this.matchDate = matchDate;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public String getTimeEnd() {
                return timeEnd;
            }

            public int getMatchSeasonId() {
                return matchSeasonId;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getResidueNum() {
                return residueNum;
            }
        }
    }
}
