/*
 * Binds the conversation activity's title, icon, token name and floating DAC views to its fields,
 * and routes six clickable views to its handlers, each through a DebouncingOnClickListener. The
 * floating view is looked up once and serves as both a field and a click target. unbind clears the
 * fields and listeners in one pass and throws if called a second time, because the first call
 * nulls target.
 */
package com.syvivio.im.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.im.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View viewFloatingView;

  private View viewBack;

  private View viewMore;

  private View viewSend1;

  private View viewSend2;

  private View viewSend3;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id fails with a message naming the field or method, so
    // the layout must hold all nine ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    target.tvTokenName = Utils.findRequiredViewAsType(source, R.id.tv_token_name, "field 'tvTokenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floatingView, "field 'floatingView' and method 'onDacClick'");
    // castView checks that the found view is a FloatingView before storing it, and the same view
    // is then used as the click target.
    target.floatingView = Utils.castView(view, R.id.floatingView, "field 'floatingView'", FloatingView.class);
    viewFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onDacClick takes no view, so the clicked view is dropped.
        target.onDacClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_right, "method 'onMoreClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send1, "method 'onSendClick'");
    viewSend1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick(p0);
      }
    });
    // The description strings use the activity's method names exactly as spelled, including
    // onSennd2Click and onSendClkick3.
    view = Utils.findRequiredView(source, R.id.bt_send2, "method 'onSennd2Click'");
    viewSend2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSennd2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send3, "method 'onSendClkick3'");
    viewSend3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClkick3(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views after unbinding.
    // Listeners are removed so the views no longer call into the activity.
    target.tvTitle = null;
    target.rivImg = null;
    target.tvTokenName = null;
    target.floatingView = null;

    viewFloatingView.setOnClickListener(null);
    viewFloatingView = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSend1.setOnClickListener(null);
    viewSend1 = null;
    viewSend2.setOnClickListener(null);
    viewSend2 = null;
    viewSend3.setOnClickListener(null);
    viewSend3 = null;
  }
}
