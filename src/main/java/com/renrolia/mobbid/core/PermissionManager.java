/*
 * Reports whether the Android runtime permissions a biometric method needs are all granted. Each
 * method type maps to a fixed list of permission names, and every name is checked against the
 * given context.
 */
package com.renrolia.mobbid.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    public enum MethodType {
        FACE,
        VOICE,
        IRIS,
        FINGERPRINT,
        SIGNATURE,
        FACEVOICE
    }


    /**
     * A fresh list on each call; an empty list means the method needs nothing.
     */
    private static List<String> getRequiredPermissions(MethodType methodType) {
        List<String> requiredPermissions = new ArrayList<String>();

        switch (methodType) {
            case FACE:
                // FACE, VOICE and FACEVOICE require permissions. Every other method gets an empty
                // list and is always reported as granted.
                requiredPermissions.add(Manifest.permission.CAMERA);
                break;
            case VOICE:
                requiredPermissions.add(Manifest.permission.RECORD_AUDIO);
                break;
            case IRIS:
                break;
            case FINGERPRINT:
                break;
            case SIGNATURE:
                break;
            case FACEVOICE:
                requiredPermissions.add(Manifest.permission.CAMERA);
                requiredPermissions.add(Manifest.permission.RECORD_AUDIO);
                break;
        }

        return requiredPermissions;
    }

    public static boolean checkPermissionsGranted(Context context, MethodType methodType) {
        // Starts as true, so an empty permission list, or an older Android version, yields true.
        boolean permissionsGranted = true;
        // Runtime permission checks only exist from Android 6.0 (M) on; below that the method
        // returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> requiredPermissions = getRequiredPermissions(methodType);
            for (String permission : requiredPermissions) {
                // Any one denied permission makes the result false. The loop does not stop early,
                // but later checks cannot set the result back to true.
                if (context.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_DENIED) {
                    permissionsGranted = false;
                }
            }
        }
        return permissionsGranted;
    }
}
