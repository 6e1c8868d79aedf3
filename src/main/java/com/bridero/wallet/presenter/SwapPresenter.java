/*
 * Drives the swap screen. It lists swappable tokens, fetches a balance together with an A-to-B
 * exchange rate, submits a swap and checks whether a token is frozen. Each call registers its
 * subscription through addDisposable and pushes the result to the view. The three calls that show
 * a loading indicator dismiss it in onComplete.
 */
package com.bridero.wallet.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.ExchangeRateInfo;
import com.syvivio.libcommon.model.resp.ExchangeRateResp;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.MyTokenStatusResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.model.resq.ExchangeSwapReq;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.api.WallectClient;
import com.bridero.wallet.contacts.SwapConacts;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

public class SwapPresenter extends BasePresenter<SwapConacts.View> implements SwapConacts.ISwapPre {
    public SwapPresenter(SwapConacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getSwapTokenList() {
        // No loading indicator is shown for the token list, so its empty onComplete has nothing to
        // dismiss.
        WallectClient.getInstance().swapTokenList(SpUtils.getName(),new BaseObserver<SwapTokenListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SwapTokenListResp swapTokenListResp) {
                MvpRef.get().setSwapTokenList(swapTokenListResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getExchangeRate(String tokenASymbol, String tokenBSymbol,String tokenSymbol) {
        MvpRef.get().showLoadings();
        // zip waits until both requests have emitted and pairs their items by position into one
        // ExchangeRateInfo, so the view gets balance and rate together; if either request errors,
        // the combined stream errors and neither value is delivered.
        Observable.zip(WallectClient.getInstance().getApi()
                .tokenBalance(SpUtils.getName(),tokenSymbol)
                .compose(new DefaultTransformer<>()),WallectClient.getInstance().getApi()
                .exchangeRate(tokenASymbol,tokenBSymbol)
                .compose(new DefaultTransformer<>()),new BiFunction<TokenBalanceResp, ExchangeRateResp, ExchangeRateInfo>() {
            @Override
            public ExchangeRateInfo apply(TokenBalanceResp tokenBalanceResp, ExchangeRateResp exchangeRateResp) throws Exception {
                return ExchangeRateInfo.builder().exchangeRate(exchangeRateResp).tokenBalance(tokenBalanceResp).build();
            }
        }).subscribe(new BaseObserver<ExchangeRateInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ExchangeRateInfo exchangeRateInfo) {
                MvpRef.get().setTokenBalance(exchangeRateInfo.getTokenBalance());
                // The rate is passed along with the symbols it was requested for, so the view can
                // tie it to that pair.
                MvpRef.get().setExchangeRate(tokenASymbol,tokenBSymbol,exchangeRateInfo.getExchangeRate().getRate());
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
        WallectClient.getInstance().swap(ExchangeSwapReq.builder()
                .userId(SpUtils.getName())
                .tokenASymbol(tokenASymbol)
                .tokenBSymbol(tokenBSymbol)
                .swapAmount(swapAmount)
                .build(),new BaseObserver<ExchangeSwapResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ExchangeSwapResp exchangeSwapResp) {
                MvpRef.get().swapSuccess(exchangeSwapResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    @Override
    public void getTokenFreezeStatus(String userId, String symbol) {
        MvpRef.get().showLoadings();
        WallectClient.getInstance().getTokenFreezeStatus(userId,symbol,new BaseObserver<MyTokenStatusResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            @Override
            public void onNext(MyTokenStatusResp myTokenStatusResp) {
                MvpRef.get().setMyTokenStatus(myTokenStatusResp.isFreeze());
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
