/*
 * Forwards a traffic data snapshot to the profile manager's update stream.
 */
package io.nekohasekai.sagernet.ui

import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.database.ProfileManager

internal suspend fun MainActivitys.cbTrafficUpdate(data: TrafficData) {
    ProfileManager.postUpdate(data)
}
