/*
 * Renders expandable group header rows and opens or closes their children on tap. A click asks the
 * adapter to expand or collapse the node with payload 110. The adapter then calls the payload
 * overload of convert, which only turns the arrow instead of rebinding name and avatar. Both paths
 * end in setArrowSpin, which reads the node's expanded state and rotates the arrow icon to 90
 * degrees when open and 0 when closed.
 */
package com.syvivio.home.adapter.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.home.model.GroupNode;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.List;

public class GroupProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_provider_group;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode data) {
        GroupNode entity = (GroupNode) data;
        baseViewHolder.setText(R.id.tv_name, entity.getName());
        ImageUtils.showImageView(getContext(), entity.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        // animate is passed as true here too, so on a full bind a recycled row's arrow turns over
        // 200 ms from whatever rotation the reused view still had.
        setArrowSpin(baseViewHolder, data, true);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for (Object payload : payloads) {
            // Only the Integer 110 that onClick passes triggers the arrow update. Any other
            // payload leaves the row untouched, since this overload does not fall back to the full
            // convert.
            if (payload instanceof Integer && (int) payload == 110) {
                // Partial refresh, arrow only selected animation refresh
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Set animation selected to the arrow. When animate is false,
     * it means that there is no animation transition.
     *
     * @param animate Animation should be used during the conversion
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean animate) {
        GroupNode entity = (GroupNode) data;
        ImageView imageView = helper.getView(R.id.iv_search_icon);
        // Rotation targets are absolute angles, so repeated calls with the same state leave the
        // arrow where it is rather than turning it further.
        if (entity.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
            } else {
                imageView.setRotation(90f);
            }
        } else {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0);
            }
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // The last argument is the payload handed back to the partial convert above, so it must
        // stay equal to the 110 checked there.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }

}
