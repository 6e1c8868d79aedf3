/*
 * Lazily created holder of the one Retrofit instance used to build API interfaces. Its OkHttp
 * client runs two interceptors in order. The first redirects any request whose host or port
 * differs from the configured server; then AccessTokenInterceptor runs, so it sees the already
 * rewritten address. The server address is read once, when the client is constructed.
 */
package com.syvivio.libcommon.api;

import com.syvivio.libcommon.api.interceptor.AccessTokenInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务器地址取自系统属性 app.server；其他主机的绝对地址（如版本文件）也改发到该服务器，路径不变
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private final Retrofit retrofit;

    /**
     * Synchronized so that concurrent first calls cannot build two clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public static String getBaseUrl() {
        // The fallback applies whenever the property is unset. Changing the property later does
        // not affect the client, which was built from the earlier value.
        return System.getProperty("app.server", "http://127.0.0.1:8080/");
    }

    private RetrofitClient() {
        // HttpUrl.get throws IllegalArgumentException for a malformed app.server value, which
        // fails construction.
        final HttpUrl server = HttpUrl.get(getBaseUrl());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // Only host and port are compared, so a request differing in scheme alone is
                    // not rewritten. When the rewrite does happen, path and query are kept and
                    // only scheme, host and port are replaced.
                    if (!url.host().equals(server.host()) || url.port() != server.port()) {
                        url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new AccessTokenInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call creates a new proxy for the interface on top of the shared Retrofit.
     */
    public <T> T createApiClient(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
