/*
 * Loads one page of the token exchange list for a time period and passes it to the view. The
 * view's refresh or load-more state is closed when the request stream completes.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.TokenConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.ExchangeTokenResp;
import com.syvivio.libcommon.utils.PageInfo;

import io.reactivex.disposables.Disposable;

public class TokenPresenter extends BasePresenter<TokenConacts.View> implements TokenConacts.IToeknPre {



    public TokenPresenter(TokenConacts.View view, Context context) {
        super(view, context);
    }

    /**
     * pageInfo must not be null, since its current and pageSize fields are read as the call is
     * built. timePeriod is passed through unchanged, and no loading state is shown.
     */
    @Override
    public void getTokenList(String timePeriod, PageInfo pageInfo) {
        DacClient.getInstance().tokenList(timePeriod, pageInfo.current, pageInfo.pageSize, new BaseObserver<ExchangeTokenResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ExchangeTokenResp data) {
               MvpRef.get().setTokenList(data);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }
}
