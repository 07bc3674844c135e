/*
 * Application subclass that stores itself as the global application, opens the database and
 * applies the language. Settings and profiles are read from the database, so it is opened before
 * anything else runs. The companion sends VpnService intents that carry a start, stop or reload
 * action.
 */
package io.nekohasekai.sagernet

import android.app.Application
import android.content.Intent
import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.bg.VpnService
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.utils.LanguageUtil

class SagerNet : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        SagerDatabase.open(this)
        LanguageUtil.applyLanguage()
    }

    companion object {
        lateinit var application: SagerNet

        private fun serviceIntent(action: String) = Intent(application, VpnService::class.java).setAction(action)

        fun startService() = application.startService(serviceIntent(VpnService.ACTION_START))
        /**
         * Stop is also sent through startService, because the service acts on each intent's action
         * in onStartCommand.
         */
        fun stopService() = application.startService(serviceIntent(VpnService.ACTION_STOP))
        fun reloadService() = application.startService(serviceIntent(VpnService.ACTION_RELOAD))

        /** The service's traffic report as the profile's traffic record. */
        fun trafficDataFromAIDL(data: TrafficData) = TrafficData(data.id, data.txRateProxy, data.rxRateProxy)
    }
}
