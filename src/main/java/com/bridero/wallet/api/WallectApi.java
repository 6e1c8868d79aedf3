/*
 * Declares the wallet's HTTP endpoints for Retrofit, which generates the implementation. Each
 * method returns a cold RxJava Observable that sends its request only when subscribed and emits
 * the response wrapped in BaseModel. Reads of assets, rewards, history, balances and rates are
 * mostly GETs with query parameters. State-changing calls such as swap, transfer and reward
 * collection send a request body with POST. WallectClient wraps some of these with a shared
 * transformer; the rest can be reached through WallectClient.getApi().
 */
package com.bridero.wallet.api;

import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.model.resp.AccountTokenResp;
import com.syvivio.libcommon.model.resp.AccountTransferHistoryResp;
import com.syvivio.libcommon.model.resp.AssetsResp;
import com.syvivio.libcommon.model.resp.ExchangeRateResp;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.ForSwapResp;
import com.syvivio.libcommon.model.resp.HistorySymbolResp;
import com.syvivio.libcommon.model.resp.MyTokenStatusResp;
import com.syvivio.libcommon.model.resp.RewardResp;
import com.syvivio.libcommon.model.resp.StableTokensResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.model.resp.TransFerHistoryResp;
import com.syvivio.libcommon.model.resp.TransferResp;
import com.syvivio.libcommon.model.resq.ExchangeSwapReq;
import com.syvivio.libcommon.model.resq.RewardCollectReq;
import com.syvivio.libcommon.model.resq.TransferReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WallectApi {

    @GET("/v1/exchange/assets")
    Observable<BaseModel<AssetsResp>> assest(@Query("userId") String userId,
                                             @Query("current") int current,
                                             @Query("pageSize") int pageSize,
                                             @Query("symbol") String symbol);

    @GET("/v1/dac/reward/list")
    Observable<BaseModel<RewardResp>> rewardList(@Query("userId") String userId);

    @POST("/v1/dac/reward/collect")
    Observable<BaseModel<RewardResp>> rewardCollect(@Body RewardCollectReq req);

    @GET("/v1/account/tokens")
    Observable<BaseModel<AccountTokenResp>> accountToken(@Query("userId") String userId,
                                                         @Query("symbol") String symbol,
                                                         @Query("current") int current,
                                                         @Query("pageSize") int pageSize);
    /**
     * Shares its path with transFerHistory below, which sends no userId and parses the reply as a
     * different response type.
     */
    @GET("/v1/account/transferHistory")
    Observable<BaseModel<AccountTransferHistoryResp>> transferHistory(@Query("userId") String userId,
                                                                      @Query("symbol") String symbol,
                                                                      @Query("current") int current,
                                                                      @Query("pageSize") int pageSize);


    @GET("/v1/exchange/stableTokens")
    Observable<BaseModel<StableTokensResp>> stableTokens();


    @GET("/v1/exchange/myTokens")
    Observable<BaseModel<SwapTokenListResp>> exchangeMyTokens(@Query("userId") String userId);

    @POST("/v1/exchange/swap")
    Observable<BaseModel<ExchangeSwapResp>> swap(@Body ExchangeSwapReq req);

    @GET("/v1/dac/tokenFreeze")
    Observable<BaseModel<MyTokenStatusResp>> getTokenFreezeStatus(@Query("userId") String userId,
                                                                  @Query("symbol")String symbol);

    @GET("/v1/exchange/tokenListCanSwap")
    Observable<BaseModel<SwapTokenListResp>> swapTokenList(@Query("userId") String userId);

    @GET("/v1/exchange/tokenBalance")
    Observable<BaseModel<TokenBalanceResp>> tokenBalance(@Query("userId") String userId,
                                                         @Query("tokenSymbol")String tokenSymbol);

    /**
     * The same path is also declared as a POST in getExchangeRate, which takes its arguments in a
     * body map instead of queries.
     */
    @GET("/v1/exchange/rate")
    Observable<BaseModel<ExchangeRateResp>> exchangeRate(@Query("tokenASymbol") String tokenASymbol,
                                                         @Query("tokenBSymbol")String tokenBSymbol);

    @POST("/v1/exchange/rate")
    Observable<BaseModel<ExchangeRateResp>> getExchangeRate(@Body Map<Object,Object> map);

    @POST("/v1/exchange/transfer")
    Observable<BaseModel<TransferResp>> transfer(@Body TransferReq req);

    /**
     * Same path as transferHistory, but without the userId query and with TransFerHistoryResp as
     * the parsed type.
     */
    @GET("/v1/account/transferHistory")
    Observable<BaseModel<TransFerHistoryResp>> transFerHistory(@Query("symbol") String symbol,
                                                               @Query("current") int current,
                                                               @Query("pageSize") int pageSize);

    /**
     * Paths from here on lack the /v1 prefix; with a leading slash, Retrofit resolves them from
     * the host root, so they do not share any path segment of the base URL.
     */
    @POST("/account/history/symbol")
    Observable<BaseModel<HistorySymbolResp>> historySymbol(@Body Map<Object,Object> map);

    @POST("/exchange/tokenBalancesForSwap")
    Observable<BaseModel<ForSwapResp>> forSwap(@Body Map<Object,Object> map);

    /**
     * Overloads the GET tokenBalance above; WallectClient.tokenBalance(String, String, observer)
     * calls the GET form, not this POST one.
     */
    @POST("/exchange/getOneTokenBalance")
    Observable<BaseModel<TokenBalanceResp>> tokenBalance(@Body Map<Object,Object> map);
    
    /**
     * Returns the payload as a plain list of strings rather than as a dedicated response class.
     */
    @POST("/exchange/getSystemStableTokenList")
    Observable<BaseModel<List<String>>> getSystemStableTokenList();
}
