/*
 * Shows a bottom-anchored confirmation sheet that lists ConfirmInfo rows. Confirming posts a
 * DacCreateConfirmEvent through EventBusManager and closes the sheet; cancelling only closes it.
 * The dialog does no creation work itself, so whatever subscribes to the event must act on it.
 */
package com.syvivio.dac.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacCreateConfirmAdapter;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.model.event.DacCreateConfirmEvent;
import com.syvivio.libcommon.utils.EventBusManager;

import java.util.List;

public class DacCreateConfirmDialog extends BaseDialog {

    /**
     * Annotations use R2 ids because R ids in a library module are not compile-time constants.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView, so it is null until that has run.
     */
    private DacCreateConfirmAdapter mDacCreateConfirmAdapter;

    private List<DacCreateConfirmAdapter.ConfirmInfo> confirmInfos;


    public DacCreateConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dac_dialog_create_confirm;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDacCreateConfirmAdapter = new DacCreateConfirmAdapter();
        recyclerView.setAdapter(mDacCreateConfirmAdapter);
    }

    @Override
    public void initData() {
    }


    /**
     * Replaces the adapter's list and redraws every row. It depends on initView having created the
     * adapter; calling it earlier would dereference null.
     */
    public void setData(List<DacCreateConfirmAdapter.ConfirmInfo> confirmInfos) {
        this.confirmInfos = confirmInfos;
        mDacCreateConfirmAdapter.setNewInstance(confirmInfos);
        mDacCreateConfirmAdapter.notifyDataSetChanged();
    }


    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick(View view) {
        // The event is posted before dismiss, so subscribers hear of the confirmation even though
        // the sheet closes right after.
        EventBusManager.postEvent(new DacCreateConfirmEvent());
        dismiss();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }
}
