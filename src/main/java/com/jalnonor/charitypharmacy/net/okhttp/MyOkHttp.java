/*
 * Sends form POSTs and multipart uploads asynchronously through one OkHttpClient and one Gson,
 * both reached through get(). post and upload each build a request body and pass it to enqueue.
 * enqueue parses the url, queues the call and turns the outcome into a handler callback posted to
 * the main thread. That callback is either onSuccess with the parsed object, or onFailure with a
 * status code and a message; the status is 0 when no HTTP response arrived. The type Gson parses
 * into comes from the handler's generic superclass.
 */
package com.jalnonor.charitypharmacy.net.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：表单 POST 和文件上传（异步），结果用 Gson 解析后在主线程回调
 */
public class MyOkHttp {

    /**
     * Created lazily by get(). Every caller then shares the same client and its connection pool.
     */
    private static MyOkHttp myOkHttp;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Gson gson = new Gson();

    private MyOkHttp() {
    }

    /**
     * The method is synchronized, so two threads calling it for the first time still get one
     * instance.
     */
    public static synchronized MyOkHttp get() {
        if (myOkHttp == null) {
            myOkHttp = new MyOkHttp();
        }
        return myOkHttp;
    }

    /**
     * 表单 POST（UTF-8），params 可以为 null
     */
    public <T> void post(Context context, String url, Map<String, String> params, GsonResponseHandler<T> handler) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
        }
        enqueue(url, builder.build(), handler);
    }

    /**
     * multipart/form-data 上传：files 的 key 是表单字段名，文件名用文件自己的名字
     */
    public <T> void upload(Context context, String url, Map<String, String> params, Map<String, File> files, GsonResponseHandler<T> handler) {
        // Each file becomes a part named by its map key, carrying the file's own name and an
        // octet-stream body. For example, key "pfeedpic0" with the file a.jpg gives a part
        // "pfeedpic0" whose filename is "a.jpg".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        enqueue(url, builder.build(), handler);
    }

    private <T> void enqueue(String url, RequestBody body, final GsonResponseHandler<T> handler) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text that is not an http or https URL, such as "". That
        // is reported with status 0 and the url in the message.
        if (httpUrl == null) {
            sendFailure(handler, 0, "请求地址无效：" + url);
            return;
        }
        Request request = new Request.Builder().url(httpUrl).post(body).build();
        // OkHttp runs these callbacks on its own background thread, so every result below is
        // handed to the main looper.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Status 0 marks that no HTTP response exists, for example after a timeout or a
                // refused connection.
                sendFailure(handler, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int statusCode = response.code();
                // isSuccessful means a code from 200 to 299. A 500 reply becomes onFailure(500,
                // "500 " plus the reason phrase), and the unread body is closed first.
                if (!response.isSuccessful()) {
                    response.close();
                    sendFailure(handler, statusCode, statusCode + " " + response.message());
                    return;
                }
                final T result;
                try {
                    // string() reads the whole body and closes it. The target type is the
                    // handler's T, for example BaseDataBean for a
                    // GsonResponseHandler<BaseDataBean>.
                    result = gson.fromJson(response.body().string(), responseType(handler));
                } catch (IOException | JsonParseException e) {
                    sendFailure(handler, statusCode, e.toString());
                    return;
                }
                // Gson returns null for an empty body. A 200 reply with no content therefore ends
                // in onFailure, not in onSuccess(null).
                if (result == null) {
                    sendFailure(handler, statusCode, "返回内容为空");
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(statusCode, result);
                    }
                });
            }
        });
    }

    /**
     * T of new GsonResponseHandler<T>() {...}
     */
    private static Type responseType(GsonResponseHandler<?> handler) {
        // The handler's class must directly extend GsonResponseHandler with a concrete type
        // argument, as an anonymous new GsonResponseHandler<X>() {} does. Otherwise the cast or
        // the lookup fails.
        return ((ParameterizedType) handler.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private static void sendFailure(final GsonResponseHandler<?> handler, final int statusCode, final String error_msg) {
        // The failure is posted even when the caller is already on the main thread. For an invalid
        // url, onFailure therefore runs after post() or upload() has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(statusCode, error_msg);
            }
        });
    }

}
