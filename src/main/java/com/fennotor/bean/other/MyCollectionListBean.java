/*
 * Groups four collections in one serializable object: activities, businesses, business courses and
 * matches. Each collection sits in its own nested wrapper type that pairs a list of items with a
 * long total. Every field is read-only, and no setter exists, so values keep their defaults (null
 * references, zero numbers) unless reflection fills them. None of the getters returns an empty
 * value in place of null, so callers must null-check each wrapper and its list before iterating.
 */
package com.fennotor.bean.other;

import java.io.Serializable;
import java.util.List;

public class MyCollectionListBean implements Serializable {

    /**
     * All four wrapper types implement Serializable, and serializing this object needs that. A
     * field of a non-serializable type would make ObjectOutputStream throw
     * NotSerializableException.
     */
    private ActivityDtoListBean activityDtoList;
    private BusinessDtoListBean businessDtoList;
    private BusinessCoursesListDtoListBean businessCoursesListDtoList;
    private MatchDtoListBean matchDtoList;

    public ActivityDtoListBean getActivityDtoList() {
        return activityDtoList;
    }

    public BusinessDtoListBean getBusinessDtoList() {
        return businessDtoList;
    }

    public BusinessCoursesListDtoListBean getBusinessCoursesListDtoList() {
        return businessCoursesListDtoList;
    }

    public MatchDtoListBean getMatchDtoList() {
        return matchDtoList;
    }

    /**
     * This is the only wrapper that adds pageNum and pages to the list and total the other
     * wrappers share. Both default to 0 when not filled.
     */
    public static class ActivityDtoListBean implements Serializable {

        private List<CollectionActiveBean> list;
        private int pageNum;
        private int pages;
        /**
         * The total is a long, so counts above Integer.MAX_VALUE fit. It is independent of
         * list.size(), and nothing here keeps the two equal.
         */
        private long total;

        public List<CollectionActiveBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Only activityId is numeric. Money, view, the start and end times and activityDistance
         * are strings, so any arithmetic, sorting or formatting on them needs parsing by the
         * caller.
         */
        public static class CollectionActiveBean implements Serializable {

            private String url;
            private int activityId;
            private String activityName;
            private String money;
            private String title;
            private String view;
            private String address;
            private String startTime;
            private String endTime;
            private String stateMsg;
            private String activityDistance;

            public String getUrl() {
                return url;
            }

            public int getActivityId() {
                return activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public String getView() {
                return view;
            }

            public String getAddress() {
                return address;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStateMsg() {
                return stateMsg;
            }

            public String getActivityDistance() {
                return activityDistance;
            }
        }
    }

    /**
     * This course wrapper has only list and total, with no paging fields.
     */
    public static class BusinessCoursesListDtoListBean implements Serializable {

        private List<CollectionCourseBean> list;
        private long total;

        public List<CollectionCourseBean> getList() {
            return list;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Here coursesPrice is an int and id is a String, while the sibling item types use an int
         * activityId and a long matchId. Code that compares identifiers across collection types
         * must convert them first.
         */
        public static class CollectionCourseBean implements Serializable {

            private String pic;
            private String name;
            private int coursesPrice;
            private String distance;
            private String view;
            private String startTime;
            private String endTime;
            private String id;

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public int getCoursesPrice() {
                return coursesPrice;
            }

            public String getDistance() {
                return distance;
            }

            public String getView() {
                return view;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * This business wrapper has the same list-plus-total shape as the course and match wrappers.
     */
    public static class BusinessDtoListBean implements Serializable {

        private List<CollectionOrgBean> list;
        private long total;

        public List<CollectionOrgBean> getList() {
            return list;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Score is a double, the only fractional value among the collection items. The addr and
         * desc fields are free text with no format enforced.
         */
        public static class CollectionOrgBean implements Serializable {

            private String pic;
            private double score;
            private String name;
            private String addr;
            private String desc;

            public String getPic() {
                return pic;
            }

            public double getScore() {
                return score;
            }

            public String getName() {
                return name;
            }

            public String getAddr() {
                return addr;
            }

            public String getDesc() {
                return desc;
            }
        }
    }

    /**
     * This match wrapper pairs a list of CollectionGameBean with a long total.
     */
    public static class MatchDtoListBean implements Serializable {

        private List<CollectionGameBean> list;
        private long total;

        public List<CollectionGameBean> getList() {
            return list;
        }

        public long getTotal() {
            return total;
        }

        /**
         * The matchId is a long, money is an int in whole units, and matchType is a plain int
         * whose allowed values are not constrained here.
         */
        public static class CollectionGameBean implements Serializable {

            private String url;
            private int matchType;
            private String name;
            private String address;
            private String startTime;
            private String endTime;
            private int money;
            private String stateMsg;
            private long matchId;

            public String getUrl() {
                return url;
            }

            public int getMatchType() {
                return matchType;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getMoney() {
                return money;
            }

            public String getStateMsg() {
                return stateMsg;
            }

            public long getMatchId() {
                return matchId;
            }
        }
    }
}
