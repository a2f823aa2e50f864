/*
 * Groups lessons into three sections, each with a name, a code and a list of
 * LightLessonListDtosBean entries, held in one serializable bean. All three fields use the same
 * nested AllLikeLightLessonSectionDtoBean type despite their different names, so code that reads
 * one section can serve any of them. Nothing is computed, and each field is null until its setter
 * runs.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;
import java.util.List;

public class LightLessonListBean implements Serializable{

    private AllLikeLightLessonSectionDtoBean allLikeLightLessonSectionDto;
    /**
     * Same type as the field above; only the field name tells the sections apart.
     */
    private AllLikeLightLessonSectionDtoBean chosenLikeLightLessonSectionDto;
    private AllLikeLightLessonSectionDtoBean favorableLikeLightLessonSectionDto;

    public AllLikeLightLessonSectionDtoBean getAllLikeLightLessonSectionDto() {
        return allLikeLightLessonSectionDto;
    }

    public void setAllLikeLightLessonSectionDto(AllLikeLightLessonSectionDtoBean allLikeLightLessonSectionDto) {
        this.allLikeLightLessonSectionDto = allLikeLightLessonSectionDto;
    }

    public AllLikeLightLessonSectionDtoBean getChosenLikeLightLessonSectionDto() {
        return chosenLikeLightLessonSectionDto;
    }

    public void setChosenLikeLightLessonSectionDto(AllLikeLightLessonSectionDtoBean chosenLikeLightLessonSectionDto) {
        this.chosenLikeLightLessonSectionDto = chosenLikeLightLessonSectionDto;
    }

    public AllLikeLightLessonSectionDtoBean getFavorableLikeLightLessonSectionDto() {
        return favorableLikeLightLessonSectionDto;
    }

    public void setFavorableLikeLightLessonSectionDto(AllLikeLightLessonSectionDtoBean favorableLikeLightLessonSectionDto) {
        this.favorableLikeLightLessonSectionDto = favorableLikeLightLessonSectionDto;
    }

    /**
     * Shared section type for all three fields; its list element type is the top-level
     * LightLessonListDtosBean.
     */
    public static class AllLikeLightLessonSectionDtoBean implements Serializable {

        private String sectionCode;
        private String sectionName;
        private List<LightLessonListDtosBean> lightLessonListDtos;

        public String getSectionCode() {
            return sectionCode;
        }

        public void setSectionCode(String sectionCode) {
            this.sectionCode = sectionCode;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        /**
         * Returns the stored list itself, or null when unset, so callers must check for null
         * before iterating.
         */
        public List<LightLessonListDtosBean> getLightLessonListDtos() {
            return lightLessonListDtos;
        }

        public void setLightLessonListDtos(List<LightLessonListDtosBean> lightLessonListDtos) {
            this.lightLessonListDtos = lightLessonListDtos;
        }

    }
}
