// Stand-in for the RongCloud IM SDK (media lock), which can't be had (native code, no server):
// media may not be recorded during an audio/video call; the stand-in has no calls, so it always may.
package io.rong.imkit.utils;

import androidx.fragment.app.FragmentActivity;

public class RongOperationPermissionUtils {
    public static boolean isMediaOperationPermit(FragmentActivity activity) {
        return true;
    }
}
