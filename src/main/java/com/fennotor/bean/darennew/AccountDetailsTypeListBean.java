/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;

public class AccountDetailsTypeListBean implements Serializable {
}
