/*
 * Holds the process-wide Application in a static field and runs all one-time setup in onCreate.
 * The order matters inside onCreate: ARouter is initialised first, because the IM service is
 * looked up through it further down. logout only clears the stored session, leaving navigation to
 * the caller.
 */
package com.syvivio.libcommon;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.MyEventBusIndex;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.greendao.DaoManager;
import com.syvivio.libcommon.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 全局Application：路由、工具类、事件总线、数据库和 IM 在这里初始化
 */
public class BaseApplication extends Application {

    /**
     * Assigned in onCreate; getInstances returns null if called before the Application exists.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstances() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        Utils.init(this);
        DialogX.init(this);
        try {
            // Installs the indexed bus as the process default instance, so subscribers are found
            // through the generated index. The builder throws if a default instance already
            // exists, which the catch below absorbs.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // 默认实例已存在（同一进程里再次创建Application）
        }
        DaoManager.getInstance().init(this);
        // IM 模块的服务在首次获取时初始化融云（XRongIM.init），模块之间不直接引用
        ARouter.getInstance().navigation(IMService.class);
        // 刷新内核不带头部和底部：列表的下拉刷新（autoRefresh）和加载更多都用经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * 退出登录：清除本地会话；回到登录页由调用方决定
     */
    public void logout() {
        SpUtils.clearSession();
    }
}
