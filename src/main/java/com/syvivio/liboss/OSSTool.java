/*
 * Uploads a local file with an async OkHttp POST to the app's base URL, parses the JSON reply, and
 * reports the resulting address through a callback. Successful uploads are recorded in a static
 * map keyed by local path, which getImgUrl reads back; all instances share that map and one static
 * client.
 */
package com.syvivio.liboss;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvivio.libcommon.api.RetrofitClient;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储SDK的替代（存储服务无法获得）：文件上传改为 POST {server}oss/upload?type=&name=，
 * 请求体为文件内容，返回 {"ret":1,"errmsg":"success","data":"<文件地址>"}。server 与 RetrofitClient 相同
 */
public class OSSTool {

    /**
     * One client shared by all uploads so connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    // 本地路径 -> 上传后的地址
    private static final Map<String, String> urls = new ConcurrentHashMap<>();

    public interface OssCallback {
        void onSuccess(String urlPath);

        void onFail(Exception e);
    }

    /**
     * Each call returns a new instance, but all of them share the static client and map.
     */
    public static OSSTool newInstance(Context context) {
        return new OSSTool();
    }

    /**
     * @param type 1 图片 2 视频 3 音频；回调在网络线程
     */
    public void upload(int type, final String localPath, final OssCallback callback) {
        // Only the file name, not its directory, is sent as the name parameter.
        File file = new File(localPath);
        HttpUrl url = HttpUrl.get(RetrofitClient.getBaseUrl()).newBuilder()
                .addPathSegments("oss/upload")
                .addQueryParameter("type", String.valueOf(type))
                .addQueryParameter("name", file.getName())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.get("application/octet-stream"), file))
                .build();
        // enqueue returns at once; both callbacks run on OkHttp's background threads, not the UI
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status goes to onFail via the catch below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // Any ret other than 1 fails with the server's errmsg as the message.
                    if (json.get("ret").getAsInt() != 1) {
                        throw new IOException(json.get("errmsg").getAsString());
                    }
                    String urlPath = json.get("data").getAsString();
                    // Recorded only on success; uploading the same path again overwrites the
                    // earlier address.
                    urls.put(localPath, urlPath);
                    callback.onSuccess(urlPath);
                } catch (Exception e) {
                    callback.onFail(e);
                } finally {
                    // Closed in finally so the response is released on every path, including parse
                    // errors.
                    response.close();
                }
            }
        });
    }

    /**
     * 已上传文件的地址；未上传过时返回本地路径
     */
    public static String getImgUrl(String localPath) {
        // Falls back to the local path, so callers always get a non-null value for a non-null
        // path.
        String url = urls.get(localPath);
        return url != null ? url : localPath;
    }
}
