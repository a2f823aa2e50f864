/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennotor.view.widget.photo;

public class CustomHelper {
}
