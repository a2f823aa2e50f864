/*
 * Wraps a single AddressListBean under addressResult; serializing the wrapper also serializes that
 * bean, so it must be serializable as well.
 */
package com.fennotor.bean.my;

import java.io.Serializable;

public class AddressListBeanFlutter implements Serializable {


    private AddressListBean addressResult;

    public AddressListBean getAddressResult() {
        return addressResult;
    }

    public void setAddressResult(AddressListBean addressResult) {
        this.addressResult = addressResult;
    }
}
