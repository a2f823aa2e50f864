/*
 * Requests Android runtime permissions through the grantor library's PermissionsUtil in fixed
 * groups: storage alone, camera alone, or storage together with camera and/or audio recording. The
 * grant or denial goes to the caller's PermissionListener. One shared instance from
 * getPermissUtils serves all callers and keeps no state of its own.
 */
package com.fennotor.utils.other;

import android.Manifest;
import android.content.Context;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

/**
 * 运行时权限申请（grantor）：存储、相机、录音的组合
 */
public class PermissUtils {

    /**
     * Read and write storage always travel as a pair. The combined requests spread both entries
     * one by one, so they go out in a single request alongside camera or audio.
     */
    private static final String[] FILE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final PermissUtils permissUtils = new PermissUtils();

    public static PermissUtils getPermissUtils() {
        return permissUtils;
    }

    /**
     * Passes the varargs straight to PermissionsUtil; pass all the permissions that must already
     * be granted.
     */
    public boolean hasPermission(Context context, String... permissions) {
        return PermissionsUtil.hasPermission(context, permissions);
    }

    public void requestCamera(Context context, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, Manifest.permission.CAMERA);
    }

    public void requestFile(Context context, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, FILE);
    }

    public void requestFileCamera(Context context, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, FILE[0], FILE[1], Manifest.permission.CAMERA);
    }

    public void requestFileRecord(Context context, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, FILE[0], FILE[1], Manifest.permission.RECORD_AUDIO);
    }

    public void requestFileCameraRecord(Context context, PermissionListener listener) {
        PermissionsUtil.requestPermission(context, listener, FILE[0], FILE[1], Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }
}
