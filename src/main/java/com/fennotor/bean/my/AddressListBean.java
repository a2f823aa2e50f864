/*
 * Editable delivery address entry with an id, the recipient's name and mobile, an address and a
 * detail address, a region id and a default flag. Every field except regionId has a setter, so
 * regionId keeps the value it was loaded with.
 */
package com.fennotor.bean.my;

import java.io.Serializable;

public class AddressListBean implements Serializable {

    /**
     * Public flag that callers read and write directly, separate from the address data. It
     * defaults to false.
     */
    public boolean isDelete;
    /**
     * The id is a long with a setter, so it can be changed on an existing entry.
     */
    private long myExpressAddressId;
    private String receiveUser;
    private String receiveMobile;
    private String receiveAddress;
    private String regionId;
    private String receiveDetaisAddress;
    /**
     * isDefault is an int flag rather than a boolean. Nothing here ensures that only one address
     * in a list has it set, so callers must clear the old default themselves.
     */
    private int isDefault;

    public long getMyExpressAddressId() {
        return myExpressAddressId;
    }

    public void setMyExpressAddressId(long myExpressAddressId) {
        this.myExpressAddressId = myExpressAddressId;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getReceiveDetaisAddress() {
        return receiveDetaisAddress;
    }

    public void setReceiveDetaisAddress(String receiveDetaisAddress) {
        this.receiveDetaisAddress = receiveDetaisAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
