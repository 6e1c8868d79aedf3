// Stand-in for the RongCloud IM SDK (emoji tab), which can't be had (native code, no server):
// a grid of Unicode emoji with a backspace key; each press is posted to getEditInfo().
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class EmojiTab implements IEmoticonTab {
    private static final String DELETE = "\u232B";
    private final MutableLiveData<String> mEditInfo = new MutableLiveData<>();

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return new ColorDrawable(Color.rgb(255, 200, 40));
    }

    @Override
    public View obtainTabPager(Context context, ViewGroup parent) {
        final List<String> keys = new ArrayList<>();
        // This gives one page of 31 emoji plus a backspace key, while the SDK's emoji tab pages
        // through its own, larger emoji set.
        for (int codePoint = 0x1F600; codePoint < 0x1F600 + 31; codePoint++) {
            keys.add(new String(Character.toChars(codePoint)));
        }
        keys.add(DELETE);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, keys) {
            @Override
            public View getView(int position, View convertView, ViewGroup viewGroup) {
                TextView key = (TextView) super.getView(position, convertView, viewGroup);
                key.setGravity(Gravity.CENTER);
                return key;
            }
        });
        grid.setOnItemClickListener((adapterView, view, position, id) -> {
            String key = keys.get(position);
            mEditInfo.setValue(DELETE.equals(key) ? "delete" : key);
        });
        return grid;
    }

    @Override
    public LiveData<String> getEditInfo() {
        return mEditInfo;
    }
}
