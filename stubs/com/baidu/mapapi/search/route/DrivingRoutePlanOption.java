// Stand-in for Baidu's search SDK DrivingRoutePlanOption: start and end of a route search.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

    public DrivingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
