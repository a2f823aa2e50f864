/*
 * Empty Serializable type that declares no fields or methods.
 */
package com.fennotor.bean.addres;

import java.io.Serializable;

public class CityListBean implements Serializable {
}
