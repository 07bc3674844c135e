/*
 * Sends HTTP calls to the backend through one shared OkHttpClient and reports results to a
 * RequestCallback asynchronously. getAsync, postAsync and postRowAsync all hand their responses to
 * analyzeResponseData, which parses the body as ResponseData. It routes code 0 to onSuccess, 401
 * to refreshToken, and any other code to onError. refreshToken posts the stored refresh token,
 * saves the new token pair in DataStore and replays the original request through the method it
 * came from. Small helpers build a Basic auth header, random strings and a salted MD5 hex digest.
 */
package io.nekohasekai.sagernet.http

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ktx.app
import io.nekohasekai.sagernet.ui.LoginActivity
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays
import java.util.Base64
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object HttpRequest {

    //上报用户行为事件
    fun reportUserEvent(click: String,account: String) {
        val clientInfoObj = JSONObject()
        clientInfoObj.put("lineId", DataStore.proxyUUID)
        clientInfoObj.put("lineType", DataStore.lineType)



        val eventParamObj = JSONObject()
        eventParamObj.put("behavior", click)
        eventParamObj.put("logContent", account)
        // Only LAUNCH_APP events omit eventParam, so they carry no line id or line type.
        if ("LAUNCH_APP" != click) eventParamObj.put("eventParam", clientInfoObj)
        eventParamObj.put("logType", "BEHAVIOR")

        // With a null context, a 401 can still trigger a token refresh, but it can never open the
        // login screen.
        postAsync(null, "/api/ec/event/event", eventParamObj, object : RequestCallback{
            override fun onError(msg: String?) {
            }

            override fun onSuccess(data: ResponseData?) {
            }

        })
    }

    /**
     * Every request method uses this client except getCountryDataAsync, which builds its own, so
     * only these calls pass through LoggingInterceptor.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS) // 连接超时时间
        .readTimeout(10, TimeUnit.SECONDS)    // 读取超时时间
        .writeTimeout(10, TimeUnit.SECONDS)   // 写入超时时间
        .addInterceptor(LoggingInterceptor())
        .build()


    /**
     * Every path argument is appended to this value; because it is a var, changing it redirects
     * all later calls.
     */
    var Base_Url: String = "https://app.backend.example"

    // IP 归属地查询地址
    var IpLookup_Url: String = "https://api.ip138.com/ip/?token=YOUR_IP138_TOKEN"


    /****
     * get 异步请求
     *
     * @param context
     * @param path
     * @param callback
     */
    fun getAsync(
        context: Context?,
        path: String,
        callback: RequestCallback
    ) {
        // Only a Chinese default locale maps to zh-CN; any other language, for example fr, falls
        // back to en-US.
        var language = "en-US"
        if (Locale.getDefault().language == "zh")  {
            language = "zh-CN"
        }
        val request: Request = Request.Builder().url(Base_Url + path)
            .addHeader("Accept-Language", language)
            .addHeader("tenant-id", "163")
            .addHeader("terminal-type", "ANDROID")
            .addHeader("terminal-info", DataStore.clientInfo)
            .addHeader("Authorization", DataStore.userToken)
            .build()
        Log.e("httprequest", "getAsync: $path")
        // enqueue returns at once and the callbacks run on OkHttp's dispatcher threads, not the
        // main thread, so callers must switch threads before touching UI.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A null exception message becomes the text null here.
                val errorMessage = e.message.toString()
                // Failures whose message contains one of these three phrases are only logged, and
                // the callback is never called for them; any other IOException goes to onError.
                if (!(errorMessage.contains("Connection reset") ||
                            errorMessage.contains("Failed to connect") ||
                            errorMessage.contains("Unable to resolve")
                            )
                ) {
                    callback.onError(e.message.toString())
                }
                Log.e("HttpRequest", "Get-onFailure === $e")
            }

            override fun onResponse(call: Call, response: Response) {
                analyzeResponseData(context, path, null, response, callback)
            }
        })
    }


    /****
     * post 异步请求
     *
     * @param context
     * @param path
     * @param jsonObj
     * @param callback
     */
    fun postAsync(
        context: Context?,
        path: String,
        jsonObj: JSONObject,
        callback: RequestCallback
    ) {
        var language = "en-US"
        if (Locale.getDefault().language == "zh") {
            language = "zh-CN"
        }
        // The same jsonObj is passed on to analyzeResponseData, so a 401 can resend it unchanged
        // after a refresh.
        val requestBody: RequestBody =
            jsonObj.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        val request: Request = Request.Builder().url(Base_Url + path)
            .method("POST", requestBody)
            .addHeader("Accept-Language", language)
            .addHeader("tenant-id", "163")
            .addHeader("terminal-type", "ANDROID")
            .addHeader("terminal-info", DataStore.clientInfo)
            .addHeader("Authorization", DataStore.userToken)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("HttpRequest", "Post-onFailure === " + e.message)
                callback.onError(e.message.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                Log.e("httprequest", "回调数据")
                analyzeResponseData(context, path, jsonObj, response, callback)
            }
        })
    }


    /***
     * multipart 表单请求
     *
     */
    fun postAsyncMultipart() {
        //创建文件
        val file = File(android.os.Environment.getExternalStorageDirectory(), "1.png")
        // The random UUID serves as the multipart boundary that separates the parts.
        val requestBody: RequestBody = MultipartBody.Builder(UUID.randomUUID().toString()) //设置类型
            .setType(MultipartBody.FORM) //设置表单字段和参数
            .apply {
                listOf(
                    MultipartBody.Part.createFormData(
                        "userId",
                        null,
                        "123456".toByteArray().toRequestBody()
                    ),
                    MultipartBody.Part.createFormData(
                        "key",
                        null,
                        "55555".toByteArray().toRequestBody()
                    ),
                    MultipartBody.Part.createFormData(
                        "file",
                        "file.png",
                        file.asRequestBody("application/octet-stream".toMediaType())
                    )
                ).forEach { addPart(it) }
            }.build()
        // Unlike getAsync and postAsync, this request sends no auth, language or terminal headers,
        // and its result only goes to the log.
        val request: Request = Request.Builder().url(Base_Url + "/userApi/portal/login.do")
            .method("POST", requestBody)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("HttpRequest", "onFailure === " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads and closes the body, so the body can be read only once.
                Log.e("HttpRequest", "onResponse === " + response.body?.string())
            }
        })
    }

    /**
     * Posts a form with only the Authorization header. requestBody is passed on, so a 401 retry
     * can resend the same form.
     */
    fun postRowAsync(
        context: Context?,
        path: String,
        requestBody: FormBody,
        callback: RequestCallback
    ) {
        client.newCall(
            Request.Builder()
                .url(Base_Url + path)
                .post(requestBody)
                .addHeader("Authorization", DataStore.userToken)
                .build()
        )
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onError(e.message.toString())
                }

                override fun onResponse(call: Call, response: Response) {
                    analyzeResponseData(context, path, null, response, callback, requestBody)
                }
            })
    }

    fun getCountryDataAsync(callback: RequestCallback) {

        // This separate client adds a 10 second callTimeout that bounds the whole call, and it has
        // no logging interceptor.
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS) // 连接超时时间
            .readTimeout(10, TimeUnit.SECONDS)    // 读取超时时间
            .writeTimeout(10, TimeUnit.SECONDS)   // 写入超时时间
            .callTimeout(10, TimeUnit.SECONDS)   // 超时时间
            .build()
        val request = Request.Builder()
            .url(IpLookup_Url)
            .build()
        client.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(app.getString(R.string.network_error_message))
            }

            override fun onResponse(call: Call, response: Response) {
                val res = response.body?.string().orEmpty()
                // A body that names the mainland but none of the three listed regions goes to
                // onError with an empty message. Network failures, by contrast, carry the
                // localized error text, so callers can tell the two cases apart.
                if (res.contains("中国") && !res.contains("香港") && !res.contains("台湾") && !res.contains("澳门")) {
                    callback.onError("")
                } else {

                    val gson = Gson()
                    // A parse failure or a null result goes to onError; otherwise the whole map is
                    // wrapped in ResponseData(data).
                    val data = runCatching { gson.fromJson(res, Map::class.java) as Map<Any, Any> }.getOrNull()
                        ?: return callback.onError(app.getString(R.string.network_error_message))
                    val resultData = ResponseData(data)
                    callback.onSuccess(resultData)
                }
            }
        })
    }

    fun refreshToken(
        context: Context?,
        path: String,
        jsonObj: JSONObject?,
        callback: RequestCallback,
        formBody: FormBody? = null
    ) {
        // The refresh token travels as a query parameter, with an empty JSON object as the body.
        postAsync(context, "/admin-api/system/auth/refresh-token?refreshToken=" + DataStore.userRefreshToken, JSONObject(), object : RequestCallback {
            override fun onSuccess(data: ResponseData?) {
                // This expects data.data to be a map holding accessToken and refreshToken; a
                // missing key is stored as the text null.
                val map = data?.data as Map<*, *>
                DataStore.isLogin = true
                DataStore.userToken = map["accessToken"].toString()
                DataStore.userRefreshToken = map["refreshToken"].toString()
                // formBody is checked first, because form requests also arrive with a null
                // jsonObj. If neither is set, the original request was a GET.
                if (null != formBody) {
                    postRowAsync(context, path, formBody, callback)
                } else if (null == jsonObj) {
                    getAsync(context, path, callback)
                } else {
                    postAsync(context, path, jsonObj, callback)
                }
            }

            // A failed refresh never reaches the original callback; it only opens LoginActivity,
            // and only when a context exists.
            override fun onError(msg: String?) {
                if (context != null) {
                    val loginIntent = Intent(context, LoginActivity::class.java)
                    context.startActivity(loginIntent)
                }
            }
        })
    }

    fun analyzeResponseData(
        context: Context?,
        path: String,
        jsonObj: JSONObject?,
        response: Response,
        callback: RequestCallback,
        formBody: FormBody? = null
    ) {
        val gson = Gson()
        // string() consumes the body, so this is the only read of it.
        val responseBodyString = response.body?.string()
        Log.e("HttpRequest", "onResponseBody === $responseBodyString")
        // A missing body, or one containing an HTML doctype such as an error page, is reported as
        // a parse error.
        if (null != responseBodyString && !responseBodyString.contains("<!DOCTYPE html>")) {
            val resultData = runCatching { gson.fromJson(
                responseBodyString,
                    ResponseData::class.java
            ) }.getOrNull() ?: return callback.onError("数据解析错误")
            // For example, code 0 goes to onSuccess, 401 with a stored refresh token goes to
            // refreshToken, and 500 goes to onError with the server's msg.
            if (resultData.code == 0) {
                callback.onSuccess(resultData)
            } else if (resultData.code == 401) {
                if (DataStore.userRefreshToken.isNotEmpty()) {
                    refreshToken(context, path, jsonObj, callback, formBody)
                } else if (context != null) {
                    val loginIntent = Intent(context, LoginActivity::class.java)
                    context.startActivity(loginIntent)
                }
            }else {
                callback.onError(resultData.msg)
            }
        } else {
            callback.onError("数据解析错误")
        }
    }

    /**
     * Builds the text millis:12 random alphanumerics:secret, encodes it as UTF-8 Base64, and
     * prefixes it with the Basic scheme.
     */
    fun getAuthorization(): String {
        val tempStr: StringBuilder =
            StringBuilder().append(System.currentTimeMillis()).append(":").append(getRandString(12, false))
        tempStr.append(":").append("CLIENT_SECRET_PLACEHOLDER")
        return "Basic " + Base64.getEncoder()
            .encodeToString(tempStr.toString().toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * When _confusables is true, characters are drawn from a set without look-alikes such as 0, 1,
     * I, O and l; when false, all 62 digits and letters are used. A len of zero or less gives an
     * empty string, because 1..len is then empty.
     */
    fun getRandString(len: Int, _confusables: Boolean): String {
        val ran = Random()
        val dict =
            if (_confusables) "ABCDEFGHJKMNPQRSTWXYZabcdefhijkmnprstwxyz2345678" else "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val sb = StringBuilder()
        for (i in 1..len) {
            sb.append(dict[ran.nextInt(dict.length)])
        }
        return sb.toString()
    }

    /**
     * With a non-empty salt the result is MD5(salt bytes followed by MD5(pwd)); with an empty salt
     * it is MD5(pwd) alone.
     */
    fun getMD5Pwd(salt: String, pwd: String): String {
        val md = MessageDigest.getInstance("MD5")
        var passDigest: ByteArray = md.digest(pwd.toByteArray(StandardCharsets.UTF_8))
        if (salt != "") {
            val saltBytes: ByteArray = salt.toByteArray(StandardCharsets.UTF_8)
            val pass =
                Arrays.copyOf(saltBytes, saltBytes.size + passDigest.size)
            System.arraycopy(passDigest, 0, pass, saltBytes.size, passDigest.size)
            // digest() resets md, so reusing it for the second hash starts from a clean state.
            passDigest = md.digest(pass)
        }
        val sb: StringBuilder = StringBuilder()
        for (b in passDigest) {
            // %02x keeps leading zeros, so the result is always 32 hex characters.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
