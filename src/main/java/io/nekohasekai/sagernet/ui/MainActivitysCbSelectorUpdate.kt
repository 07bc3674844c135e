/*
 * Posts refresh updates for both the previously and newly selected profiles.
 */
package io.nekohasekai.sagernet.ui

import io.nekohasekai.sagernet.database.ProfileManager

internal suspend fun MainActivitys.cbSelectorUpdate(old: Long, id: Long) {
    ProfileManager.postUpdate(old, true)
    ProfileManager.postUpdate(id, true)
}
