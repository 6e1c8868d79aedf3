/*
 * Full-screen popup that pages through a list of image strings with a ViewPager, starting at a
 * given index and keeping a one-based "current/total" label in step as the user swipes. The
 * constructor only stores the list and the start index. onCreate finds the views in the layout
 * named by getImplLayoutId, then binds the adapter and the page listener.
 */
package com.syvivio.libcommon.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.adapter.MyImageAdapter;
import com.syvivio.libcommon.widget.PhotoViewPager;

import java.util.List;

/**
 * description: 自定义图片查看弹窗
 */
public class CustomImageViewerPopup extends FullScreenPopupView {
    private PhotoViewPager viewPager;
    private TextView tvIndex;
    private List<String> data;
    private int position;

    public CustomImageViewerPopup(@NonNull Context context, int position, List<String> data) {
        super(context);
        this.data = data;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_custom_image_viewer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        viewPager = findViewById(R.id.view_pager);
        tvIndex = findViewById(R.id.tv_pager_indicator);

        viewPager.setAdapter(new MyImageAdapter(getContext(), data));
        viewPager.setCurrentItem(position);
        // The label is one-based, so start index 2 with 5 images shows "3/5".
        tvIndex.setText((position + 1) + "/" + data.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field, so the field keeps the start index.
                tvIndex.setText((position + 1) + "/" + data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
