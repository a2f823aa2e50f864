/*
 * Holds a screen's filter data as four section objects, each reached through its own getter and
 * setter on the outer bean. The first three section classes share one shape: a section name, a
 * list of SectionListBean rows and an untyped Object filter parameter. The fourth swaps those
 * types, keeping its section list as an untyped Object and its filter parameters as a typed nested
 * bean with price and share-price numbers and two more SectionListBean lists. Every accessor
 * simply stores or returns a field; nothing validates or derives values.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

/**
 * Every section field is null until its setter runs, so callers must check each section before
 * reading into it.
 */
public class KoiScreenDetailsOldBean implements Serializable
{

    /**
     * Each section has its own class even where the shapes match, so an ActivitySectionOneBean
     * cannot be assigned to the Two, Three or Four field without conversion.
     */
    private ActivitySectionOneBean activitySectionOne;
    private ActivitySectionTwoBean activitySectionTwo;
    private ActivitySectionThreeBean activitySectionThree;
    private ActivitySectionFourBean activitySectionFour;

    public ActivitySectionOneBean getActivitySectionOne()
    {
        return activitySectionOne;
    }

    public void setActivitySectionOne(ActivitySectionOneBean activitySectionOne)
    {
        this.activitySectionOne = activitySectionOne;
    }

    public ActivitySectionTwoBean getActivitySectionTwo()
    {
        return activitySectionTwo;
    }

    public void setActivitySectionTwo(ActivitySectionTwoBean activitySectionTwo)
    {
        this.activitySectionTwo = activitySectionTwo;
    }

    public ActivitySectionThreeBean getActivitySectionThree()
    {
        return activitySectionThree;
    }

    public void setActivitySectionThree(ActivitySectionThreeBean activitySectionThree)
    {
        this.activitySectionThree = activitySectionThree;
    }

    public ActivitySectionFourBean getActivitySectionFour()
    {
        return activitySectionFour;
    }

    public void setActivitySectionFour(ActivitySectionFourBean activitySectionFour)
    {
        this.activitySectionFour = activitySectionFour;
    }

    public static class ActivitySectionOneBean implements Serializable
    {

        private List<SectionListBean> sectionList;
        private String sectionName;
        /**
         * Declared as Object, so it can hold any value; Java serialization of the section succeeds
         * only if the object stored here is itself serializable.
         */
        private Object activityFilterParamDto;

        public String getSectionName()
        {
            return sectionName;
        }

        public void setSectionName(String sectionName)
        {
            this.sectionName = sectionName;
        }

        public Object getActivityFilterParamDto()
        {
            return activityFilterParamDto;
        }

        public void setActivityFilterParamDto(Object activityFilterParamDto)
        {
            this.activityFilterParamDto = activityFilterParamDto;
        }

        /**
         * Returns the stored list reference, so changes made through it alter this section.
         */
        public List<SectionListBean> getSectionList()
        {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList)
        {
            this.sectionList = sectionList;
        }


    }

    /**
     * Has the same fields and behaviour as ActivitySectionOneBean, but the two are separate
     * classes and changing one instance does not affect the other.
     */
    public static class ActivitySectionTwoBean implements Serializable
    {

        private List<SectionListBean> sectionList;
        private String sectionName;
        private Object activityFilterParamDto;

        public String getSectionName()
        {
            return sectionName;
        }

        public void setSectionName(String sectionName)
        {
            this.sectionName = sectionName;
        }

        public Object getActivityFilterParamDto()
        {
            return activityFilterParamDto;
        }

        public void setActivityFilterParamDto(Object activityFilterParamDto)
        {
            this.activityFilterParamDto = activityFilterParamDto;
        }

        public List<SectionListBean> getSectionList()
        {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList)
        {
            this.sectionList = sectionList;
        }


    }

    /**
     * A third class of the same shape; its sectionList, sectionName and activityFilterParamDto
     * behave exactly like those of the first two sections.
     */
    public static class ActivitySectionThreeBean implements Serializable
    {

