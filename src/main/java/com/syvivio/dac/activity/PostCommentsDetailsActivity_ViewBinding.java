/*
 * Binds the activity's views by id and wires four click targets to its handler methods, then
 * undoes all of it in unbind. The first constructor uses the window's decor view as the search
 * root. The second constructor looks up each view, failing if one is missing, and keeps the
 * clicked views in fields so unbind can detach their listeners.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.dac.R;

public class PostCommentsDetailsActivity_ViewBinding implements Unbinder {
    private PostCommentsDetailsActivity target;

    /**
     * Each of these four fields holds one clicked view (send, input box, back and emoji, in that
     * order) so that unbind can clear its listener.
     */
    private View view2131755623;

    private View view2131755339;

    private View view2131755591;

    private View view2131755592;

    @UiThread
    public PostCommentsDetailsActivity_ViewBinding(PostCommentsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostCommentsDetailsActivity_ViewBinding(final PostCommentsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or has the wrong
        // type, so a layout change fails here at bind time instead of leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // tv_send is both a field and a click target, so it is looked up once and then cast; the
        // message names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSendClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", RoundTextView.class);
        view2131755623 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap sends only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_text, "field 'editText' and method 'onEdTextClick'");
        target.editText = Utils.castView(view, R.id.ed_text, "field 'editText'", EditText.class);
        view2131755339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdTextClick(p0);
            }
        });
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'frameLayout'", FrameLayout.class);
        target.revView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'revView'", RecyclerView.class);
        // The back and emoji views are only click targets, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view2131755591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onEmojiClick'");
        view2131755592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmojiClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostCommentsDetailsActivity target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSend = null;
        target.editText = null;
        target.llFoot = null;
        target.frameLayout = null;
        target.revView = null;

        // Listeners are detached so the views no longer hold the anonymous listeners, which
        // reference the activity.
        view2131755623.setOnClickListener(null);
        view2131755623 = null;
        view2131755339.setOnClickListener(null);
        view2131755339 = null;
        view2131755591.setOnClickListener(null);
        view2131755591 = null;
        view2131755592.setOnClickListener(null);
        view2131755592 = null;
    }
}
