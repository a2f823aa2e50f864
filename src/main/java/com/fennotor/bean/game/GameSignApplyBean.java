/*
 * Holds a sign-up form as plain serializable data: contact fields, a coupon count, groups of named
 * items, and a list of custom form entries. Each entry carries its own min and max bounds,
 * question options, and slots for the user's picked media and submitted answer. Only four values
 * change through setters: an item's name, an entry's selected media list, its submit bean, and a
 * question's check state. Everything else keeps the value written when the object is filled.
 */
package com.fennotor.bean.game;

import com.fennotor.bean.match.MatchSubmitCustomListBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class GameSignApplyBean implements Serializable {

    /**
     * againBuyHint and couponCount are ints with no setter, so when the source omits them they
     * read as 0 rather than null.
     */
    private int againBuyHint;
    private String contactName;
    private String contactTel;
    /**
     * getMatchCustomList returns this same list reference, so setters called on its elements
     * change the entries held by this bean, not copies.
     */
    private List<MatchCustomListBean> matchCustomList;
    private int couponCount;
    private List<GroupBean> groupList;

    public int getAgainBuyHint() {
        return againBuyHint;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public List<MatchCustomListBean> getMatchCustomList() {
        return matchCustomList;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public static class GroupBean implements Serializable {

        private String name;
        private long groupId;
        private List<ItemListBean> itemList;

        public String getName() {
            return name;
        }

        public long getGroupId() {
            return groupId;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean implements Serializable {

            private String itemName;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }

    /**
     * Serializing an entry also serializes selectList's LocalMedia elements and
     * submitMatchExamBean, so those types must be serializable or writing the object throws
     * NotSerializableException.
     */
    public static class MatchCustomListBean implements Serializable {

        /**
         * urlss is public with no accessor, so callers read and write the array directly.
         */
        public String[] urlss;
        /**
         * min and max have no setters and default to 0, so an entry whose source omits both reads
         * as a 0..0 range.
         */
        private int min;
        private int max;
        /**
         * selectList and submitMatchExamBean start null and hold values only after their setters
         * run.
         */
        private List<LocalMedia> selectList;
        private MatchSubmitCustomListBean submitMatchExamBean;
        private int checkType;
        private String customTitle;
        private long matchCustomId;
        private int type;
        private String title;
        private int customType;
        private long customId;
        private List<CustomQuestionsListBean> customQuestionsList;
        private String customHint;
        private String hint;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public List<LocalMedia> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<LocalMedia> selectList) {
            this.selectList = selectList;
        }

        public MatchSubmitCustomListBean getSubmitMatchExamBean() {
            return submitMatchExamBean;
        }

        public void setSubmitMatchExamBean(MatchSubmitCustomListBean submitMatchExamBean) {
            this.submitMatchExamBean = submitMatchExamBean;
        }

        public int getCheckType() {
            return checkType;
        }

        public String getCustomTitle() {
            return customTitle;
        }

        public long getMatchCustomId() {
            return matchCustomId;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getCustomType() {
            return customType;
        }

        public long getCustomId() {
            return customId;
        }

        public List<CustomQuestionsListBean> getCustomQuestionsList() {
            return customQuestionsList;
        }

        public String getCustomHint() {
            return customHint;
        }

        public String getHint() {
            return hint;
        }

        /**
         * checkBox starts false and is the only field here with a setter, so an option is toggled
         * in place on the element held in customQuestionsList.
         */
        public static class CustomQuestionsListBean implements Serializable {

            private String customQuestions;
            private boolean checkBox;
            private String questions;

            public String getCustomQuestions() {
                return customQuestions;
            }

            public boolean isCheckBox() {
                return checkBox;
            }

            public void setCheckBox(boolean checkBox) {
                this.checkBox = checkBox;
            }

            public String getQuestions() {
                return questions;
            }
        }
    }

    /**
     * Same name and checkBox shape as a question option but with no setter, so checkBox keeps
     * whatever was written at creation, false by default.
     */
    public static class ChildBean implements Serializable {

        private String name;
        private boolean checkBox;

        public String getName() {
            return name;
        }

        public boolean isCheckBox() {
            return checkBox;
        }
    }
}
