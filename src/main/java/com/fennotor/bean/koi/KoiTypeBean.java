/*
 * Builds a two-level category tree. Each instance is a main category with an id, a name and a list
 * of sub categories. Each sub category records its main category's id and name next to its own.
 * Both levels have a public selection flag that callers read and write directly, so selection
 * state lives on the data objects themselves.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiTypeBean implements Serializable {

    /**
     * Defaults to false when an instance is created and has no getter or setter pair.
     */
    public boolean isSelectMain;
    /**
     * Replaced wholesale through the setter. Sub-category entries are not linked back to this
     * object, so their mainId and mainName are set separately.
     */
    private List<ActivityFishCategoryListsBean> activityFishCategoryLists;
    private String name;
    private int id;

    public List<ActivityFishCategoryListsBean> getActivityFishCategoryLists() {
        return activityFishCategoryLists;
    }

    public void setActivityFishCategoryLists(List<ActivityFishCategoryListsBean> activityFishCategoryLists) {
        this.activityFishCategoryLists = activityFishCategoryLists;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class ActivityFishCategoryListsBean implements Serializable {

        /**
         * Public and defaults to false, separate from the main level's isSelectMain flag.
         */
        public boolean isSelectSub;
        private int id;
        private String mainName;
        private String name;
        private int mainId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * mainId has a setter but no getter, so nothing in this class reads it back.
         */
        public void setMainId(int mainId) {
            this.mainId = mainId;
        }
    }
}
