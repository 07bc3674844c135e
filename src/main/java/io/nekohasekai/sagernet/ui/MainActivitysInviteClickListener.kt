/*
 * Routes a view click to the static click handler of whichever activity type the listener was
 * built for.
 */
package io.nekohasekai.sagernet.ui

import android.view.View

import io.nekohasekai.sagernet.ui.mine.InviteFriendActivity

// classId 0 dispatches to MainActivitys, any other value to InviteFriendActivity
class MainActivitysInviteClickListener(@JvmField val activity: ThemedActivity, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // A classId of 0 requires a MainActivitys instance, or the cast throws.
            0 -> MainActivitys.handleViewClick(activity as MainActivitys, view)
            else -> InviteFriendActivity.handleClick(activity as InviteFriendActivity, view)
        }
    }
}
