/*
 * Renders a custodian seat grid in which a type 1 entry is a placeholder tile for adding a seat
 * and every other entry is a member. Rows are recycled, so each branch sets the name, badge
 * visibility, scale type and image itself rather than relying on the layout defaults.
 */
package com.syvivio.dac.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class DacCustodianAdapter extends BaseQuickAdapter<DacCustodianResp.CustodiansBean,BaseViewHolder> {

    public DacCustodianAdapter() {
        super(R.layout.dac_item_custodian);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DacCustodianResp.CustodiansBean custodiansBean) {
       // The placeholder clears the name, hides the badge and stretches the fixed add-seat image
       // with FIT_XY.
       if (custodiansBean.getType() == 1){
           RoundedImageView roundedImageView = baseViewHolder.getView(R.id.rv_avatar);
           baseViewHolder.setText(R.id.tv_name,"");
           roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
           View imageView = baseViewHolder.getView(R.id.iv_custodian);
           imageView.setVisibility(View.GONE);
           roundedImageView.setImageResource(R.mipmap.common_add_custodian_seat);

       }else {
           // A recycled seat row gets the member look back: badge shown, avatar fitted as the layout has it.
           ((ImageView) baseViewHolder.getView(R.id.rv_avatar)).setScaleType(ImageView.ScaleType.FIT_CENTER);
           baseViewHolder.setVisible(R.id.iv_custodian, true);
           baseViewHolder.setText(R.id.tv_name,custodiansBean.getNickName());
           // The avatar loads only after the scale type is reset, so a row reused from a
           // placeholder does not stay stretched.
           ImageUtils.showImageView(getContext(),custodiansBean.getAvatar(),(ImageView)baseViewHolder.getView(R.id.rv_avatar));
       }
    }
}
