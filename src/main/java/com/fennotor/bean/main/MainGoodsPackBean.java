/*
 * Holds one goods pack as plain mutable data: pack identifiers, display strings and a list of
 * activity entries, each of which may carry one flash-sale record. Nothing here validates or
 * derives values; every getter returns exactly what the matching setter last stored, or the Java
 * default (0 for int fields, null for String and List fields) when no setter ran. The three
 * classes nest by reference only, so serializing a pack walks down into its activity list and each
 * activity's flash-sale record, which is why all three implement Serializable.
 */
package com.fennotor.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and packs serialized before the change then fail to read back with
 * InvalidClassException.
 */
public class MainGoodsPackBean implements Serializable {

    public int getHomeGoodsPackId() {
        return homeGoodsPackId;
    }

    public void setHomeGoodsPackId(int homeGoodsPackId) {
        this.homeGoodsPackId = homeGoodsPackId;
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public String getPackBorderColor() {
        return packBorderColor;
    }

    public void setPackBorderColor(String packBorderColor) {
        this.packBorderColor = packBorderColor;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public String getPackIconUrl() {
        return packIconUrl;
    }

    public void setPackIconUrl(String packIconUrl) {
        this.packIconUrl = packIconUrl;
    }

    public String getPackImageUrl() {
        return packImageUrl;
    }

    public void setPackImageUrl(String packImageUrl) {
        this.packImageUrl = packImageUrl;
    }

    public String getPackSubTitle() {
        return packSubTitle;
    }

    public void setPackSubTitle(String packSubTitle) {
        this.packSubTitle = packSubTitle;
    }

    public String getPackTitle() {
        return packTitle;
    }

    public void setPackTitle(String packTitle) {
        this.packTitle = packTitle;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    /**
     * The ids and sequence are primitive int, so a missing value cannot be told apart from a real
     * 0; the String fields, including the border colour and the URLs, are stored as given without
     * any parsing.
     */
    private int homeGoodsPackId;
    private int homeId;
    private String packBorderColor;
    private String packCode;
    private String packIconUrl;
    private String packImageUrl;
    private String packSubTitle;
    private String packTitle;
    private String packType;
    private int sequence;
    private String styleCode;

    /**
     * Held by reference: the setter stores the caller's list and the getter hands back that same
     * list, so changes made through either are seen by both. The list's runtime class must itself
     * be serializable, such as ArrayList, or serializing the pack throws NotSerializableException.
     */
    private List<ActivityListDtosBean> activityListDtos;

    public List<ActivityListDtosBean> getActivityListDtos() {
        return activityListDtos;
    }

    public void setActivityListDtos(List<ActivityListDtosBean> activityListDtos) {
        this.activityListDtos = activityListDtos;
    }

    /**
     * Static nested class, so an instance needs no enclosing pack and carries no hidden reference
     * to one; it is serialized as an element of the pack's activity list.
     */
    public static class ActivityListDtosBean implements Serializable {

        /**
         * Null until set, so code reading flash-sale details through this field has to handle an
         * activity that has none.
         */
        private ActivityFlashSaleDtoBean activityFlashSaleDto;
        private int activityId;
        private String activityName;
        private String commissionInfo;
        /**
         * The four is-prefixed flags are plain ints rather than booleans, so any int is accepted
         * and nothing here limits them to particular values.
         */
        private int isEnd;
        private int isHotActivity;
        private int isNewActivity;
        private int isOpenSale;
        private int isStartSale;
        /**
         * Prices are kept as strings exactly as supplied, so no rounding or numeric formatting
         * happens here; comparing or summing them needs a parse by the caller.
         */
        private String oldPrice;
        private String price;
        private String title;
        private String url;

        public ActivityFlashSaleDtoBean getActivityFlashSaleDto() {
            return activityFlashSaleDto;
        }

        public void setActivityFlashSaleDto(ActivityFlashSaleDtoBean activityFlashSaleDto) {
            this.activityFlashSaleDto = activityFlashSaleDto;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(String commissionInfo) {
            this.commissionInfo = commissionInfo;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public int getIsHotActivity() {
            return isHotActivity;
        }

        public void setIsHotActivity(int isHotActivity) {
            this.isHotActivity = isHotActivity;
        }

        public int getIsNewActivity() {
            return isNewActivity;
        }

        public void setIsNewActivity(int isNewActivity) {
            this.isNewActivity = isNewActivity;
        }

        public int getIsOpenSale() {
            return isOpenSale;
        }

        public void setIsOpenSale(int isOpenSale) {
            this.isOpenSale = isOpenSale;
        }

        public int getIsStartSale() {
            return isStartSale;
        }

        public void setIsStartSale(int isStartSale) {
            this.isStartSale = isStartSale;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Static, nested inside the activity class and also Serializable, because the activity
         * holds one of these and a non-serializable member would make serializing the whole pack
         * throw NotSerializableException.
         */
        public static class ActivityFlashSaleDtoBean implements Serializable{
            private int activityFlashSaleId;
            private String flashSaleName;
            private int flashSaleNum;
            /**
             * The time values are plain int, capping them at 2147483647; the start time also
             * appears as a separate string, and nothing here keeps the int and string forms in
             * step.
             */
            private int flashSaleTimeEnd;
            private int flashSaleTimeStart;
            private String flashSaleTimeStartString;
            private int flashSaleType;
            /**
             * soldCount and flashSaleNum are independent ints; nothing here checks that one stays
             * within the other.
             */
            private int soldCount;
            private int totalId;

            public int getActivityFlashSaleId() {
                return activityFlashSaleId;
            }

            public void setActivityFlashSaleId(int activityFlashSaleId) {
                this.activityFlashSaleId = activityFlashSaleId;
            }

            public String getFlashSaleName() {
                return flashSaleName;
            }

            public void setFlashSaleName(String flashSaleName) {
                this.flashSaleName = flashSaleName;
            }

            public int getFlashSaleNum() {
                return flashSaleNum;
            }

            public void setFlashSaleNum(int flashSaleNum) {
                this.flashSaleNum = flashSaleNum;
            }

            public int getFlashSaleTimeEnd() {
                return flashSaleTimeEnd;
            }

            public void setFlashSaleTimeEnd(int flashSaleTimeEnd) {
                this.flashSaleTimeEnd = flashSaleTimeEnd;
            }

            public int getFlashSaleTimeStart() {
                return flashSaleTimeStart;
            }

            public void setFlashSaleTimeStart(int flashSaleTimeStart) {
                this.flashSaleTimeStart = flashSaleTimeStart;
            }

            public String getFlashSaleTimeStartString() {
                return flashSaleTimeStartString;
            }

            public void setFlashSaleTimeStartString(String flashSaleTimeStartString) {
                this.flashSaleTimeStartString = flashSaleTimeStartString;
            }

            public int getFlashSaleType() {
                return flashSaleType;
            }

            public void setFlashSaleType(int flashSaleType) {
                this.flashSaleType = flashSaleType;
            }

            public int getSoldCount() {
                return soldCount;
            }

            public void setSoldCount(int soldCount) {
                this.soldCount = soldCount;
            }

            public int getTotalId() {
                return totalId;
            }

            public void setTotalId(int totalId) {
                this.totalId = totalId;
            }
        }
    }
}
