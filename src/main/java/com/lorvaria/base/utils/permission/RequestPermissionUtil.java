/*
 * Asks at runtime for storage read and write access through a one-off registry launcher, or runs
 * the callback at once when both are already granted.
 */
package com.lorvaria.base.utils.permission;

import android.Manifest;
import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.PermissionChecks;

/** Asks for the storage permissions, then runs the callback whatever the answer (the caller checks them again). */
public final class RequestPermissionUtil {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private RequestPermissionUtil() {
    }

    public static void requestPermission(Activity activity, Runnable callback) {
        if (PermissionChecks.hasAll(activity, STORAGE)) {
            callback.run();
            return;
        }
        // Holds the launcher so that the result lambda, which is made before register returns the
        // launcher, can unregister it.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // Registered with no lifecycle, so it must be unregistered by hand; the activity has to be
        // a ComponentActivity or the cast throws.
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register("storage_permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    callback.run();
                }));
        launcher.get().launch(STORAGE);
    }
}
