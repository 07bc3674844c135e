/*
 * A Runnable that, by classId, either shows a string as a toast or passes a response to the
 * invite-friends screen's handler.
 */
package io.nekohasekai.sagernet.ui

import android.widget.Toast

import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.mine.InviteFriendActivity
import io.nekohasekai.sagernet.ui.mine.InviteFriendActivityGetInviteUserNumCallback

// classId 0 shows a toast on MainActivitys, any other value hands the response to InviteFriendActivity
class MainActivitysVersionRunnable(@JvmField val activity: ThemedActivity, @JvmField val value: Any, @JvmField val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            // value must be a String when classId is 0 and a ResponseData otherwise, or the cast
            // throws.
            0 -> Toast.makeText(activity.applicationContext, value as String, Toast.LENGTH_SHORT).show()
            else -> InviteFriendActivityGetInviteUserNumCallback.handleResponse(activity as InviteFriendActivity, value as ResponseData)
        }
    }
}
