/*
 * Runs one profile at a time as an Android VpnService. onStartCommand routes start, stop and
 * reload requests. start builds and launches a BoxInstance for DataStore.selectedProxy behind a
 * TUN device, and a coroutine then reports traffic each second. Every state change is saved to
 * DataStore.serviceState and broadcast to callbacks registered through the binder, and a new rule
 * triggers a reload while connected.
 */
package io.nekohasekai.sagernet.bg

import android.content.Intent
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteCallbackList
import java.net.InetAddress
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.ISagerNetServiceCallback
import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.bg.proto.BoxInstance
import io.nekohasekai.sagernet.bg.proto.TestInstance
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.RuleEntity
import io.nekohasekai.sagernet.ktx.runOnDefaultDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import android.net.VpnService as AndroidVpnService

/**
 * Runs the selected profile on the proxy core behind the TUN device, and reports its state,
 * traffic and selection to every bound callback.
 */
class VpnService : AndroidVpnService(), ProfileManager.RuleListener {
    companion object {
        const val ACTION_CONNECT = "io.nekohasekai.sagernet.CONNECT"
        const val ACTION_START = "io.nekohasekai.sagernet.START"
        const val ACTION_STOP = "io.nekohasekai.sagernet.STOP"
        const val ACTION_RELOAD = "io.nekohasekai.sagernet.RELOAD"
    }

    /**
     * Clients registered through the binder, each with its connection id as cookie;
     * RemoteCallbackList drops the entries of client processes that die.
     */
    private val callbacks = RemoteCallbackList<ISagerNetServiceCallback>()
    private var instance: BoxInstance? = null
    private var tun: ParcelFileDescriptor? = null
    private var trafficJob: Job? = null

    private val binder = object : ISagerNetService.Stub() {
        override fun getState() = DataStore.serviceState.ordinal

        // Blocks the calling binder thread until the test ends, and throws when no instance is
        // running.
        override fun urlTest(): Int {
            val profile = instance?.profile ?: error("not started")
            return runBlocking { TestInstance(profile, DataStore.connectionTestURL, 5000).doTest() }
        }

        override fun registerCallback(cb: ISagerNetServiceCallback, id: Int) {
            callbacks.register(cb, id)
        }

        override fun unregisterCallback(cb: ISagerNetServiceCallback) {
            callbacks.unregister(cb)
        }
    }

    override fun onCreate() {
        super.onCreate()
        ProfileManager.addRuleListener(this)
    }

    override fun onDestroy() {
        ProfileManager.removeRuleListener(this)
        super.onDestroy()
    }

    /**
     * The system binds with SERVICE_INTERFACE to control the VPN and gets the platform binder; any
     * other action, such as ACTION_CONNECT, gets the app's own binder.
     */
    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or ACTION_START starts only from Idle, Stopping or Stopped, so repeated
        // start requests launch no second instance.
        when (intent?.action) {
            ACTION_STOP -> stop()
            ACTION_RELOAD -> runOnDefaultDispatcher { reload() }
            else -> if (!DataStore.serviceState.canStop) runOnDefaultDispatcher { start() }
        }
        // The system will not restart the service by itself after killing it.
        return START_NOT_STICKY
    }

    /** A rule added while connected takes effect through a reload. */
    override suspend fun onAdd(rule: RuleEntity) {
        if (DataStore.serviceState.connected) reload()
    }

    /** Restarts the core with the current selection. */
    private suspend fun reload() {
        // stopRunning runs even when nothing is up, so clients always see Stopping and Stopped
        // before Connecting.
        stopRunning(null)
        start()
    }

    /**
     * Locked because RemoteCallbackList broadcasts may not overlap, and the traffic job and state
     * changes can broadcast from different threads. Each client call is wrapped so that one
     * failing client does not skip the rest.
     */
    private fun broadcast(work: (ISagerNetServiceCallback) -> Unit) = synchronized(callbacks) {
        val count = callbacks.beginBroadcast()
        try {
            repeat(count) { runCatching { work(callbacks.getBroadcastItem(it)) } }
        } finally {
            callbacks.finishBroadcast()
        }
    }

    private fun changeState(state: BaseService.State, profileName: String? = null, msg: String? = null) {
        // Stored before the broadcast, so a client that calls getState on receipt sees the new
        // state.
        DataStore.serviceState = state
        broadcast { it.stateChanged(state.ordinal, profileName, msg) }
    }

    private suspend fun start() {
        changeState(BaseService.State.Connecting)
        try {
            val profile = ProfileManager.getProfile(DataStore.selectedProxy) ?: error("no profile selected")
            val instance = BoxInstance(profile)
            // Kept before init so that the catch block's stopRunning closes a partly built
            // instance.
            this.instance = instance
            instance.init()
            tun = runCatching { establish(profile.bean.name) }.getOrNull()
            instance.launch()
            changeState(BaseService.State.Connected, profile.bean.name)
            broadcast { it.cbSelectorUpdate(profile.id) }
            trafficJob = runOnDefaultDispatcher { reportTraffic(instance) }
        } catch (e: Exception) {
            // Any failure, including a missing profile, ends in Stopped carrying the message, and
            // the service then stops itself.
            stopRunning(e.message ?: e.toString())
            stopSelf()
        }
    }

    /** The TUN device; the system may give none, and the core then runs without it. */
    private fun establish(session: String): ParcelFileDescriptor? {
        val builder = Builder().setSession(session).setMtu(9000)
            .addAddress(InetAddress.getByName("172.19.0.1"), 30).addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .addDnsServer(InetAddress.getByName(DataStore.remoteDns))
        val apps = DataStore.individual.split('\n').filter { it.isNotBlank() }
        // In proxy mode without bypass, only the listed apps enter the tunnel. Otherwise this app
        // stays outside it, and in bypass mode the listed apps stay out too.
        if (DataStore.proxyApps && !DataStore.bypassMode) {
            // runCatching skips packages that are not installed, for which the builder throws.
            apps.forEach { runCatching { builder.addAllowedApplication(it) } }
        } else {
            builder.addDisallowedApplication(packageName)
            if (DataStore.proxyApps) apps.forEach { runCatching { builder.addDisallowedApplication(it) } }
        }
        return builder.establish()
    }

    private suspend fun reportTraffic(instance: BoxInstance) {
        var tx = 0L
        var rx = 0L
        // The counters start at 0, so the first report is the total since launch; totals of 5000
        // then 8000 report 5000 then 3000.
        while (currentCoroutineContext().isActive) {
            delay(1000)
            val box = instance.box
            val data = TrafficData(instance.profile.id, box.uplinkTotal - tx, box.downlinkTotal - rx)
            tx = box.uplinkTotal
            rx = box.downlinkTotal
            broadcast { it.cbTrafficUpdate(data) }
        }
    }

    private fun stopRunning(msg: String?) {
        changeState(BaseService.State.Stopping)
        // Each part is cancelled or closed and then nulled, so the next start begins from nothing;
        // with nothing running, only the two state changes remain.
        trafficJob?.cancel()
        instance?.close()
        instance = null
        tun?.close()
        tun = null
        changeState(BaseService.State.Stopped, msg = msg)
    }

    private fun stop() {
        // Tears down only while Connecting or Connected, but the service stops itself in every
        // case.
        if (DataStore.serviceState.canStop) stopRunning(null)
        stopSelf()
    }
}
