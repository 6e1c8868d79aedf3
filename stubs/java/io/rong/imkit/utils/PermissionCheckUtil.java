// Stand-in for the RongCloud IM SDK (permission check), which can't be had (native code, no server):
// whether every permission is granted.
package io.rong.imkit.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionCheckUtil {
    public static boolean checkPermissions(FragmentActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
