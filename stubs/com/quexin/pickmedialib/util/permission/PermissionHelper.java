// Stand-in for pickmedialib's PermissionHelper: checks runtime permissions and asks the system for
// missing ones through a headless fragment, then reports the answer.
package com.quexin.pickmedialib.util.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionHelper {

    private static final int REQUEST_CODE = 7001;

    private PermissionHelper() {
    }

    /**
     * The answer: onGranted when every permission asked for is held, onDenied otherwise.
     */
    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * Calls onGranted at once when all permissions are held; otherwise asks the system for them
     * and reports its answer. This stand-in does not show the rationale.
     */
    public static void request(FragmentActivity activity, String rationale, Callback callback, String... permissions) {
        if (allGranted(permissions, activity)) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private static boolean allGranted(String[] permissions, FragmentActivity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that asks once and removes itself when the answer comes. One recreated by
     * the system has lost its callback and only removes itself.
     */
    public static class RequestFragment extends Fragment {
        private Callback callback;
        private String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            remove();
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
