/*
 * Binds a member node into a contact row of a node-based list. It sets the full name, loads the
 * avatar through ImageUtils and shows the selected or unselected icon according to the node's
 * select flag. View type 2 keeps these rows apart from GroupProvider's type 1 on the same adapter.
 */
package com.syvivio.home.adapter.provider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.utils.ImageUtils;

public class ContactsProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_provider_contacts;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast holds only if the adapter maps MembersNode items to view type 2; any other node
        // here throws ClassCastException.
        MembersNode entity = (MembersNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, entity.getFullName());
        ImageUtils.showImageView(getContext(), entity.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        // Both branches set an image, so a recycled row never keeps the previous item's selection
        // icon.
        if (entity.isSelect()) {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
        } else {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
    }
}
