/*
 * Pairs a transfer view with its presenter. The presenter loads paged assets, sends a transfer or
 * checks a token's freeze status, and the view receives the asset list, the TransferResp or the
 * freeze flag.
 */
package com.bridero.wallet.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TransferResp;
import com.syvivio.libcommon.utils.PageInfo;

/**
 * 转账的契约接口
 *
 */
public class TransferContacts {

    public interface ITransferPre extends IPresenter {
        void getAssest(PageInfo pageInfo);
        /**
         * The amount goes in as a String, not a number.
         */
        void transfer(String symbol,String outAddress,String amountOut);
        void getTokenFreezeStatus(String token, String address);
    }

    public interface View extends IView<Activity> {
        void setAssest(SwapTokenListResp swapTokenListResp);
        void transferWSuccess(TransferResp transferResp);
        void setMyTokenStatus(boolean isFreezen);
    }

}
