/*
 * Drives a token swap screen. It loads the tokens a user can swap, reads the balance and exchange
 * rate for a pair, checks whether a token is frozen, and submits the swap. Each call opens the
 * loading overlay before its request and closes it when the request finishes; the swap closes it
 * only after a fixed delay. Results go to the view held in MvpRef, and every subscription is
 * registered through addDisposable.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.interfaces.OnSimpleListener;
import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacTokenSwapContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.ExchangeRateInfo;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.MyTokenStatusResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resq.ExchangeSwapReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DacTokenSwapPresenter extends BasePresenter<DacTokenSwapContacts.View> implements DacTokenSwapContacts.ISwapPre {

    public DacTokenSwapPresenter(DacTokenSwapContacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void getSwapTokenList(String symbol, String tokenIcon) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().swapTokenList(
                SpUtils.getName(),
                new BaseObserver<SwapTokenListResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SwapTokenListResp swapTokenListResp) {
                        // Whatever stable tokens the server lists are replaced by a one-item list
                        // built from the arguments, with both name and symbol set to symbol. For
                        // example, a call with symbol "X" leaves the view exactly one stable
                        // token, named "X" with symbol "X".
                        List<SwapTokenListResp.TokensBean> tokensBeans = new ArrayList<>();
                        tokensBeans.add(SwapTokenListResp.TokensBean.builder()
                                .name(symbol).symbol(symbol).tokenIcon(tokenIcon).build());

                        // 替换列表中的数据为限定的一条
                        swapTokenListResp.setStableTokens(tokensBeans);
                        MvpRef.get().setSwapTokenList(swapTokenListResp);
                    }
                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void swap(String tokenASymbol, String tokenBSymbol, double swapAmount) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().swap(
                ExchangeSwapReq.builder()
                        .userId(SpUtils.getName())
                        .tokenASymbol(tokenASymbol)
                        .tokenBSymbol(tokenBSymbol)
                        .swapAmount(swapAmount)
                        .build(),
                new BaseObserver<ExchangeSwapResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(ExchangeSwapResp exchangeSwapResp) {
                        // Success is reported only after RxTool waits 3000 ms. The overlay stays
                        // open for that time because onComplete is empty; swapSuccess and
                        // disLoadings run together once the delay ends.
                        RxTool.delayToDo(3000L, new OnSimpleListener() {
                            @Override
                            public void doSomething() {
                                MvpRef.get().swapSuccess(exchangeSwapResp);
                                MvpRef.get().disLoadings();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the overlay right away, after the base observer's
                        // handling, because no delayed callback will run to close it.
                        super.onError(e);
                        MvpRef.get().disLoadings();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDacToeknSwap(String tokenASymbol, String tokenBSymbol, String tokenSymbol) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().getDacToeknSwap(tokenASymbol, tokenBSymbol, tokenSymbol, new BaseObserver<ExchangeRateInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            @Override
            public void onNext(ExchangeRateInfo exchangeRateInfo) {
                MvpRef.get().setTokenBalance(exchangeRateInfo.getTokenBalance());
                MvpRef.get().setExchangeRate(tokenASymbol, tokenBSymbol, exchangeRateInfo.getExchangeRate().getRate());
            }
            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getTokenFreezeStatus(String userId, String symbol, boolean isStableToken) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().getTokenFreezeStatus(userId, symbol, new BaseObserver<MyTokenStatusResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyTokenStatusResp myTokenStatusResp) {
                MvpRef.get().setMyTokenStatus(myTokenStatusResp.isFreeze(),  isStableToken);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
