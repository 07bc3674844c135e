/*
 * Shows the app's version history and checks a server config entry for a newer release, offering
 * it in an overlay that can be closed only when the update is not forced. Accepting the offer
 * downloads the package with OkHttp into app-specific external storage, with percentage progress
 * on a blocking overlay. The archive must carry this app's package name and signing certificates
 * before it goes to the system installer. The fields downloadUrl, isForce and isShowAlert carry
 * state between the server callbacks and the button handlers.
 */
package io.nekohasekai.sagernet.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.gson.Gson
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class VersionUpdateActivity(layoutResId: Int = R.layout.layout_version_update_activity) : ThemedActivity(layoutResId) {


    /**
     * Loading overlay that covers the screen while a download runs; it stays up after a forced
     * update finishes.
     */
    var _loadingView : LinearLayout? = null
    var _progressTextView : TextView? = null
    var closeBtn : ImageView? = null
    var updateView : LinearLayout? = null
    var updateText : TextView? = null
    var updateTextView : TextView? = null
    /**
     * Parsed from the server's isForce text. True hides the close button and keeps the loading
     * overlay showing after the download.
     */
    var isForce = false
    /**
     * Set when the update offer is shown and cleared by either overlay button, so repeated checks
     * don't show the offer again while it is open.
     */
    var isShowAlert = false
    /**
     * Filled by getVersionData and empty until a check succeeds; the alert button downloads
     * whatever it holds.
     */
    var downloadUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }


        closeBtn = findViewById(R.id.close_btn)
        updateView = findViewById(R.id.update_bg)
        updateText = findViewById(R.id.update_textView)
        
        updateTextView = findViewById(R.id.update_data_view)
        updateTextView?.setMovementMethod(ScrollingMovementMethod())
        
        _loadingView = findViewById(R.id.loading_view)
        _progressTextView = findViewById(R.id.progress_text_view)
        // Starts the progress label at 0 percent before any download.
        _progressTextView?.setText(getString(R.string.downloading, 0))
        // Consume touches so they don't reach the views underneath the overlays
        _loadingView?.setOnClickListener{}
        updateView?.setOnClickListener{}
        closeBtn?.setOnClickListener{
            isShowAlert = false
            updateView?.setVisibility(View.GONE)
        }
        // The history loads on creation, but the update check runs only when this button is
        // tapped.
        findViewById<TextView>(R.id.update_btn).setOnClickListener {
            getVersionData()
        }
        // Hides the offer and shows the loading overlay before the download starts, so the screen
        // can't be used while it runs.
        findViewById<TextView>(R.id.alert_update_btn).setOnClickListener {
            isShowAlert = false
            updateView?.setVisibility(View.GONE)
            _loadingView?.setVisibility(View.VISIBLE)
            downloadApp(downloadUrl)
        }

        getVersionHistory()
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) finish()
        return true
    }


    /**
     * Fetches the android_version config entry, whose value field is itself a JSON string with
     * title, detail, versionCode, downloadUrl and isForce. It then shows the offer or a
     * latest-version toast.
     */
    fun getVersionData() {
        HttpRequest.getAsync(this,
            "/admin-api/infra/config/get-value-by-key?key=android_version",
            object : RequestCallback {
                override fun onSuccess(data: ResponseData) {
                    // Assumes the response payload is a map; any other shape throws
                    // ClassCastException inside the callback.
                    val dataMap = data.data as Map<*, *>
                    val valueString = dataMap["value"].toString()

                    val valueMap = Gson().fromJson(valueString, Map::class.java)
                    // A missing key becomes the text "null" through toString.
                    val title = valueMap?.get("title").toString()
                    val detail = valueMap?.get("detail").toString()
                    val versionCode = valueMap?.get("versionCode").toString()
                    downloadUrl = valueMap?.get("downloadUrl").toString()
                    // String.toBoolean gives true only for "true", ignoring case, so any other
                    // text means an optional update.
                    isForce = valueMap?.get("isForce").toString().toBoolean()
                    // Offer the update only when the server reports a version code above 100
                    if (versionCode.toInt() > 100){
                        // Returning here leaves an offer that is already open unchanged.
                        if (isShowAlert) { return }
                        isShowAlert = true
                        runOnUiThread {
                            updateView?.setVisibility(View.VISIBLE)
                            updateText?.setText(detail)
                            // A forced update hides the close button, leaving the update button as
                            // the only way out of the overlay.
                            if (isForce) {
                                closeBtn?.setVisibility(View.GONE)
                            }else{
                                closeBtn?.setVisibility(View.VISIBLE)
                            }
                        }
                    }else{
                        runOnUiThread {
                            Toast.makeText(
                                applicationContext, getString(R.string.latest_version), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }

                override fun onError(error: String) {
                    runOnUiThread {
                        Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Loads the android_version_list config entry and shows its value as raw text in the
     * scrollable history view; errors only raise a toast.
     */
    fun getVersionHistory() {
        HttpRequest.getAsync(this,
            "/admin-api/infra/config/get-value-by-key?key=android_version_list",
            object : RequestCallback {
                override fun onSuccess(data: ResponseData) {
                    val dataMap = data.data as Map<*, *>
                    val valueString = dataMap["value"].toString()
                    runOnUiThread {
                        updateTextView?.setText(valueString)
                    }
                }

                override fun onError(error: String) {
                    runOnUiThread {
                        Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Streams the package into a fixed file name in app-specific external storage, replacing any
     * earlier download, and installs it when the stream ends. When that directory is unavailable,
     * it only logs.
     */
    fun downloadApp(appUrl: String) {
        
            val externalFilesDir = this@VersionUpdateActivity.getExternalFilesDir(null)
            if (externalFilesDir != null) {
                val fileName = "lightaccel.apk"
                val localFile = File(externalFilesDir, fileName)
                val localFilePath = localFile.absolutePath

            val client = OkHttpClient()
            val request = Request.Builder()
                .url(appUrl)
                .build()

            val call = client.newCall(request)

            // enqueue runs these callbacks on an OkHttp background thread, so every view change
            // below is posted with runOnUiThread.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("VersionData", "下载失败---" + e.message)
                    downloadFailed()
                }

                @SuppressLint("StringFormatInvalid")
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    var inputStream: InputStream? = null
                    var fileOutputStream: FileOutputStream? = null

                    try {
                        // A null body gives 0 here, and the next line returns before anything is
                        // written, leaving the overlay as it is.
                        val contentLength = body?.contentLength() ?: 0
                        inputStream = body?.source()?.inputStream() ?: return

                        fileOutputStream = FileOutputStream(localFilePath)
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var totalBytesRead: Long = 0

                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            // Example: 4096 of 16384 bytes read gives 25.0. An unknown length
                            // (-1) shows 0 until the end.
                            val progress = if (contentLength > 0) (totalBytesRead.toFloat() / contentLength.toFloat()) * 100 else 0f
                            this@VersionUpdateActivity.runOnUiThread {
                                // Optional updates drop the overlay once progress reaches 100;
                                // forced ones keep it up and show 100 percent.
                                if (progress >= 100.0f && !isForce) {
                                    _loadingView?.setVisibility(View.GONE)
                                }else{
                                    _progressTextView?.setText(
                                        getString(
                                            R.string.downloading,
                                            progress.toInt()
                                        )
                                    )
                                }
                                
                            }
                        }

                        // Both streams are closed before installApk reads the file from disk.
                        fileOutputStream.close()
                        inputStream.close()
                        // Covers downloads whose progress never reached 100, such as one with an
                        // unknown content length.
                        if (!isForce) runOnUiThread { _loadingView?.setVisibility(View.GONE) }

                        installApk(localFilePath)
                    } catch (e: Exception) {
                        // Any exception while reading or writing closes whatever was opened and
                        // reports the failure through downloadFailed.
                        Log.e("VersionData", "文件写入异常---" + e.message)
                        fileOutputStream?.close()
                        inputStream?.close()
                        downloadFailed()
                    }
                }
            })
        }else{
            Log.e("VersionData", "没有获取到外部存储目录")
        }
    }


    /** Takes the progress overlay down and tells the user, so the update can be tried again. */
    private fun downloadFailed() = runOnUiThread {
        _loadingView?.setVisibility(View.GONE)
        Toast.makeText(applicationContext, getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing when the file is missing; a package that fails the signature check is deleted
     * instead of installed.
     */
    fun installApk(apkPath: String) {
        val file = File(apkPath)
        if (file.exists()) {
            if (!isSignedLikeThisApp(apkPath)) {
                Log.e("VersionData", "安装包签名不匹配")
                file.delete()
                return
            }
            // The authority is the package name plus .fileprovider, and getUriForFile throws if no
            // provider with that authority covers the file's directory. The read grant lets the
            // installer open the content URI.
            val apkUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        }
    }

    /**
     * Returns true only when the archive's package name matches this app and its non-empty
     * signatures form the same set as the installed app's. Any exception along the way yields
     * false.
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apkPath: String): Boolean {
        return try {
            val pm = packageManager
            val archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES) ?: return false
            if (archive.packageName != packageName) return false
            val installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures ?: return false
            val installedSigs = installed.signatures ?: return false
            // Comparing as sets ignores order and duplicates. For example, archive [A, B] matches
            // installed [B, A], while [A] does not match [A, B].
            archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            false
        }
    }
}
