package com.syvivio.myth.dialog.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvivio.libcommon.R;
import com.syvivio.myth.dialog.interfaces.OnMenuItemClickListener;

/**
 * 底部菜单：BottomMenu.build().setMenuList(...).setOnMenuItemClickListener(...).show()，显示在当前最上层的Activity
 */
public class BottomMenu {

    private String[] menuList = new String[0];
    private String title;
    private String cancelButton;
    private Integer backgroundColor;
    private Integer maskColor;
    private OnMenuItemClickListener<BottomMenu> onMenuItemClickListener;

    public static BottomMenu build() {
        return new BottomMenu();
    }

    public BottomMenu setMenuList(String[] menuList) {
        this.menuList = menuList;
        return this;
    }

    public BottomMenu setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomMenu setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
        return this;
    }

    public BottomMenu setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public BottomMenu setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener<BottomMenu> onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        return this;
    }

    public BottomMenu show() {
        Activity activity = ActivityUtils.getTopActivity();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(activity).inflate(R.layout.myth_dialog_bottom_menu, null);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (maskColor != null) {
            root.setBackgroundColor(maskColor);
        }
        root.setOnClickListener(v -> dialog.dismiss());
        View body = root.findViewById(R.id.box_body);
        body.setOnClickListener(null);
        if (backgroundColor != null) {
            body.setBackgroundColor(backgroundColor);
        }
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        LinearLayout llMenu = root.findViewById(R.id.ll_menu);
        for (int i = 0; i < menuList.length; i++) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.myth_item_bottom_menu, llMenu, false);
            item.setText(menuList[i]);
            final int index = i;
            item.setOnClickListener(v -> {
                if (onMenuItemClickListener == null || !onMenuItemClickListener.onClick(this, menuList[index], index)) {
                    dialog.dismiss();
                }
            });
            llMenu.addView(item);
        }
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(cancelButton)) {
            tvCancel.setText(cancelButton);
        }
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return this;
    }
}
