/*
 * Singleton facade over ApiServer: each method issues one request and subscribes the caller's
 * observer to it. JSON calls are composed with DefaultTransformer before reaching a BaseObserver.
 * The download runs on the IO scheduler, delivers on the Android main thread and passes through
 * DownloadTransformer, which turns the ResponseBody Observable into one of String for the caller's
 * Observer.
 */
package com.syvivio.libcommon.api;

import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.api.transform.DownloadTransformer;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.model.resp.SendSmsResp;
import com.syvivio.libcommon.model.resq.SendSmsResq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommonClient {

    /**
     * Created eagerly when the class loads, so the api field below is also built then through
     * RetrofitClient.
     */
    private static final CommonClient ourInstance = new CommonClient();

    public static CommonClient getInstance() {
        return ourInstance;
    }

    /**
     * One ApiServer proxy is shared by every call this client makes.
     */
    private ApiServer api = RetrofitClient.getInstance().createApiClient(ApiServer.class);

    private CommonClient() {
    }

    public void listProposal(Map<Object, Object> map, BaseObserver<ProposalResp> observer) {
        api.listProposal(map)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    public void accountProfile(String userId, BaseObserver<AccountProfileResp> observer) {
        api.accountProfile(userId)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }

    /**
     * Unlike the JSON methods, this one sets its schedulers here, before compose, instead of
     * leaving them to the transformer.
     */
    public void downloadFileUrl(String url, Observer<String> observable) {
        api.downloadFileUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new DownloadTransformer<>())
                .subscribe(observable);
    }

    public void sendSms(SendSmsResq sendSmsResq, BaseObserver<SendSmsResp> observer) {
        api.sendSms(sendSmsResq)
                .compose(new DefaultTransformer<>())
                .subscribe(observer);
    }
}
