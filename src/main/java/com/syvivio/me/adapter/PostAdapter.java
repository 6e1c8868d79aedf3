/*
 * Lists a user's posts as a timeline. Each row shows either plain text or a thumbnail with the
 * text beside it. A day and month header appears only on the first row of each calendar day.
 * Whether a row shows the header is decided by comparing its creation time with the previous
 * item's, using the static isSameDay helpers.
 */
package com.syvivio.me.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.me.R;

import java.util.Calendar;
import java.util.Date;

public class PostAdapter extends BaseQuickAdapter<PostsInfo, BaseViewHolder> {

    /**
     * Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December.
     */
    String[] mous = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    public PostAdapter() {
        super(R.layout.me_item_post);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostsInfo item) {

        // A post with no images and no video thumbnail is text only. getImageList must not be null
        // here.
        if (item.getImageList().size() == 0 && TextUtils.isEmpty(item.getVideoThumbnail())) {
            baseViewHolder.setGone(R.id.ll_more, true);
            baseViewHolder.setGone(R.id.tv_contents, false);
            baseViewHolder.setText(R.id.tv_contents, item.getContent());
        } else {
            baseViewHolder.setGone(R.id.ll_more, false);
            baseViewHolder.setGone(R.id.tv_contents, true);
            baseViewHolder.setText(R.id.tv_content, item.getContent());
            // A video thumbnail takes precedence over images. Only image posts set the "共N张"
            // count, for example "共3张" for three images, and show the first image.
            if (!TextUtils.isEmpty(item.getVideoThumbnail())) {//视频
                ImageUtils.showImageView(getContext(), item.getVideoThumbnail(), baseViewHolder.getView(R.id.iv_img));
            } else {//图片
                baseViewHolder.setText(R.id.tv_img, "共" + item.getImageList().size() + "张");
                ImageUtils.showImageView(getContext(), item.getImageList().get(0), baseViewHolder.getView(R.id.iv_img));
            }
        }

        // The index of the previous data item: a row at adapter position 2 is compared with
        // getItem(1), and the first row gives -1.
        int position = baseViewHolder.getAdapterPosition() - 1;
        // createAt is in seconds; multiplying by 1000L gives milliseconds, so 1700000000 becomes
        // 1700000000000 as a long, with no int overflow.
        Date date1 = TimeUtils.millis2Date((item.getCreateAt() * 1000L));
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        // The first row always shows the header. If it is today, it shows "今天" and hides the
        // month.
        if (position < 0) {
            baseViewHolder.setVisible(R.id.ll_time, true);
            if (TimeUtils.isToday(date1)) {
                baseViewHolder.setVisible(R.id.tv_mous, false);
                baseViewHolder.setText(R.id.tv_day, "今天");
            } else {
                baseViewHolder.setVisible(R.id.tv_mous, true);
                baseViewHolder.setText(R.id.tv_day, String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                baseViewHolder.setText(R.id.tv_mous, mous[c.get(Calendar.MONTH)]);
            }
        } else {
            Date date2 = TimeUtils.millis2Date((getItem(position).getCreateAt() * 1000L));
            // Consecutive posts from the same day share the first one's header. Only the first row
            // can show "今天"; later rows that start a new day show the day number and month.
            if (isSameDay(date1, date2)) {
                baseViewHolder.setVisible(R.id.ll_time, false);
            } else {
                baseViewHolder.setVisible(R.id.ll_time, true);
                baseViewHolder.setVisible(R.id.tv_mous, true);
                baseViewHolder.setText(R.id.tv_day, String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                baseViewHolder.setText(R.id.tv_mous, mous[c.get(Calendar.MONTH)]);
            }
        }
    }


    /**
     * Converts both dates to calendars in the default time zone. Throws IllegalArgumentException
     * if either date is null.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Fields 0, 1 and 6 are Calendar.ERA, YEAR and DAY_OF_YEAR, so this is true only for
            // the same calendar day.
            return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }
}
