package com.jalnonor.charitypharmacy.net.handler;

/**
 * 请求结果回调：返回的 JSON 按子类的泛型 T 用 Gson 解析，两个回调都在主线程
 * （new GsonResponseHandler<XxxBean>() {...}，T 由 MyOkHttp 从匿名子类的泛型父类读取）
 */
public abstract class GsonResponseHandler<T> {

    /**
     * Never called with a null response; an empty body goes to onFailure.
     */
    public abstract void onSuccess(int statusCode, T response);

    public abstract void onFailure(int statusCode, String error_msg);

}