        private List<SectionListBean> sectionList;
        private String sectionName;
        private Object activityFilterParamDto;

        public String getSectionName()
        {
            return sectionName;
        }

        public void setSectionName(String sectionName)
        {
            this.sectionName = sectionName;
        }

        public Object getActivityFilterParamDto()
        {
            return activityFilterParamDto;
        }

        public void setActivityFilterParamDto(Object activityFilterParamDto)
        {
            this.activityFilterParamDto = activityFilterParamDto;
        }

        public List<SectionListBean> getSectionList()
        {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList)
        {
            this.sectionList = sectionList;
        }
    }

    /**
     * Reverses the types used by the other sections: here sectionList is untyped and the filter
     * parameters are typed.
     */
    public static class ActivitySectionFourBean implements Serializable
    {

        /**
         * Untyped, so readers must cast to the real type before use; a wrong cast throws
         * ClassCastException at run time.
         */
        private Object sectionList;
        private String sectionName;
        private ActivityFilterParamDtoBean activityFilterParamDto;

        public String getSectionName()
        {
            return sectionName;
        }

        public void setSectionName(String sectionName)
        {
            this.sectionName = sectionName;
        }

        public Object getSectionList()
        {
            return sectionList;
        }

        public void setSectionList(Object sectionList)
        {
            this.sectionList = sectionList;
        }

        public ActivityFilterParamDtoBean getActivityFilterParamDto()
        {
            return activityFilterParamDto;
        }

        public void setActivityFilterParamDto(ActivityFilterParamDtoBean activityFilterParamDto)
        {
            this.activityFilterParamDto = activityFilterParamDto;
        }

        /**
         * Static nested inside the fourth section; its instances stand alone and carry no link to
         * the section that holds them.
         */
        public static class ActivityFilterParamDtoBean implements Serializable
        {

            /**
             * The four count fields are ints that start at 0, and no relation between them is
             * enforced; for example, priceSectionNum may exceed priceMaxNum.
             */
            private int priceMaxNum;
            private int sharePriceMaxNum;
            private int priceSectionNum;
            private int sharePriceSectionNum;
            /**
             * Both lists hold SectionListBean rows and are null until set.
             */
            private List<SectionListBean> activityMomParamDtos;
            private List<SectionListBean> activityCourseSortParamDtos;
            /**
             * sharePriceEnd and priceEnd are public and have no accessors, so callers read and
             * write them directly; both start at 0.
             */
            public int sharePriceEnd ;
            public int priceEnd ;

            public int getPriceMaxNum()
            {
                return priceMaxNum;
            }

            public void setPriceMaxNum(int priceMaxNum)
            {
                this.priceMaxNum = priceMaxNum;
            }

            public int getPriceSectionNum()
            {
                return priceSectionNum;
            }

            public void setPriceSectionNum(int priceSectionNum)
            {
                this.priceSectionNum = priceSectionNum;
            }

            public int getSharePriceMaxNum()
            {
                return sharePriceMaxNum;
            }

            public void setSharePriceMaxNum(int sharePriceMaxNum)
            {
                this.sharePriceMaxNum = sharePriceMaxNum;
            }

            public int getSharePriceSectionNum()
            {
                return sharePriceSectionNum;
            }

            public void setSharePriceSectionNum(int sharePriceSectionNum)
            {
                this.sharePriceSectionNum = sharePriceSectionNum;
            }

            /**
             * Returns the stored list, not a copy, so edits made through it reach this bean.
             */
            public List<SectionListBean> getActivityCourseSortParamDtos()
            {
                return activityCourseSortParamDtos;
            }

            public void setActivityCourseSortParamDtos(List<SectionListBean> activityCourseSortParamDtos)
            {
                this.activityCourseSortParamDtos = activityCourseSortParamDtos;
            }

            public List<SectionListBean> getActivityMomParamDtos()
            {
                return activityMomParamDtos;
            }

            public void setActivityMomParamDtos(List<SectionListBean> activityMomParamDtos)
            {
                this.activityMomParamDtos = activityMomParamDtos;
            }


        }
    }
}
