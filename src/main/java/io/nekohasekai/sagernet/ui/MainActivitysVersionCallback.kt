/*
 * Reads the update info returned by a version request and shows the update panel when the reported
 * version passes the check. The response's value field holds a JSON string, which Gson parses into
 * a map of title, detail, versionCode, downloadUrl and isForce. The panel appears on the first
 * check or on any forced update, and isShowAlert keeps it from opening twice.
 */
package io.nekohasekai.sagernet.ui

import android.view.View
import android.widget.Toast

import com.google.gson.Gson

import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData

class MainActivitysVersionCallback(private val activity: MainActivitys, private val isFirst: Boolean) : RequestCallback {
    override fun onError(s: String?) {
        activity.runOnUiThread {
            Toast.makeText(activity.applicationContext, s, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(data: ResponseData) {
        val responseData = data.getData() as Map<*, *>
        val value = responseData["value"].toString()
        val gson = Gson()
        val maps = gson.fromJson(value, Map::class.java)
        val title =  maps?.get("title").toString()
        val detail =  maps?.get("detail").toString()
        val version =  maps?.get("versionCode").toString()
        activity.downloadUrl =  maps?.get("downloadUrl").toString()
        activity.isForce =  maps?.get("isForce").toString().toBoolean()
        // downloadUrl and isForce are already stored even when this returns early.
        if(version.toInt() <= 100) return
        if (isFirst || activity.isForce) {
            if (activity.isShowAlert) return
            activity.isShowAlert = true
            activity.runOnUiThread {
                activity.updateView?.visibility = View.VISIBLE
                activity.updateText?.text = detail
                if(activity.isForce) {
                    activity.closeBtn?.visibility = View.GONE
                } else {
                    activity.closeBtn?.visibility = View.VISIBLE
                }
            }
        }
    }
}
