/*
 * Stand-in for Phoenix (com.guoxiaoxing.phoenix), which Maven Central does not serve: the entry to
 * the picker (see PhoenixOption) and to its result.
 */
package com.guoxiaoxing.phoenix.picker;

import android.content.Intent;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.List;

public final class Phoenix {

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** The media of the last start()'s result intent, as local files. */
    public static List<MediaEntity> result(Intent data) {
        return PhoenixOption.result(data);
    }
}
