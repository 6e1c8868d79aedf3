// Stand-in for the RongCloud IM SDK (file helpers), which can't be had (native code, no server):
// where received and recorded media are kept: a folder under the app's files.
package io.rong.common;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static String getMediaDownloadDir(Context context, String folder) {
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), folder).getPath();
    }
}
