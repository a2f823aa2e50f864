/*
 * Holds a profit report made of three year strings (min, current and max) and three amount
 * sections: total, personal-and-team, and bonus. The three section types share one shape: a title,
 * a unit, a subtitle list and a list of value rows. They are still separate classes, so code that
 * handles them must deal with each type on its own. Every value is a string, so sums, comparisons
 * or chart scaling need parsing first.
 */
package com.fennotor.bean.profit;

import java.io.Serializable;
import java.util.List;

public class ProfitReportDetailsBean implements Serializable {

    /**
     * The years are strings. Comparing them as strings gives numeric order only when all of them
     * have the same number of digits.
     */
    private String minYear;
    private String curYear;
    private String maxYear;
    private TotalAmountBean totalAmount;
    private PersonalAndTeamAmountBean personalAndTeamAmount;
    private BonusAmountBean bonusAmount;

    public String getMinYear() {
        return minYear;
    }

    public String getCurYear() {
        return curYear;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public TotalAmountBean getTotalAmount() {
        return totalAmount;
    }

    public PersonalAndTeamAmountBean getPersonalAndTeamAmount() {
        return personalAndTeamAmount;
    }

    public BonusAmountBean getBonusAmount() {
        return bonusAmount;
    }

    public static class TotalAmountBean implements Serializable {

        private String title;
        private String unit;
        private List<String> subtitle;
        /**
         * The valueLists field is a list of rows, and each row is itself a list of strings.
         * Nothing here checks that a row's length matches the subtitle list size.
         */
        private List<List<String>> valueLists;

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getSubtitle() {
            return subtitle;
        }

        public List<List<String>> getValueLists() {
            return valueLists;
        }
    }

    public static class PersonalAndTeamAmountBean implements Serializable {

        private String title;
        private String unit;
        private List<String> subtitle;
        private List<List<String>> valueLists;

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getSubtitle() {
            return subtitle;
        }

        public List<List<String>> getValueLists() {
            return valueLists;
        }
    }

    public static class BonusAmountBean implements Serializable {

        private String title;
        private String unit;
        private List<String> subtitle;
        private List<List<String>> valueLists;

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getSubtitle() {
            return subtitle;
        }

        public List<List<String>> getValueLists() {
            return valueLists;
        }
    }
}
