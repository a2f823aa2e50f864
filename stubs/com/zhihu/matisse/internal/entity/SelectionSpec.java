// Stand-in for Matisse's SelectionSpec: the settings of the selection in progress.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }
}
