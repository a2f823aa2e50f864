/*
 * Serializable type with no fields or methods, so every instance carries the same empty state.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class BrandListBean implements Serializable {
}
