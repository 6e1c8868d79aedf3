/*
 * Opens the update module's MainActivity, taps its bt button and follows the update dialog's
 * download. A watcher on the dialog's button records every percentage the button shows. The test
 * then waits until the application is asked to start an activity for the downloaded file. The
 * recorded values must include one strictly between 0 and 100, never decrease, and end at 100.
 */
package com.syvivio.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.syvivio.testsupport.AppTest;
import com.syvivio.update.dialog.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpdateModuleTest extends AppTest {

    /**
     * The bt button opens the update dialog, which hands the server's download/update.apk to the updater
     * and shows the download's progress on its button as whole percentages up to 100%.
     */
    @Test
    public void updateButtonDownloadsTheFileShowingProgress() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.bt));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        TextView button = dialog.findViewById(R.id.btn_update);
        List<Integer> shown = new ArrayList<>();
        // Added before the tap so no progress text is missed; any text other than digits followed
        // by a percent sign fails inside the watcher.
        button.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                assertTrue(s.toString(), s.toString().matches("\\d+%"));
                shown.add(Integer.parseInt(s.toString().replace("%", "")));
            }
        });
        click(button);
        Application app = RuntimeEnvironment.getApplication();
        // The started activity marks the end of the download; peek leaves the intent in place for
        // the last check.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue(shown.toString(), shown.stream().anyMatch(percent -> percent > 0 && percent < 100));
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.toString(), shown.get(i - 1) <= shown.get(i));
        }
        assertEquals(100, (int) shown.get(shown.size() - 1));
        // getNextStartedActivity takes that same intent; its data path must end with update.apk.
        assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith("/update.apk"));
    }
}
