/*
 * Looks up TokenSwapDailog's list and search field under a root view and routes debounced clicks
 * on the iv_close view to onCloseClick. unbind may run only once; afterwards the dialog's two view
 * fields are null and the close view no longer holds the listener.
 */
package com.syvivio.dac.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

/**
 * Binds TokenSwapDailog. Its click annotation carries the raw id 6378: the close button of the token picker
 * (R.id.iv_close).
 */
public class TokenSwapDailog_ViewBinding implements Unbinder {
  private TokenSwapDailog target;

  private View viewClose;

  public TokenSwapDailog_ViewBinding(TokenSwapDailog target) {
    // Uses the dialog window's decor view as the lookup root; any required id not found under it
    // makes Utils throw here.
    this(target, target.getWindow().getDecorView());
  }

  public TokenSwapDailog_ViewBinding(final TokenSwapDailog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TokenSwapDailog target = this.target;
    // Target is nulled by the first unbind, so a second call fails at this check instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edSearch = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
