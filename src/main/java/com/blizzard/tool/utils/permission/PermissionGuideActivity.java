/*
 * requestPermissions checks which of the given permissions are not yet granted. If all are
 * granted, the callback is told so at once and no page opens. Otherwise the callback is kept in a
 * static field, and this page opens with the tips and the permissions. onCreate shows the tips as
 * plain text and asks the system. onRequestPermissionsResult splits the answer into granted and
 * denied lists, hands them to the kept callback and closes the page.
 */
package com.blizzard.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shows why permissions are needed, asks the system for them, and tells the caller which were granted. */
public class PermissionGuideActivity extends Activity {

    /** Told which permissions were granted and which denied. */
    public interface PermissionCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    static final String EXTRA_TIPS = "tips";
    static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Only one callback is held. A second request that opens this page before the first is
     * answered replaces it.
     */
    private static PermissionCallback pending;

    public static void requestPermissions(Activity activity, String tips, PermissionCallback callback, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onResult(true, Arrays.asList(permissions), new ArrayList<>());
            return;
        }
        pending = callback;
        activity.startActivity(new Intent(activity, PermissionGuideActivity.class)
                .putExtra(EXTRA_TIPS, tips)
                .putExtra(EXTRA_PERMISSIONS, permissions));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        setContentView(tips);
        // The request code 1 is not checked when the result arrives.
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Each grantResults entry belongs to the permissions entry at the same index.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // An empty answer means the request was interrupted. In that case every permission from
        // the intent is counted as denied.
        if (permissions.length == 0) {
            denied.addAll(Arrays.asList(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)));
        }
        // The field is cleared before the call. That way a later result, or a page created again,
        // cannot call the same callback twice.
        PermissionCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
        finish();
    }
}
