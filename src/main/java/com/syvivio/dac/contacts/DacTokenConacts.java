/*
 * Declares the contract for a DAC token's paged transfer history: the presenter takes a dacId and
 * PageInfo, and the View receives a DacTransferHistoryResp and a separate call to end refresh and
 * load-more.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacTransferHistoryResp;
import com.syvivio.libcommon.utils.PageInfo;

public class DacTokenConacts {

    public interface View extends IView<Activity> {
        void setTransferHistory(DacTransferHistoryResp resp);
        void finishRefreshLoadMore();

    }
    public interface IDacTokenPre extends IPresenter {
        void getTransferHistory(String dacId, PageInfo pageInfo);
    }

}
