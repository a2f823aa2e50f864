/*
 * Serializable class with no fields or methods, so it carries no data.
 */
package com.fennotor.bean.redLuck;

import java.io.Serializable;

public class RedLuckMainBean implements Serializable {
}
