/*
 * Connects profile updates to MainActivitys; updates for any profile other than
 * DataStore.selectedProxy are ignored.
 */
package io.nekohasekai.sagernet.group

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.GroupManager
import io.nekohasekai.sagernet.ui.MainActivitys

/** Lets MainActivitys report the selected line's traffic when its profile is updated. */
class GroupInterfaceAdapter(val activity: MainActivitys) : GroupManager.Interface {
    override suspend fun onUpdated(id: Long) {
        if (id == DataStore.selectedProxy) activity.reportUpAndDownTraffic()
    }
}
