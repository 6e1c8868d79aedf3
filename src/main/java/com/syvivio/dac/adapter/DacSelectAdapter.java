/*
 * Lists the user's DACs with a check icon taken from each bean's isSelect flag. The helper methods
 * read the same flags across the whole data list to count the selected items, collect their ids,
 * or pick the first one's icon. Callers change the flags and refresh rows themselves.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;

public class DacSelectAdapter extends BaseQuickAdapter<UserDacResp.DACsBean, BaseViewHolder> {

    public DacSelectAdapter() {
        super(R.layout.dac_item_select_dac);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDacResp.DACsBean item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
        helper.setText(R.id.tv_name, item.getDacName());
        ImageUtils.showImageView(getContext(), item.getTokenIcon(), helper.getView(R.id.iv_dac));
    }

    /**
     * Counts only flagged beans, so 0 means nothing is selected; the result can be checked before
     * calling getSelectData.
     */
    public int getSelectItemCount() {
        int count = 0;
        for (UserDacResp.DACsBean bean : getData()) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Ids come back in list order, and the result is an empty list when nothing is selected.
     */
    public ArrayList<String> getSelectData() {
        ArrayList<String> dacList = new ArrayList<>();
        for (UserDacResp.DACsBean bean : getData()) {
            if (bean.isSelect()) {
                dacList.add(bean.getDacId());
            }
        }
        return dacList;
    }

    /**
     * Returns the token icon of the first selected bean in list order, or an empty string when
     * none is selected.
     */
    public String getFirstSelectIcon() {
        for (UserDacResp.DACsBean bean : getData()) {
            if (bean.isSelect()) {
                return bean.getTokenIcon();
            }
        }
        return "";
    }

}
