/*
 * Tab data for a FlycoTabLayout tab bar: the tab shows name as its title and offers no icons,
 * while number and bareType are carried along for callers to read.
 */
package com.fennotor.bean.other;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 用于首页和顶部切换tab数据实体
 */

public class TabTitleEntity implements CustomTabEntity {
    private int number;
    private String name;
    private int bareType;

    /**
     * number and bareType stay 0 with this constructor.
     */
    public TabTitleEntity(String name) {
        this.name = name;
    }

    public TabTitleEntity(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public TabTitleEntity(String name, int number, int bareType) {
        this.name = name;
        this.number = number;
        this.bareType = bareType;
    }

    /**
     * number has no setter, so it is fixed once constructed.
     */
    public int getNumber() {
        return number;
    }

    public int getBareType() {
        return bareType;
    }

    public void setBareType(int bareType) {
        this.bareType = bareType;
    }

    @Override
    public String getTabTitle() {
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        // Returning 0 from both icon getters supplies no drawable resource id for either tab
        // state.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
