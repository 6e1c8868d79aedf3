package com.syvivio.dac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvivio.dac.api.DacApi;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.testsupport.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** A seed account logged in as index's LoginPresenter keeps it, and what the DAC screens' tests share. */
public abstract class DacUserTest extends AppTest {

    /** The server as the app's client sees it, to check what the app stored. */
    protected static DacApi api() {
        return RetrofitClient.getInstance().createApiClient(DacApi.class);
    }

    /** The activity that the last navigation started, created as Android creates it. */
    protected static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the activity's latest request for a result, as the started screen or picker would. */
    protected static void answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A small picture file, as a picker hands it back. */
    protected static Intent picked(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN4WlxMEmIY1TCqYfhqAAB2QcsQeulgPAAAAABJRU5ErkJggg==", 0));
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** A video file, as the camera hands it back; the media retriever finds a first frame in it. */
    protected static Intent video(String name) throws IOException {
        Intent video = picked(name);
        String path = video.getData().getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(path, 500_000, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        return video;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The row at position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View inRow(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** Taps the entry of the dialog shown last (a bottom menu, a message, a popup). */
    protected static void tapInDialog(String text) {
        if (dialogX() instanceof BottomMenu) {
            ListView menu = bottomMenu();
            for (int i = 0; i < menu.getCount(); i++) {
                if (text.equals(menu.getItemAtPosition(i).toString())) {
                    tapMenuEntry(i);
                    return;
                }
            }
        }
        TextView entry = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, entry);
        click(entry);
    }

    protected static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
