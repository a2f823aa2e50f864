/*
 * Subclasses FileProvider without adding any behavior, which gives the app its own provider class.
 */
package com.fennotor.app;

import androidx.core.content.FileProvider;

public class AppDownProvider extends FileProvider {

    public AppDownProvider() {
        super();
    }
}
