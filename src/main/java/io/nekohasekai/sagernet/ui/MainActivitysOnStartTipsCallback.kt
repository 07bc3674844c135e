/*
 * Shows or hides the tips view from a request's result, always on the UI thread.
 */
package io.nekohasekai.sagernet.ui

import android.view.View

import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData

class MainActivitysOnStartTipsCallback(private val activity: MainActivitys) : RequestCallback {
    override fun onError(s: String?) {
        activity.runOnUiThread {
            // Only an empty error message shows the tips; other errors leave the view as it was.
            if (s!!.isEmpty()) {
                activity._tipsView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onSuccess(data: ResponseData) {
        activity.runOnUiThread {
            hideTips(activity)
        }
    }

    companion object {
        private fun hideTips(activity: MainActivitys) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            activity._tipsView?.visibility = View.INVISIBLE
        }
    }
}
