/*
 * Wires ForwardActivity's views and clicks: the constructor looks up each required view by id into
 * the activity's fields and attaches click listeners that call onSendClick, onBackClick and
 * onDeleteSearchClick. The clicked views are kept in fields so that unbind can detach their
 * listeners and clear every bound field, after which the binding cannot be used again.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.home.R;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  private View view7f0b00e1;

  private View view7f0b00c3;

  private View view7f0b00e7;

  /**
   * Binds against the activity's window decor view, so the layout must already be set before this
   * runs.
   */
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, rather than leaving the field null.
    target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.recycler_view_groups, "field 'recyclerViewGroups'", RecyclerView.class);
    target.recyclerViewContacts = Utils.findRequiredViewAsType(source, R.id.recycler_view_contacts, "field 'recyclerViewContacts'", RecyclerView.class);
    target.recyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewSelected'", RecyclerView.class);
    // The send view is both stored in tvSend and given a click listener, so it is fetched once as
    // a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSendClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", RoundTextView.class);
    view7f0b00e1 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // cannot open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0b00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onDeleteSearchClick'");
    view7f0b00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // A second unbind call fails here instead of going on to use view fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGroups = null;
    target.recyclerViewContacts = null;
    target.recyclerViewSelected = null;
    target.tvSend = null;
    target.edSearch = null;

    view7f0b00e1.setOnClickListener(null);
    view7f0b00e1 = null;
    view7f0b00c3.setOnClickListener(null);
    view7f0b00c3 = null;
    view7f0b00e7.setOnClickListener(null);
    view7f0b00e7 = null;
  }
}
