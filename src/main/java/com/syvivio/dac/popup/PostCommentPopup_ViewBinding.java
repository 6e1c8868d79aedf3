/*
 * Wires PostCommentPopup's view fields and click handlers to views found under a source view, and
 * reverses that in unbind. The constructor looks up each required id, casts and assigns it, and
 * attaches debouncing listeners that forward clicks to the popup. It keeps every view that has a
 * listener so unbind can detach it later, then clears the popup's fields; a second unbind throws.
 */
package com.syvivio.dac.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.dac.R;

public class PostCommentPopup_ViewBinding implements Unbinder {
  private PostCommentPopup target;

  private View sendView;
  private View editTextView;
  private View emojiView;

  /**
   * The popup is itself a View, so it serves as both the target and the root searched for ids.
   */
  public PostCommentPopup_ViewBinding(PostCommentPopup target) {
    this(target, target);
  }

  public PostCommentPopup_ViewBinding(final PostCommentPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSendClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", RoundTextView.class);
    sendView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its shared
    // re-enable runs, so a quick double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_text, "field 'editText' and method 'onEdTextClick'");
    target.editText = Utils.castView(view, R.id.ed_text, "field 'editText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdTextClick(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recyclerView'", RecyclerView.class);
    // iv_emoji only gets a click handler and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onEmojiClick'");
    emojiView = view;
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
    PostCommentPopup target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.editText = null;
    target.llFoot = null;
    target.frameLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the popup through the anonymous
    // handlers.
    sendView.setOnClickListener(null);
    sendView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
  }
}
