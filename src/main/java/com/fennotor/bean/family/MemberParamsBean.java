/*
 * Mutable holder of int counters and limits with public fields and no methods, so callers read and
 * write it directly; every field reads 0 until it is assigned.
 */
package com.fennotor.bean.family;

import java.io.Serializable;

public class MemberParamsBean implements Serializable {

    public int fromPage;// 0 注册 1修改 2添加
    public int selectType;// 0 父母孩子老师 1家庭成员
    public int needParent;
    public int needChild;
    public int needMember;
    public int childNum;
    public int currentSelectChildNum;
    public int parentNum;
    public int currentSelectParentNum;
    public int tempNum;
    public int currentSelectTempNum;
    public int minCount;
    public int maxCount;
    public int currentSelecMaxCount;
    public int currentSelectMinCount;


}
