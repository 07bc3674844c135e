package io.nekohasekai.sagernet.http

interface RequestCallback {
    // 请求成功回调
    fun onSuccess(data: ResponseData?)

    // 请求失败回调
    fun onError(msg: String?)
}
