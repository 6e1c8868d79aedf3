/*
 * Checks that generateJiugonggeAvatar writes an image file in which each given view is drawn into
 * its own tile; native graphics mode makes the pixels real, so they can be sampled after decoding.
 */
package com.syvivio.libcommon.utils;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The combined avatar that a group of chosen chats gets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Test
    public void twoAvatarsEachGetATile() {
        Bitmap avatar = BitmapFactory.decodeFile(BitmapUtils.generateJiugonggeAvatar(Arrays.asList(tile(Color.RED), tile(Color.BLUE))));
        // x = 52 lies in the left tile and x = 164 in the right one, on the same row; the
        // thresholds allow for blending from scaling and compression.
        int left = avatar.getPixel(52, 108);
        int right = avatar.getPixel(164, 108);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
    }

    private static ImageView tile(int color) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(color);
        // Laying the view out gives it a 104×104 size, so it has an area to draw its background
        // into.
        view.layout(0, 0, 104, 104);
        return view;
    }
}
