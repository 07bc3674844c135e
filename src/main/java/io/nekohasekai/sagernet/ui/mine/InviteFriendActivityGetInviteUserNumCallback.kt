/*
 * Passes the response to activity.setInviteCount, as a static method for Java callers.
 */
package io.nekohasekai.sagernet.ui.mine

import io.nekohasekai.sagernet.http.ResponseData

object InviteFriendActivityGetInviteUserNumCallback {
    @JvmStatic
    fun handleResponse(activity: InviteFriendActivity, data: ResponseData) = activity.setInviteCount(data)
}
