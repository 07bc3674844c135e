/*
 * Stand-in for the Android system's part around the app under Robolectric, which only records
 * what the app asks of it: starts the backend and IP-lookup stand-ins and points the app at them,
 * builds the VPN service, hands its binder to the app's bindService and delivers the intents the
 * app sends with startService.
 */
package stubs

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.VpnService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.http.HttpRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

class Host {
    val backend: Backend = Backend.start()
    val ipLookup: IpLookup = IpLookup.start()
    val service: VpnService
    private val app = SagerNet.application

    init {
        HttpRequest.Base_Url = backend.url()
        HttpRequest.IpLookup_Url = ipLookup.url()
        DataStore.serviceState = BaseService.State.Idle
        DataStore.connectionTestURL = backend.url() + "/service"
        ShadowVpnService.setPrepareResult(null) // the user has let the app run a VPN
        service = Robolectric.buildService(VpnService::class.java).create().get()
        val binder = service.onBind(Intent(app, VpnService::class.java).setAction(VpnService.ACTION_CONNECT))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnService::class.java), binder)
    }

    /** Runs what the main thread has queued and delivers the started-service intents. */
    fun pump() {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // bindService is recorded too; only starts reach onStartCommand
            if (intent.action != VpnService.ACTION_CONNECT) service.onStartCommand(intent, 0, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Pumps until done() holds or the time runs out; returns whether it held. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            pump()
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    /** The test's end is the process's end: a running service stops and is destroyed with it. */
    fun stop() {
        service.onStartCommand(Intent(app, VpnService::class.java).setAction(VpnService.ACTION_STOP), 0, 0)
        // Android calls onDestroy itself once a service stops; here the call is made directly.
        service.onDestroy()
        backend.stop()
        ipLookup.stop()
    }
}
