/*
 * Backs the transfer screen. It loads the tokens the user holds, checks whether a token is frozen,
 * and sends a transfer from the current user to another user id. Every call shows the loading
 * indicator first, registers its subscription through addDisposable and clears the indicator in
 * onComplete.
 */
package com.bridero.wallet.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.MyTokenStatusResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TransferResp;
import com.syvivio.libcommon.model.resq.TransferReq;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.api.WallectClient;
import com.bridero.wallet.contacts.TransferContacts;

import io.reactivex.disposables.Disposable;

public class TransferPresenter extends BasePresenter<TransferContacts.View> implements TransferContacts.ITransferPre {
    public TransferPresenter(TransferContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getAssest(PageInfo pageInfo) {
        MvpRef.get().showLoadings();
        // Holdings come back as a SwapTokenListResp, the same response type the swap screen uses
        // for its token list.
        WallectClient.getInstance().exchangeMyTokens(SpUtils.getName(), new BaseObserver<SwapTokenListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SwapTokenListResp data) {
                MvpRef.get().setAssest(data);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void transfer(String toUserId, String tokenSymbol, String transferAmount) {
        MvpRef.get().showLoadings();
        // The sender is always the id from SpUtils.getName(); only the recipient, symbol and
        // amount come from the caller.
        WallectClient.getInstance().transfer(TransferReq.builder()
                .fromUserId(SpUtils.getName())
                .tokenName(tokenSymbol)
                .toUserId(toUserId)
                .tokenSymbol(tokenSymbol)
                .transferAmount(transferAmount)
                .build(), new BaseObserver<TransferResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TransferResp transferResp) {
                MvpRef.get().transferWSuccess(transferResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getTokenFreezeStatus(String userId, String symbol) {
        MvpRef.get().showLoadings();
        // The caller supplies the user id, so this check can target an account other than the one
        // stored in SpUtils.
        WallectClient.getInstance().getTokenFreezeStatus(userId,symbol, new BaseObserver<MyTokenStatusResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyTokenStatusResp myTokenStatusResp) {
                MvpRef.get().setMyTokenStatus(myTokenStatusResp.isFreeze());
            }

            // This runs only after a stream that did not error; on error, the loading indicator is
            // left to BaseObserver's error handling.
            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
