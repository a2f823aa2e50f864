/*
 * Category entry with an id, a name and a checked flag; every field has a getter and setter, so a
 * list of these can hold selection state that callers toggle in place.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;

public class CategoryRecommendItemBeanDl implements Serializable {

    private int categoryId;
    private boolean checked;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
