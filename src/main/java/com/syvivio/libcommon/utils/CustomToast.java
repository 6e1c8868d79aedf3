/*
 * Toast helpers built on ToastUtils: the success, top-success and failure methods each show the
 * text as a short toast, and showReward builds a reward message from a daily task response. A
 * private helper inflates a custom layout and lazily creates a single shared Toast.
 */
package com.syvivio.libcommon.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvivio.libcommon.model.resp.DailyTaskResp;

public class CustomToast {

    /**
     * Created once, with the context passed on the first getView call, and shared by every later
     * call.
     */
    private static Toast mToast;

    public static void showSuccess(String str) {
        ToastUtils.showShort(str);
    }

    public static void showTopSuccess(String str) {

        ToastUtils.showShort(str);
    }

    public static void showFail(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * Inflates layoutId, puts str in the TextView with id, and resizes the LinearLayout with
     * linearLayoutId to full screen width by 100dp. Both ids must exist in that layout, or
     * findViewById returns null.
     */
    private static View getView(Context context, String str, int layoutId, int id, int linearLayoutId) {
        View view;
        view = LayoutInflater.from(context).inflate(layoutId, null);
        if (mToast == null) {
            mToast = new Toast(context);
        }
        TextView tv_msg = view.findViewById(id);
        tv_msg.setText(str);

        LinearLayout linearLayout = view.findViewById(linearLayoutId);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(100));
        linearLayout.setLayoutParams(llp);

        return view;
    }


    public static void showReward(DailyTaskResp dailyTaskResp) {
        // No toast appears unless the response and its task id are non-empty and the claim
        // succeeded. For example, amount 10 and token ABC give "+10 ABC 任务奖励".
        if (ObjectUtils.isNotEmpty(dailyTaskResp) && ObjectUtils.isNotEmpty(dailyTaskResp.getTaskId()) && dailyTaskResp.isClaimedSucess()) {
            ToastUtils.showShort(String.format("+%s %s 任务奖励", dailyTaskResp.getRewardAmount(), dailyTaskResp.getTokenName()));
        }
    }

}
