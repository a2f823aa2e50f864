// Stand-in for Baidu's search SDK TransitRoutePlanOption: start, end and city of a transit route search.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /**
     * The city is ignored here; Baidu's transit search uses it.
     */
    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
