/*
 * Holds a serializable report with minYear, curYear and maxYear strings and three chart payloads.
 * Each payload has a unit, a subtitle list and a list of value lists. Only TeamShareAmountBean
 * adds a title.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class DarenTeamDataReportBean implements Serializable {

    /**
     * The year bounds are Strings, and nothing checks that minYear <= curYear <= maxYear.
     */
    private String minYear;
    private String curYear;
    private String maxYear;
    private TeamShareAmountBean teamShareAmount;
    private TeamLineChartBean teamLineChart;
    private FansLineChartBean fansLineChart;

    public String getMinYear() {
        return minYear;
    }

    public String getCurYear() {
        return curYear;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public TeamShareAmountBean getTeamShareAmount() {
        return teamShareAmount;
    }

    public TeamLineChartBean getTeamLineChart() {
        return teamLineChart;
    }

    public FansLineChartBean getFansLineChart() {
        return fansLineChart;
    }

    public static class TeamShareAmountBean implements Serializable {

        private String title;
        private String unit;
        private List<String> subtitle;
        /**
         * valueLists is a list of rows of strings. Neither the number of rows nor their length is
         * tied to the size of subtitle here, so a caller indexing by subtitle position must check
         * bounds.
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

    /**
     * TeamLineChartBean and FansLineChartBean have identical members but are separate types. Code
     * handling both must treat them separately or copy values between them.
     */
    public static class TeamLineChartBean implements Serializable {

        private String unit;
        private List<String> subtitle;
        private List<List<String>> valueLists;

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

    public static class FansLineChartBean implements Serializable {

        private String unit;
        private List<String> subtitle;
        private List<List<String>> valueLists;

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
