// Stand-in for Baidu's search SDK WalkingRoutePlanOption: start and end of a route search.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {

    public WalkingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
