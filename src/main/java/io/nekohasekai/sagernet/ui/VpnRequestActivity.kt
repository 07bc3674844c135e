/*
 * Holds the contract that screens register to ask for VPN permission and then start the service.
 */
package io.nekohasekai.sagernet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import io.nekohasekai.sagernet.SagerNet

object VpnRequestActivity {
    /**
     * Asks for VPN permission where the system wants it, then starts the service; the result is
     * true when permission was denied.
     */
    class StartService : ActivityResultContract<Void?, Boolean>() {
        /**
         * Carries the consent intent from getSynchronousResult to createIntent. The result API
         * calls createIntent only after a null synchronous result.
         */
        private var cachedIntent: Intent? = null

        override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
            // prepare returns null once permission is granted, so the service starts without any
            // screen being launched.
            cachedIntent = VpnService.prepare(context) ?: run {
                SagerNet.startService()
                return SynchronousResult(false)
            }
            return null
        }

        override fun createIntent(context: Context, input: Void?) = cachedIntent!!

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Cancelling, or any other non-OK result, counts as denied and starts nothing.
            if (resultCode != Activity.RESULT_OK) return true
            SagerNet.startService()
            return false
        }
    }
}
