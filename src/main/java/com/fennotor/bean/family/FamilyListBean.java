/*
 * Holds a serializable family listing made of a parents list and a children list. Each entry is a
 * nested static class with a public addFlag, getter-read fields and a settable name.
 */
package com.fennotor.bean.family;

import java.io.Serializable;
import java.util.List;

public class FamilyListBean implements Serializable {

    private List<ParentsBean> parents;
    /**
     * Inside this class, ChildrenBean refers to the nested FamilyListBean.ChildrenBean, which
     * shadows the top-level ChildrenBean from the same package.
     */
    private List<ChildrenBean> children;

    public List<ParentsBean> getParents() {
        return parents;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ParentsBean implements Serializable {

        /**
         * This flag is public with no accessor and defaults to false; code reads and writes it
         * directly.
         */
        public boolean addFlag;
        private long parentId;
        private String name;
        private int sex;
        private String relation;
        private String address;
        private String contact;
        private String idCard;
        /**
         * regionName and regionCode are separate strings, and nothing checks that they match each
         * other.
         */
        private String regionName;
        private String regionCode;

        public long getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public String getRelation() {
            return relation;
        }

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRegionCode() {
            return regionCode;
        }
    }

    /**
     * Smaller than the top-level ChildrenBean: it has no birthday or childrenStatus, so converting
     * between the two loses those fields.
     */
    public static class ChildrenBean implements Serializable {

        public boolean addFlag;
        private long childrenId;
        private String name;
        private String idCard;
        private int sex;

        public long getChildrenId() {
            return childrenId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getSex() {
            return sex;
        }
    }
}
