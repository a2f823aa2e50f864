/*
 * Empty public class with no fields, methods or constructor declared.
 */
package com.fennotor.ui;

public class dataBinder {
}
