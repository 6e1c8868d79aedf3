/*
 * Edits how a token supply is split among rows, each row having a seek bar percent and a derived
 * hold amount. Dragging a bar clamps its percent so that the percents of all rows never add up to
 * more than 100. The hold is then recomputed from the community value and the percent, and the
 * listener is told which position changed. Callers should set community before editing, since
 * holds are derived from it. The summary methods then read totals and the request entries back
 * from the same row objects.
 */
package com.syvivio.dac.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.dac.model.InitialInfo;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.model.resq.CreateDacReq;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.widget.CustomSeekBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DacDistributionAdapter extends BaseQuickAdapter<InitialInfo, BaseViewHolder> {

    /**
     * Base value for hold calculations; it stays "0" until setCommunity is called.
     */
    private String community = "0";
    private String totalSupply = "0";

    public DacDistributionAdapter() {
        super(R.layout.dac_item_dac_distribution);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InitialInfo data) {
        RoundTextView roundTextView = holder.getView(R.id.rtv_hold);
        RoundedImageView rivAvatar = holder.getView(R.id.riv_avatar);
        CustomSeekBar customSeekBar = holder.getView(R.id.custom_seek_bar);
        // Type 1 rows are fixed: the bar is disabled and the avatar is invisible but still takes
        // space. Type 2 rows are editable, and type 3 rows are editable and deletable. Other types
        // leave the recycled views unchanged.
        switch (data.getType()) {
            case 1:
                customSeekBar.setDisable(true);
                rivAvatar.setVisibility(View.INVISIBLE);
                holder.setVisible(R.id.iv_delete, false);
                break;
            case 2:
                customSeekBar.setDisable(false);
                rivAvatar.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.iv_delete, false);
                break;
            case 3:
                customSeekBar.setDisable(false);
                rivAvatar.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.iv_delete, true);
                break;
            default:
                break;
        }
        // Only a non-empty avatar string triggers an image load.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageUtils.showImageView(getContext(), data.getAvatar(), rivAvatar);
        }
        customSeekBar.setProgress(data.getPercent());
        holder.setText(R.id.tv_name, data.getNickName())
                .setText(R.id.rtv_hold, data.getHold());
        // A new listener is set on every bind, so the callback always refers to the row bound
        // last.
        customSeekBar.setOnChangeClickListener(new CustomSeekBar.OnChangeClickListener() {
            @Override
            public void onProgress(int progress) {
                int progressMax = getMaxProgress(data);
                // Example: if the other rows hold 30 and 50, the maximum is 20, so dragging to 35
                // stores 20 and moves the bar back to 20.
                if (progress <= progressMax) {
                    data.setPercent(progress);
                } else {
                    data.setPercent(progressMax);
                    customSeekBar.setProgress(progressMax);
                }
                // A type 2 row at 0 percent gets a hold of "1" and does not go through the
                // multiply.
                if (data.getPercent() == 0 && data.getType() == 2) {
                    roundTextView.setText("1");
                    data.setHold("1");
                } else {
                    // The hold is derived through BigDecimalUtils.multiply from community and the
                    // clamped percent, and it is written to both the data and the label.
                    String sub = BigDecimalUtils.multiply(community, String.valueOf(data.getPercent()));
                    data.setHold(sub);
                    roundTextView.setText(sub);
                }
                // The listener fires after the row's data is updated, so a listener that reads
                // getProgress or getCommunity sees the new values.
                if (null != mOnChangeClickListener) {
                    mOnChangeClickListener.onChange(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Subtracts the percent of every row not equal to info from 100. If the other rows already add
     * up to more than 100, the result is clamped to 0.
     */
    private int getMaxProgress(InitialInfo info) {
        int progressMax = 100;
        // 本次之外的进度总和
        for (InitialInfo initialInfo : getData()) {
            if (!initialInfo.equals(info)) {
                progressMax = progressMax - initialInfo.getPercent();
            }
        }
        if (progressMax >= 0) {
            return progressMax;
        }
        return 0;
    }

    private OnChangeClickListener mOnChangeClickListener;

    public interface OnChangeClickListener {
        void onChange(int position);
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        mOnChangeClickListener = onChangeClickListener;
    }

    /**
     * Adds every row's hold as a BigDecimal, so a null or non-numeric hold makes this throw.
     */
    public String getCommunity() {
        BigDecimal sum = new BigDecimal("0");
        for (InitialInfo initialInfo : getData()) {
            sum = sum.add(new BigDecimal(initialInfo.getHold()));
        }
        return sum.toString();
    }

    /**
     * Sums the percents of all rows, type 1 included; the drag clamp keeps the total at or below
     * 100.
     */
    public int getProgress() {
        int progress = 0;
        for (InitialInfo initialInfo : getData()) {
            progress = progress + initialInfo.getPercent();
        }
        return progress;
    }

    /**
     * Only type 2 and type 3 rows count as selected members, and type 1 rows are left out.
     */
    public List<GroupMemberInfo> getSelectData() {
        List<GroupMemberInfo> list = new ArrayList<>();
        for (InitialInfo initialInfo : getData()) {
            if (initialInfo.getType() == 2 || initialInfo.getType() == 3) {
                list.add(initialInfo.getData());
            }
        }
        return list;
    }

    /**
     * userId must be non-null because equals is called on it; rows with a null id never match.
     */
    public boolean isExistence(String userId) {
        for (InitialInfo initialInfo : getData()) {
            if (userId.equals(initialInfo.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one assign entry per type 2 or type 3 row, with the quantity written as hold, space,
     * symbol; for example, hold "20" and symbol "ABC" give "20 ABC".
     */
    public List<CreateDacReq.AssignBean> getAssign(String symbol) {
        List<CreateDacReq.AssignBean> list = new ArrayList<>();
        for (InitialInfo initialInfo : getData()) {
            if (initialInfo.getType() == 2 || initialInfo.getType() == 3) {
                CreateDacReq.AssignBean assignBean = CreateDacReq.AssignBean.builder()
                        .user(initialInfo.getUserId())
                        .quantity(initialInfo.getHold() + " " + symbol)
                        .info("")
                        .build();
                list.add(assignBean);
            }
        }
        return list;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setTotalSupply(String totalSupply) {
        this.totalSupply = totalSupply;
    }
}
