/*
 * Handles the result of the request made before connecting, and both outcomes hide the progress
 * view on the UI thread. On error, an empty message shows one prompt and any other message shows a
 * generic network-error toast. On success, for a logged-in user, a selected proxy id of 0 opens
 * the line list instead of launching the connect request.
 */
package io.nekohasekai.sagernet.ui

import android.util.Log
import android.view.View
import android.widget.Toast

import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData

class MainActivitysOnStartCallback(private val activity: MainActivitys) : RequestCallback {
    override fun onError(s: String?) {
        activity.runOnUiThread {
            hideProgress(activity)
            showErrorToast(activity, s!!)
        }
    }

    override fun onSuccess(data: ResponseData) {
        activity.runOnUiThread {
            hideProgress(activity)
        }
        // checkLogin and the connect launch run on the calling thread, not inside runOnUiThread.
        if (activity.checkLogin()) {
            Log.e("VPNServices","VPN点击连接-----"+ DataStore.selectedProxy)
            if (DataStore.selectedProxy.toString() == "0") {
                activity.goToLineList()
            } else {
                activity.connect.launch(null)
            }
        }
    }

    companion object {
        private fun hideProgress(activity: MainActivitys) {
            activity._progressView?.visibility = View.GONE
        }

        private fun showErrorToast(activity: MainActivitys, s: String) {
            if (s.isEmpty()) {
                Toast.makeText(activity.applicationContext, activity.getString(R.string.disable_prompt), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, activity.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
