/*
 * A two-level set of time choices for a picker: each item holds an id, a label and its list of
 * sub-items, and both levels return their name field as the shown text.
 */
package com.fennotor.bean.daren;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailsScreenTimeBean implements Serializable, IPickerViewData {

    public String timeId;
    public String timeName;
    public List<AccountDetailsTimeSubScreenBean> timeSubScreenBeans;

    /**
     * Because the list starts empty, callers may add sub-items without a null check.
     */
    public AccountDetailsScreenTimeBean() {
        timeSubScreenBeans = new ArrayList<>();
    }

    @Override
    public String getPickerViewText() {
        return timeName;
    }

    public static class AccountDetailsTimeSubScreenBean implements Serializable, IPickerViewData {

        public String timeSubId;
        public String timeSubName;

        @Override
        public String getPickerViewText() {
            return timeSubName;
        }
    }
}
