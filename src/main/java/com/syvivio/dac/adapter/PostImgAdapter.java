/*
 * Drives a grid of picked images, capped at nine, where an item with an empty local path is the
 * "add" tile and at most one position at a time is shown with a delete icon. The picked images are
 * the items with a non-empty path, and getSelectData, getImgData and getSelectCount all filter the
 * list by that same test. removeAtItem and add append an add tile only while fewer than nine
 * images are picked. Setting the delete position rebinds every row.
 */
package com.syvivio.dac.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.syvivio.dac.R;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PostImgAdapter extends BaseQuickAdapter<MediaEntity, BaseViewHolder> {
    public static final int MAXSELECTNUM = 9;

    public static final int ITEM_TYPE_IMG = 0;
    public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_DELETE = 2;
    /**
     * Adapter position drawn with the delete icon, or -1 for none; being a position, inserting or
     * removing items shifts which item it marks.
     */
    private int deleteIndex = -1;

    public PostImgAdapter() {
        super(R.layout.dac_item_post_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaEntity item) {
        ImageView view = helper.getView(R.id.iv_img);
        // The empty-path check runs before the delete-position check, so an add tile at
        // deleteIndex keeps the add icon even though getItemType reports it as a delete item.
        if (TextUtils.isEmpty(item.getLocalPath())) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(R.mipmap.common_icon_add);
        } else if (helper.getAdapterPosition() == deleteIndex) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(R.mipmap.common_icon_delete);
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER);
            ImageUtils.showImageView(getContext(), item.getLocalPath(), view);
        }
    }

    public int getItemType(int postion) {
        MediaEntity item = getItem(postion);
        // Ordered the other way from convert: deleteIndex wins first, then a non-empty path is an
        // image, and anything else, including a null path, is the add tile.
        if (postion == deleteIndex) {
            return ITEM_TYPE_DELETE;
        }

        if (ObjectUtils.isNotEmpty(item.getLocalPath())) {
            return ITEM_TYPE_IMG;
        } else {
            return ITEM_TYPE_ADD;
        }
    }


    public void setDeleteIndex(int deletePosition) {
        deleteIndex = deletePosition;
        notifyDataSetChanged();
    }

    public List<MediaEntity> getSelectData() {
        List<MediaEntity> data = new ArrayList<MediaEntity>();
        for (MediaEntity mediaEntity : getData()) {
            if (ObjectUtils.isNotEmpty(mediaEntity.getLocalPath())) {
                data.add(mediaEntity);
            }
        }
        return data;
    }

    public int getSelectCount() {
        int i = 0;
        for (MediaEntity mediaEntity : getData()) {
            if (ObjectUtils.isNotEmpty(mediaEntity.getLocalPath())) {
                i++;
            }
        }
        return i;
    }


    public List<String> getImgData() {
        List<String> list = new ArrayList<>();
        for (MediaEntity mediaEntity : getData()) {
            if (ObjectUtils.isNotEmpty(mediaEntity.getLocalPath())) {
                list.add(mediaEntity.getLocalPath());
            }
        }
        return list;
    }


    public void removeAtItem(int pos) {
        deleteIndex = -1;
        removeAt(pos);
        // A count of eight after the removal means the grid held nine images and no add tile, so
        // one is appended; removing an image when eight are picked leaves seven and appends
        // nothing.
        if (getSelectCount() == MAXSELECTNUM - 1) {
            addData(new MediaEntity());
        }
    }


    /**
     * True for every picked count except exactly nine.
     */
    public boolean isAvailable() {

        return getSelectCount() != MAXSELECTNUM;
    }

    public void add() {
        // At nine picked images the call does nothing; below that it appends an add tile without
        // looking for one already in the list.
        if (getSelectCount() == MAXSELECTNUM) {
            return;
        }
        addData(new MediaEntity());
    }
}
