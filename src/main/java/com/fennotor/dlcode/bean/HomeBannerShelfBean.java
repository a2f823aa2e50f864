/*
 * Models a shelf in three nested levels: the shelf's own display fields, a list of goods packs,
 * and within each pack a list of goods. Every field is private and reached through a getter and
 * setter that store or return the value exactly as given, with no copying, validation or defaults.
 * A list getter therefore returns the same List object that was set, or null if none was. Colours,
 * URLs and prices are all kept as strings and are not parsed here.
 */
package com.fennotor.dlcode.bean;

import java.util.List;

public class HomeBannerShelfBean {

    private int homeId;
    private int homeShelfId;
    private String posters;
    private String shelfCode;
    private String shelfIconUrl;
    private String shelfImageUrl;
    /**
     * Colour is kept as raw text. Turning it into a colour value is left to whoever reads it, and
     * nothing here catches a malformed string.
     */
    private String shelfInfoBackColor;
    private String shelfInfoImgUrl;
    private String shelfSubTitle;
    private String shelfTitle;
    private String shelfType;
    private String styleCode;
    /**
     * Null until setHomeGoodsPackList is called, and the getter returns the field directly, so
     * callers that iterate it must check for null.
     */
    private List<HomeGoodsPackListBean> homeGoodsPackList;

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getHomeShelfId() {
        return homeShelfId;
    }

    public void setHomeShelfId(int homeShelfId) {
        this.homeShelfId = homeShelfId;
    }

    public String getPosters() {
        return posters;
    }

    public void setPosters(String posters) {
        this.posters = posters;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfIconUrl() {
        return shelfIconUrl;
    }

    public void setShelfIconUrl(String shelfIconUrl) {
        this.shelfIconUrl = shelfIconUrl;
    }

    public String getShelfImageUrl() {
        return shelfImageUrl;
    }

    public void setShelfImageUrl(String shelfImageUrl) {
        this.shelfImageUrl = shelfImageUrl;
    }

    public String getShelfInfoBackColor() {
        return shelfInfoBackColor;
    }

    public void setShelfInfoBackColor(String shelfInfoBackColor) {
        this.shelfInfoBackColor = shelfInfoBackColor;
    }

    public String getShelfInfoImgUrl() {
        return shelfInfoImgUrl;
    }

    public void setShelfInfoImgUrl(String shelfInfoImgUrl) {
        this.shelfInfoImgUrl = shelfInfoImgUrl;
    }

    public String getShelfSubTitle() {
        return shelfSubTitle;
    }

    public void setShelfSubTitle(String shelfSubTitle) {
        this.shelfSubTitle = shelfSubTitle;
    }

    public String getShelfTitle() {
        return shelfTitle;
    }

    public void setShelfTitle(String shelfTitle) {
        this.shelfTitle = shelfTitle;
    }

    public String getShelfType() {
        return shelfType;
    }

    public void setShelfType(String shelfType) {
        this.shelfType = shelfType;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public List<HomeGoodsPackListBean> getHomeGoodsPackList() {
        // Returns the stored list itself, so changes made through it are visible to every holder
        // of this bean.
        return homeGoodsPackList;
    }

    public void setHomeGoodsPackList(List<HomeGoodsPackListBean> homeGoodsPackList) {
        this.homeGoodsPackList = homeGoodsPackList;
    }

    /**
     * Static nested class, so a pack can be created without a shelf instance and holds no
     * reference back to its shelf.
     */
    public static class HomeGoodsPackListBean {

        private int homeGoodsPackId;
        private String packBorderColor;
        private String packIconUrl;
        private String packImageUrl;
        private String packSubTitle;
        private String packTitle;
        /**
         * sequence is only stored; this class neither sorts packs by it nor checks it against
         * their position in the list.
         */
        private int sequence;
        /**
         * Shares its name with the shelf-level styleCode but is a separate field, so setting one
         * leaves the other unchanged.
         */
        private String styleCode;
        /**
         * Null until set, like the shelf's pack list, and returned by reference rather than
         * copied.
         */
        private List<GoodsListBean> goodsList;

        public int getHomeGoodsPackId() {
            return homeGoodsPackId;
        }

        public void setHomeGoodsPackId(int homeGoodsPackId) {
            this.homeGoodsPackId = homeGoodsPackId;
        }

        public String getPackBorderColor() {
            return packBorderColor;
        }

        public void setPackBorderColor(String packBorderColor) {
            this.packBorderColor = packBorderColor;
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

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * This is not the GoodsListBean nested in RecommendBannerBeanDl that
         * AleListRecommedAdapterDl binds. Unlike that one, it has no package or sold counts.
         */
        public static class GoodsListBean {

            private String commissionInfo;
            private String coverUrl;
            private int goodsId;
            private String goodsName;
            /**
             * These three flags are ints rather than booleans and read as 0 when unset. This class
             * gives no meaning to their values.
             */
            private int isHotActivity;
            private int isNewActivity;
            private int isOpenSale;
            /**
             * Prices are strings, so whatever formatting arrives is kept unchanged. The adapters
             * shown build their price labels by putting ¥ in front of such strings.
             */
            private String originalPrice;
            private String price;
            /**
             * title is stored separately from goodsName, and neither is derived from the other.
             */
            private String title;
            private String url;

            public String getCommissionInfo() {
                return commissionInfo;
            }

            public void setCommissionInfo(String commissionInfo) {
                this.commissionInfo = commissionInfo;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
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
        }
    }
}
