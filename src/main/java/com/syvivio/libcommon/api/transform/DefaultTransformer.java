/*
 * Applied with compose to API calls that return BaseModel. Subscribers then receive only the
 * payload, an APIException, or a bare completion.
 */
package com.syvivio.libcommon.api.transform;

import com.syvivio.libcommon.api.APIException;
import com.syvivio.libcommon.api.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程，结果回到主线程；ret为1时取出data，否则抛出APIException
 */
public class DefaultTransformer<T> implements ObservableTransformer<BaseModel<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseModel<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(model -> {
                    if (model.getRet() != 1) {
                        // Example: ret 0 with errmsg "x" becomes onError with an APIException
                        // whose getCode is 0 and message is "x".
                        return Observable.error(new APIException(model.getRet(), model.getErrmsg()));
                    }
                    // RxJava不能发射null：没有data时直接完成
                    return model.getData() == null ? Observable.<T>empty() : Observable.just(model.getData());
                });
    }
}
