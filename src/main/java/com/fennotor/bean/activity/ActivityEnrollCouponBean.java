/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityEnrollCouponBean implements Serializable {
}
