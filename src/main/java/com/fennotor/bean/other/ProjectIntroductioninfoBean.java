/*
 * Read-only record holding a name, a remark and a list of GroupInfoBean entries. The list may be
 * null, and each entry exposes only its name.
 */
package com.fennotor.bean.other;

import java.io.Serializable;
import java.util.List;

public class ProjectIntroductioninfoBean implements Serializable {

    private String name;
    private List<GroupInfoBean> matchGroupDtoList;
    private String remark;

    public String getName() {
        return name;
    }

    public List<GroupInfoBean> getMatchGroupDtoList() {
        return matchGroupDtoList;
    }

    public String getRemark() {
        return remark;
    }
}
