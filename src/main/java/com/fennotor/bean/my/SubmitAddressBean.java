/*
 * Collects the fields of a delivery address as public fields; myExpressAddressId starts at -1, so
 * a fresh instance reports -1 until it is assigned.
 */
package com.fennotor.bean.my;

public class SubmitAddressBean {


    public long myExpressAddressId = -1;
    public String receiveUser;
    public String receiveMobile;
    public String receiveAddress;
    public int isDefault;
    public String regionId;

    public String province;
    public String city;
    public String district;

    public String receiveDetaisAddress;

}
