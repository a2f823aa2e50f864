/*
 * Holds a rule string, two report blocks of one shared type and a list of fan entries whose class
 * comes from another package. Values enter only through setters and leave unchanged through
 * getters. Nothing is checked, copied or computed, and every field is null until set.
 */
package com.fennotor.bean.darennew;

import com.fennotor.bean.daren.DarenFansBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes each DarenFansBean in fansDtos, so it succeeds only if
 * those elements and the list holding them are serializable.
 */
public class TeamMemberQuotaBean implements Serializable {

    private String calculateRule;
    private MonthTeamReportDtoBean monthTeamReportDto;
    /**
     * The year block reuses the month type, so both fields hold identical structures. Only the
     * field a block sits in tells a month report from a year report.
     */
    private MonthTeamReportDtoBean yearTeamReportDto;
    private List<DarenFansBean> fansDtos;

    public String getCalculateRule() {
        return calculateRule;
    }

    public void setCalculateRule(String calculateRule) {
        this.calculateRule = calculateRule;
    }

    public MonthTeamReportDtoBean getMonthTeamReportDto() {
        return monthTeamReportDto;
    }

    public void setMonthTeamReportDto(MonthTeamReportDtoBean monthTeamReportDto) {
        this.monthTeamReportDto = monthTeamReportDto;
    }

    public MonthTeamReportDtoBean getYearTeamReportDto() {
        return yearTeamReportDto;
    }

    public void setYearTeamReportDto(MonthTeamReportDtoBean yearTeamReportDto) {
        this.yearTeamReportDto = yearTeamReportDto;
    }

    public List<DarenFansBean> getFansDtos() {
        return fansDtos;
    }

    public void setFansDtos(List<DarenFansBean> fansDtos) {
        this.fansDtos = fansDtos;
    }

    /**
     * All counts are strings. For example, allPeopleNum "12" and dayAddPeopleCount "3" must be
     * parsed before they can be added to give 15. Nothing here relates these totals to the
     * fansPeopleDtos rows.
     */
    public static class MonthTeamReportDtoBean implements Serializable{

        private String currentDateString;
        private String allPeopleNum;
        private String dayAddPeopleCount;
        private String monthAddPeopleCount;
        private String refreshTime;
        private String yearAddPeopleCount;
        private List<FansPeopleDtosBean> fansPeopleDtos;

        public String getCurrentDateString() {
            return currentDateString;
        }

        public void setCurrentDateString(String currentDateString) {
            this.currentDateString = currentDateString;
        }

        public String getAllPeopleNum() {
            return allPeopleNum;
        }

        public void setAllPeopleNum(String allPeopleNum) {
            this.allPeopleNum = allPeopleNum;
        }

        public String getDayAddPeopleCount() {
            return dayAddPeopleCount;
        }

        public void setDayAddPeopleCount(String dayAddPeopleCount) {
            this.dayAddPeopleCount = dayAddPeopleCount;
        }

        public String getMonthAddPeopleCount() {
            return monthAddPeopleCount;
        }

        public void setMonthAddPeopleCount(String monthAddPeopleCount) {
            this.monthAddPeopleCount = monthAddPeopleCount;
        }

        public String getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            this.refreshTime = refreshTime;
        }

        public String getYearAddPeopleCount() {
            return yearAddPeopleCount;
        }

        public void setYearAddPeopleCount(String yearAddPeopleCount) {
            this.yearAddPeopleCount = yearAddPeopleCount;
        }

        /**
         * Returns the stored list itself, which may be null, empty or hold null entries.
         */
        public List<FansPeopleDtosBean> getFansPeopleDtos() {
            return fansPeopleDtos;
        }

        public void setFansPeopleDtos(List<FansPeopleDtosBean> fansPeopleDtos) {
            this.fansPeopleDtos = fansPeopleDtos;
        }

        /**
         * One dated row. Both date and peopleCount are unparsed text and null until set.
         */
        public static class FansPeopleDtosBean implements Serializable{

            private String date;
            private String peopleCount;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPeopleCount() {
                return peopleCount;
            }

            public void setPeopleCount(String peopleCount) {
                this.peopleCount = peopleCount;
            }
        }
    }
}
