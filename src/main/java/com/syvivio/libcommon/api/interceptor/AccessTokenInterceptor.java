/*
 * OkHttp interceptor that attaches an Authorization bearer header to every outgoing request before
 * passing it down the chain. The token is read from SpUtils on each request, so a newly saved
 * token applies to the next call.
 */
package com.syvivio.libcommon.api.interceptor;

import com.syvivio.libcommon.utils.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义拦截器
 */
public class AccessTokenInterceptor implements Interceptor {

    private static final String TAG = AccessTokenInterceptor.class.getName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> headersMap = new HashMap<>(1);
        headersMap.put("Authorization", "Bearer " + SpUtils.getToken());
        Request originalRequest = chain.request(); //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        // headers(...) replaces the whole header set, so any headers the request already carried
        // are dropped and only Authorization remains. The URL is rebuilt unchanged.
        Request request = originalRequest.newBuilder()
                .headers(Headers.of(headersMap))
                .url(originalRequest.url().newBuilder().build())
                .build();
        return chain.proceed(request);

    }
}
