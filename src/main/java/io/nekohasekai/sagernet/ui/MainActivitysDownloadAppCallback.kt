/*
 * Streams an HTTP download of an app package into a file, shows progress on the main activity,
 * then installs the file. OkHttp calls onFailure or onResponse on its own thread, so every view
 * change is posted with runOnUiThread. On a forced update the loading overlay stays up and the
 * percentage keeps showing; otherwise the overlay is hidden once the download completes. Any
 * network or write error goes to failed, which hides the overlay and shows a toast.
 */
package io.nekohasekai.sagernet.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.Toast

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
        failed()
    }
    @SuppressLint("StringFormatInvalid")
    override fun onResponse(call: Call, response: Response) {
        try {
            val responseBody = response.body
            totalBytes = responseBody?.contentLength() ?: 0
            responseBody?.source()?.inputStream()?.use { inputStream ->
                FileOutputStream(savePath).use { fos ->
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                        completedBytes += bytesRead

                        // An unknown length (-1) shows 0 until the end.
                        val progress = if (totalBytes > 0) (completedBytes.toFloat() / totalBytes) * 100 else 0f
                        // For example, 4096 of 16384 bytes gives 25, which the downloading text
                        // shows as an integer.
                        activity.runOnUiThread {
                            if (progress >= 100 && !activity.isForce) {
                                activity._loadingView?.visibility = View.GONE
                            } else {
                                activity._progressTextView?.text = activity.getString(R.string.downloading, progress.toInt())
                            }
                        }
                    }
                }
                if (!activity.isForce) activity.runOnUiThread { activity._loadingView?.visibility = View.GONE }
                // Runs on the callback thread after the output file is closed; with a null body,
                // neither the install nor failed() is reached.
                activity.installApk(savePath)
            }
        } catch (e: Exception) {
            Log.e("VersionData","文件写入异常---" + e.message)
            failed()
        }
    }

    /** Takes the progress overlay down and tells the user, so the update can be tried again. */
    private fun failed() = activity.runOnUiThread {
        activity._loadingView?.visibility = View.GONE
        Toast.makeText(activity.applicationContext, activity.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
    }
}
