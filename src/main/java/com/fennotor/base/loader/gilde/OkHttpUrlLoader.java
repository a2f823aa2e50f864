/*
 * Declares an empty class with no members of its own.
 */
package com.fennotor.base.loader.gilde;

public class OkHttpUrlLoader
{
}
