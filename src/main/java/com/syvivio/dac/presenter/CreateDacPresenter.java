/*
 * Opens an image picker so the user can choose one picture for a new community; initData has no
 * body.
 */
package com.syvivio.dac.presenter;

import android.app.Activity;
import android.content.Context;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.syvivio.dac.contacts.CreateDacContacts;
import com.syvivio.libcommon.base.BasePresenter;

public class CreateDacPresenter extends BasePresenter<CreateDacContacts.View> implements CreateDacContacts.ICreateDacPre {

    public CreateDacPresenter(CreateDacContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void selectPhoto() {
        // At most one image can be picked and zero is allowed, so the user may leave without
        // choosing.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(1)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(true)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .videoFilterTime(0)//显示多少秒以内的视频
                .mediaFilterSize(10000)//显示多少kb以内的图片和视频
                .start((Activity) mContext, 1, 201);
    }
}
