package io.nekohasekai.sagernet.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.View

import io.nekohasekai.sagernet.R

import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MainActivitysDownloadAppCallback(private val savePath: String, private val activity: MainActivitys) :
    Callback {
    private var totalBytes: Long = 0
    private var completedBytes: Long = 0

    override fun onFailure(call: Call, e: IOException) {
        Log.e("VersionData","下载失败---" + e.message)
    }
    @SuppressLint("StringFormatInvalid")
    override fun onResponse(call: Call, response: Response) {
        try {
            val responseBody = response.body
            totalBytes = responseBody?.contentLength() ?: 0
            responseBody?.source()?.inputStream()?.let { inputStream ->
                val fos = FileOutputStream(savePath)
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                    completedBytes += bytesRead

                    val progress = (completedBytes.toFloat() / totalBytes) * 100
                    activity.runOnUiThread {
                        if (progress >= 100 && !activity.isForce) {
                            activity._loadingView?.visibility = View.GONE
                        } else {
                            activity._progressTextView?.text = activity.getString(R.string.downloading, progress.toInt())
                        }
                    }
                }
                fos.close()
                inputStream.close()
                activity.installApk(savePath)
            }
        } catch (e: Exception) {
            Log.e("VersionData","文件写入异常---" + e.message)
        }
    }
}
