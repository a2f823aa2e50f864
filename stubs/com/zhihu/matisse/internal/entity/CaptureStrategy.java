// Stand-in for Matisse's CaptureStrategy: where camera shots go (public Pictures folder or the
// app's own) and the FileProvider authority that hands them to the camera.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
