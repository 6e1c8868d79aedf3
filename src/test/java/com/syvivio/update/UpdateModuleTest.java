package com.syvivio.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.syvivio.testsupport.AppTest;
import com.syvivio.update.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpdateModuleTest extends AppTest {

    /** U2: bt opens the update dialog, whose button downloads from the server with its progress, then installs. */
    @Test
    public void updateButtonDownloadsTheFileShowingProgress() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.bt));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        TextView button = dialog.findViewById(R.id.btn_update);
        click(button);
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("100%", button.getText().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }
}
