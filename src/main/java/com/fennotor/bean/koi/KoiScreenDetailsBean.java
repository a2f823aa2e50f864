/*
 * Holds the data for a screen split into four named sections. Sections one to three each carry a
 * list of SectionListBean entries. Section four carries a nested parameter object with price and
 * share-price numbers and two further SectionListBean lists. Every type here is Serializable, and
 * SectionListBean is too, so a whole tree can be serialized. Each getter returns the field as
 * stored, so any section or list may be null.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiScreenDetailsBean implements Serializable {

    /**
     * The field order does not follow the section numbers, but this has no effect because each
     * private section is reached only through its own getter.
     */
    private ActivitySectionFourBean activitySectionFour;
    private ActivitySectionOneBean activitySectionOne;
    private ActivitySectionTwoBean activitySectionTwo;
    private ActivitySectionThreeBean activitySectionThree;

    public ActivitySectionFourBean getActivitySectionFour() {
        return activitySectionFour;
    }

    public ActivitySectionOneBean getActivitySectionOne() {
        return activitySectionOne;
    }

    public ActivitySectionTwoBean getActivitySectionTwo() {
        return activitySectionTwo;
    }

    public ActivitySectionThreeBean getActivitySectionThree() {
        return activitySectionThree;
    }

    /**
     * Unlike the other three sections, this one holds a parameter object instead of a plain list.
     */
    public static class ActivitySectionFourBean implements Serializable {

        private ActivityFilterParamDtoBean activityFilterParamDto;
        private String sectionName;

        public ActivityFilterParamDtoBean getActivityFilterParamDto() {
            return activityFilterParamDto;
        }

        public String getSectionName() {
            return sectionName;
        }

        /**
         * Reached as getActivitySectionFour().getActivityFilterParamDto(), and either link in that
         * chain may be null.
         */
        public static class ActivityFilterParamDtoBean implements Serializable {

            /**
             * priceEnd and sharePriceEnd are public and have no getters, so callers read and write
             * them directly. The remaining numeric fields are private and read-only.
             */
            public int priceEnd;
            public int sharePriceEnd;
            private int priceMaxNum;
            private int sharePriceMaxNum;
            private int priceSectionNum;
            private int sharePriceSectionNum;
            /**
             * Both lists use SectionListBean, whose public isSelectMain flag lets selection state
             * be kept on the entries of either list.
             */
            private List<SectionListBean> activityCourseSortParamDtos;
            private List<SectionListBean> activityMomParamDtos;

            public int getPriceMaxNum() {
                return priceMaxNum;
            }

            public int getSharePriceMaxNum() {
                return sharePriceMaxNum;
            }

            public int getPriceSectionNum() {
                return priceSectionNum;
            }

            public int getSharePriceSectionNum() {
                return sharePriceSectionNum;
            }

            public List<SectionListBean> getActivityCourseSortParamDtos() {
                return activityCourseSortParamDtos;
            }

            public List<SectionListBean> getActivityMomParamDtos() {
                return activityMomParamDtos;
            }
        }
    }

    /**
     * Sections one, two and three have the same shape but are separate types, so a change made to
     * one does not carry over to the others.
     */
    public static class ActivitySectionOneBean implements Serializable {

        private String sectionName;
        private List<SectionListBean> sectionList;

        public String getSectionName() {
            return sectionName;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }
    }

    public static class ActivitySectionTwoBean implements Serializable {

        private String sectionName;
        private List<SectionListBean> sectionList;

        public String getSectionName() {
            return sectionName;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }
    }

    public static class ActivitySectionThreeBean implements Serializable {

        private String sectionName;
        private List<SectionListBean> sectionList;

        public String getSectionName() {
            return sectionName;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }
    }
}
