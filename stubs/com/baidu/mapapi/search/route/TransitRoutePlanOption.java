// Stand-in for Baidu's search SDK TransitRoutePlanOption: start, end and city of a transit route search.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {

    public TransitRoutePlanOption from(PlanNode from) {
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        return this;
    }

    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
