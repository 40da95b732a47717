/*
 * Maps a permission group name to the dangerous permissions to request for it, so callers can ask
 * for a whole group at once.
 */
package com.albeza.common.lib.constants;

import android.Manifest;

/**
 * 权限组与其包含的危险权限
 */
public class PermissionConstants {

    private static final String[] GROUP_CAMERA = {
            Manifest.permission.CAMERA
    };
    private static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] GROUP_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 获取权限组(如 Manifest.permission_group.CAMERA)对应的权限
     */
    public static String[] getPermissions(String permissionGroup) {
        switch (permissionGroup) {
            case Manifest.permission_group.CAMERA:
                return GROUP_CAMERA;
            case Manifest.permission_group.STORAGE:
                return GROUP_STORAGE;
            case Manifest.permission_group.LOCATION:
                return GROUP_LOCATION;
            default:
                // Any other string, such as a single permission name, comes back as a one-element
                // array; a null argument throws, because a switch on a String dereferences it.
                return new String[]{permissionGroup};
        }
    }
}
