package com.fennotor.bean.daren;

import java.io.Serializable;

/**
 * Fields are grouped by screen as the notes below list. Ids are String in some groups and int in
 * others, so they cannot be compared across groups directly.
 */
public class CommonScreenBean implements Serializable {

    //浏览量  ageId ageName ageIsSelect
    //业务类型 areaId areaName areaIsSelect
    //成交金额区间 moneyId moneyName moneyIsSelect
    //合作倍率 multipleId multipleName multipleIsSelect
    //提现明细 typeId typeName typeIsSelect

    //达人粉丝 darenFansTypeId  darenFansTypeName darenFansTypeIsSelect
    public String darenFansTypeId;
    public String darenFansTypeName;
    public boolean darenFansTypeIsSelect;

    //订单列表 darenOrderListTypeId  darenOrderListTypeName darenOrderListTypeIsSelect
    public String darenOrderListTypeId;
    public String darenOrderListTypeName;
    public boolean darenOrderListTypeIsSelect;

    //排序 sortId

    public int ageId;
    public String ageName;
    public boolean ageIsSelect;

    public int areaId;
    public String areaName;
    public boolean areaIsSelect;

    public int moneyId;
    public String moneyName;
    public boolean moneyIsSelect;

    public int multipleId;
    public String multipleName;
    public boolean multipleIsSelect;

    public int sortId;

    public String typeId;
    public String typeName;
    public boolean typeIsSelect;

    //会员类型/所属大区后台列表 darenMemberTypeId  darenMemberTypeName  darenMemberTypeIsSelect
    public int darenMemberTypeId = -1;
    public String darenMemberTypeName;
    public boolean darenMemberTypeIsSelect;
    public String darenMemberTypeTimeId;

}
