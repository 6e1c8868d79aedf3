/*
 * Draws a list of invitation steps as a progress strip around a current index. Rows before the
 * index get the line colour as background, the row at the index gets the theme background with
 * white text, and later rows stay white. The item type separately decides whether the icon shows
 * and the base title colour. setIndex redraws every row.
 */
package com.syvivio.me.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.me.R;
import com.syvivio.me.model.InvitationInfo;

public class InvitationAdapter extends BaseQuickAdapter<InvitationInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setIndex is called.
     */
    private int index;

    public InvitationAdapter() {
        super(R.layout.me_item_invitation);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InvitationInfo item) {

        int position = baseViewHolder.getAbsoluteAdapterPosition();
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        if (item.getType() == 0) {
            baseViewHolder.setGone(R.id.iv_icon, true);
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            baseViewHolder.setGone(R.id.iv_icon, false);
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.theme));
        }

        // This runs after the type styling, so on the current row the white text overrides the
        // theme colour. For example, with index 2, rows 0 and 1 are grey, row 2 is theme-coloured
        // and rows 3 and on are white.
        if (position == index) {
            baseViewHolder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(getContext(), R.color.theme));
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.white));
        } else if (position < index) {
            baseViewHolder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(getContext(), R.color.color_line));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    public void setIndex(int index) {
        this.index = index;

        // Every row's colour depends on its position relative to index, so the whole list is
        // rebound rather than one item.
        notifyDataSetChanged();
    }
}
