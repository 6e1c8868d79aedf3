package com.syvivio.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.me.R;

/**
 * Binds the list and its refresh layout. The class names them by their old numbers: 5978 is the
 * RecyclerView recycler_view and 6062 the SmartRefreshLayout smart_refresh (the field types, and
 * the order of the ids next to 5970 rec_view and 5990 rivAvatar).
 */
public class UserPostFragment_ViewBinding implements Unbinder {
    private UserPostFragment target;

    public UserPostFragment_ViewBinding(UserPostFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserPostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
