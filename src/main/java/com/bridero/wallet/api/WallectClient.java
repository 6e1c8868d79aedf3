/*
 * Eager singleton that builds the Retrofit WallectApi once, at class initialization, from the
 * shared RetrofitClient, and exposes thin wrappers around a subset of its calls. Each wrapper
 * invokes the API method, composes a new DefaultTransformer and subscribes the caller's
 * BaseObserver. The request therefore starts immediately, and results or errors arrive only
 * through that observer. Endpoints without a wrapper are reached through getApi(), where callers
 * must compose and subscribe themselves.
 */
package com.bridero.wallet.api;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.model.resp.AccountTransferHistoryResp;
import com.syvivio.libcommon.model.resp.AssetsResp;
import com.syvivio.libcommon.model.resp.ExchangeRateResp;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.MyTokenStatusResp;
import com.syvivio.libcommon.model.resp.RewardResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.model.resp.TransferResp;
import com.syvivio.libcommon.model.resq.ExchangeSwapReq;
import com.syvivio.libcommon.model.resq.RewardCollectReq;
import com.syvivio.libcommon.model.resq.TransferReq;

public class WallectClient {

    private WallectApi api;

    /**
     * Created during class loading, so RetrofitClient must be usable before getInstance() is first
     * called.
     */
    private static final WallectClient ourInstance = new WallectClient();

    public static WallectClient getInstance() {
        return ourInstance;
    }

    /**
     * Raw interface for endpoints not wrapped below; calls made through it skip DefaultTransformer
     * unless the caller composes it.
     */
    public WallectApi getApi() {
        return api;
    }

    /**
     * Private, so the single static instance above is the only one.
     */
    private WallectClient() {
        api = RetrofitClient.getInstance().createApiClient(WallectApi.class);
    }

    public void assest(String userId, int current,
                       int pageSize, String symbol,
                       BaseObserver<AssetsResp> observer) {
        // A fresh transformer is composed for each call; the final subscribe is what actually
        // sends the request.
        api.assest(userId, current, pageSize, symbol)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }


    public void rewardList(String userId, BaseObserver<RewardResp> observer) {
        api.rewardList(userId)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void rewardCollect(RewardCollectReq req, BaseObserver<RewardResp> observer) {
        api.rewardCollect(req)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void transferHistory(String userId, String symbol,
                                int current, int pageSize,
                                BaseObserver<AccountTransferHistoryResp> observer){
        api.transferHistory(userId, symbol, current, pageSize)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }


    public void swap(ExchangeSwapReq req,BaseObserver<ExchangeSwapResp> observer){
        api.swap(req)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void getTokenFreezeStatus(String userId,
                                     String symbol,
                                     BaseObserver<MyTokenStatusResp> observer){
        api.getTokenFreezeStatus(userId,symbol)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void swapTokenList(String userId, BaseObserver<SwapTokenListResp> observer){
        api.swapTokenList(userId)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void tokenBalance(String userId,
                             String tokenSymbol,
                             BaseObserver<TokenBalanceResp> observer){
        // Resolves to the GET overload that takes userId and tokenSymbol as queries.
        api.tokenBalance(userId,tokenSymbol)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void exchangeRate(String tokenASymbol,
                             String tokenBSymbol,
                         BaseObserver<ExchangeRateResp> observer){
        // No userId is sent; the request carries only the two symbols.
        api.exchangeRate(tokenASymbol, tokenBSymbol)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void transfer(TransferReq req, BaseObserver<TransferResp> observer){
        api.transfer(req)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }


    public void exchangeMyTokens(
            String userId,
            BaseObserver<SwapTokenListResp> observer){
        // Returns the same SwapTokenListResp type as swapTokenList, but from the myTokens path.
        api.exchangeMyTokens(userId)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }
}
