/*
 * Receives a request's outcome: either the parsed response envelope or an error message.
 */
package io.nekohasekai.sagernet.http;

public interface RequestCallback {
    // 请求成功回调
    void onSuccess(ResponseData data);

    // 请求失败回调
    void onError(String msg);
}
