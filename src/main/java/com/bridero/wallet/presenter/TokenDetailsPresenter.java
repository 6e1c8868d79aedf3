/*
 * Feeds the token detail screen with the user's balance for one symbol and a page of that token's
 * transfer history. The two requests are independent, and each is registered through
 * addDisposable. Each one ends the view's refresh or load-more state in its own onComplete.
 */
package com.bridero.wallet.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.AccountTransferHistoryResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.api.WallectClient;
import com.bridero.wallet.contacts.TokenDetailsConacts;

import io.reactivex.disposables.Disposable;

public class TokenDetailsPresenter extends BasePresenter<TokenDetailsConacts.View> implements TokenDetailsConacts.ITokenDetailsPre {

    public TokenDetailsPresenter(TokenDetailsConacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getTokenBalance(String tokenSymbol) {
        // The balance is read for the user id from SpUtils.getName(), not for a caller-supplied
        // account.
        WallectClient.getInstance().tokenBalance(SpUtils.getName(),tokenSymbol, new BaseObserver<TokenBalanceResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TokenBalanceResp tokenBalanceResp) {
                MvpRef.get().setTokenBalanceData(tokenBalanceResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getTransferHistory(String symbol, PageInfo pageInfo) {
        // Paging is read from pageInfo as given; this presenter never advances current, so the
        // caller must update it before loading the next page.
        WallectClient.getInstance().transferHistory(SpUtils.getName(),symbol, pageInfo.current, pageInfo.pageSize ,new BaseObserver<AccountTransferHistoryResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AccountTransferHistoryResp data) {
                MvpRef.get().setTransferHistory(data);
            }

            @Override
            public void onComplete() {
                // If a refresh issues both requests, finishRefreshLoadMore is called once for each
                // request that completes.
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }
}
