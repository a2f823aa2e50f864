/*
 * Two-part result for a draw listing: a paged pool of draws and a separate list of self draw
 * entries. Each pool entry carries its creator, type, image link, name, user count, join
 * condition, join flag, prize names, a draw time and a string id. Each self entry carries its
 * creator, creation time text, link, name, user count, condition and an int id. The creator shape
 * appears twice as two distinct nested types with the same fields and a settable follow flag, so
 * follow state has to be updated on whichever type the caller holds.
 */
package com.fennotor.bean.luck;

import java.io.Serializable;
import java.util.List;

public class LuckDetailsBean implements Serializable {

    /**
     * Wraps one page of pool entries together with the current page number and the total page
     * count.
     */
    private LuckDrawListPoolDtoPageInfoBean luckDrawListPoolDtoPageInfo;
    private List<SelfLuckDrawListDtosBean> selfLuckDrawListDtos;

    public LuckDrawListPoolDtoPageInfoBean getLuckDrawListPoolDtoPageInfo() {
        return luckDrawListPoolDtoPageInfo;
    }

    public List<SelfLuckDrawListDtosBean> getSelfLuckDrawListDtos() {
        return selfLuckDrawListDtos;
    }

    /**
     * Kept apart from the pool entries. Its id is an int named selfLuckyDrawId, while pool entries
     * use a String id.
     */
    public static class SelfLuckDrawListDtosBean implements Serializable {

        private LuckyDrawCrateUserDtoBeanX luckyDrawCrateUserDto;
        private String createTimeString;
        private String url;
        private String name;
        private int userCount;
        private String joinCondition;
        private int selfLuckyDrawId;

        public LuckyDrawCrateUserDtoBeanX getLuckyDrawCrateUserDto() {
            return luckyDrawCrateUserDto;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public int getUserCount() {
            return userCount;
        }

        public String getJoinCondition() {
            return joinCondition;
        }

        public int getSelfLuckyDrawId() {
            return selfLuckyDrawId;
        }

        /**
         * Has the same fields as LuckyDrawCrateUserDtoBean further down but is a distinct type, so
         * an instance of one cannot be passed where the other is expected.
         */
        public static class LuckyDrawCrateUserDtoBeanX implements Serializable {

            private int userId;
            private int userType;
            private int isFollow;
            private String userImage;
            private String userName;

            public int getUserId() {
                return userId;
            }

            public int getUserType() {
                return userType;
            }

            public int getIsFollow() {
                return isFollow;
            }

            /**
             * isFollow is the only creator field with a setter, so it is the one value here that
             * can be changed through a method after loading.
             */
            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUserName() {
                return userName;
            }
        }
    }

    public static class LuckDrawListPoolDtoPageInfoBean implements Serializable {

        /**
         * Holds the entries for the current page only. pageNum and pages tell callers whether more
         * pages remain: for example, pageNum 2 with pages 3 leaves one page still to load.
         */
        private List<ListBean> list;
        private int pageNum;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean implements Serializable {

            private LuckyDrawCrateUserDtoBean luckyDrawCrateUserDto;
            private int typeId;
            private String url;
            private String drawName;
            private int userCount;
            private String joinCondition;
            /**
             * isJoin is an int flag rather than a boolean. It has no setter, so join state cannot
             * be changed through this class.
             */
            private int isJoin;
            private List<LuckyDrawDetailsPrizeListDtosBean> luckyDrawDetailsPrizeListDtos;
            /**
             * The draw time is stored as a long, and this class does not fix its unit.
             */
            private long drawTimeInteger;
            /**
             * id is a String here, unlike the int and long ids elsewhere in these beans, so
             * comparisons must use equals rather than ==.
             */
            private String id;

            public LuckyDrawCrateUserDtoBean getLuckyDrawCrateUserDto() {
                return luckyDrawCrateUserDto;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getUrl() {
                return url;
            }

            public String getDrawName() {
                return drawName;
            }

            public int getUserCount() {
                return userCount;
            }

            public String getJoinCondition() {
                return joinCondition;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public List<LuckyDrawDetailsPrizeListDtosBean> getLuckyDrawDetailsPrizeListDtos() {
                return luckyDrawDetailsPrizeListDtos;
            }

            public long getDrawTimeInteger() {
                return drawTimeInteger;
            }

            public String getId() {
                return id;
            }

            public static class LuckyDrawCrateUserDtoBean implements Serializable {

                private int userId;
                private int userType;
                private int isFollow;
                private String userImage;
                private String userName;

                public int getUserId() {
                    return userId;
                }

                public int getUserType() {
                    return userType;
                }

                public int getIsFollow() {
                    return isFollow;
                }

                /**
                 * Mirrors the setter in LuckyDrawCrateUserDtoBeanX; changing one type's flag does
                 * not touch the other.
                 */
                public void setIsFollow(int isFollow) {
                    this.isFollow = isFollow;
                }

                public String getUserImage() {
                    return userImage;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Each prize holds only a name, which the setter can replace.
             */
            public static class LuckyDrawDetailsPrizeListDtosBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
