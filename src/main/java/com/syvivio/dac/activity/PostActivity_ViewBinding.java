/*
 * Attaches PostActivity's layout to its fields. Each view is found by id and assigned to the
 * matching field, and click listeners are installed that forward to the activity's handler
 * methods. The four colors are resolved from the source view's context. The listener views are
 * kept in fields so unbind can detach them, and unbind also nulls the activity's view fields; a
 * second unbind throws.
 */
package com.syvivio.dac.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class PostActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, which is how a repeated unbind is
     * detected.
     */
    private PostActivity target;

    private View view2748;
    private View view2721;
    private View view2736;
    private View view2610;
    private View view2578;
    private View view2581;
    private View view2642;

    @UiThread
    public PostActivity_ViewBinding(PostActivity target) {
        // Binding against the window's decor view means the layout must already be set, or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostActivity_ViewBinding(final PostActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has the wrong type, naming
        // the field or method in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The publish button is looked up once and used both as the tvCreate field and as the
        // onPostClick target.
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onPostClick'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        view2748 = view;
        // The debouncing listener drops a click that follows another too quickly, which keeps a
        // double tap from starting two publishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostClick(p0);
            }
        });
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.llPostVideo = Utils.findRequiredViewAsType(source, R.id.ll_post_video, "field 'llPostVideo'", LinearLayout.class);
        target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
        target.ivFirstDacIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_dac_icon, "field 'ivFirstDacIcon'", ImageView.class);
        target.tvSelectDacNum = Utils.findRequiredViewAsType(source, R.id.tv_select_dac_num, "field 'tvSelectDacNum'", TextView.class);
        // Views bound only for clicks are not stored on the activity; the binding keeps them
        // itself so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onPotoClick'");
        view2721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPotoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_play, "method 'onVideoPlayClick'");
        view2736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoPlayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onCameraClick'");
        view2610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view2578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_dacs, "method 'onSelectDacClick'");
        view2581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDacClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_thumb_delete, "method 'onDeleteVideoThumb'");
        view2642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteVideoThumb(p0);
            }
        });

        Context context = source.getContext();
        // Colors are resolved once here, so the activity's color fields hold plain ints rather
        // than resource ids.
        target.colorHint = ContextCompat.getColor(context, R.color.hint_color);
        target.colorWhite = ContextCompat.getColor(context, R.color.color_white);
        target.colorLine = ContextCompat.getColor(context, R.color.color_line);
        target.colorTheme = ContextCompat.getColor(context, R.color.theme);
    }

    @Override
    public void unbind() {
        PostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so that any later unbind hits the exception above.
        this.target = null;

        target.recyclerView = null;
        target.tvCreate = null;
        target.edContent = null;
        target.llPostVideo = null;
        target.ivVideoThumb = null;
        target.ivFirstDacIcon = null;
        target.tvSelectDacNum = null;

        // Removing each listener releases the reference it holds to the activity through target.
        view2748.setOnClickListener(null);
        view2748 = null;
        view2721.setOnClickListener(null);
        view2721 = null;
        view2736.setOnClickListener(null);
        view2736 = null;
        view2610.setOnClickListener(null);
        view2610 = null;
        view2578.setOnClickListener(null);
        view2578 = null;
        view2581.setOnClickListener(null);
        view2581 = null;
        view2642.setOnClickListener(null);
        view2642 = null;
    }
}
