// Stand-in for the RongCloud IM SDK (short video recorder), which can't be had (native code, no server):
// the camera is a device, so this records through the system's video capture intent (limited to
// "maxRecordDuration" seconds), copies the video into "recordSightDir" and answers RESULT_OK with
// "recordSightUrl" (its path) and "recordSightTime" (its length in seconds).
package io.rong.sight.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SightRecordActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;
    private File mTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = getIntent().getStringExtra("recordSightDir");
        File folder = dir != null ? new File(dir) : getCacheDir();
        folder.mkdirs();
        mTarget = new File(folder, "sight_" + System.currentTimeMillis() + ".mp4");
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("maxRecordDuration", 10));
        try {
            // If no installed app takes the video capture intent, the activity ends without a
            // result, so the caller sees RESULT_CANCELED; this stub never records on its own.
            startActivityForResult(capture, REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null && copy(data.getData())) {
            setResult(RESULT_OK, new Intent()
                    .putExtra("recordSightUrl", mTarget.getAbsolutePath())
                    .putExtra("recordSightTime", seconds()));
        }
        finish();
    }

    private boolean copy(Uri video) {
        try (InputStream in = getContentResolver().openInputStream(video); OutputStream out = new FileOutputStream(mTarget)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private int seconds() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mTarget.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
