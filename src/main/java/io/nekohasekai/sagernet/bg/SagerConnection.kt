/*
 * Client side of the binding to VpnService. connect binds with the connect action, and
 * onServiceConnected registers a callback stub under connectionId. From then on, each report the
 * service broadcasts is posted to the Callback on the main looper. disconnect unregisters, unbinds
 * and clears the binder, service and callback, so connect works again afterward. With
 * listenForDeath, death of the service's binder is reported through onBinderDied.
 */
package io.nekohasekai.sagernet.bg

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.ISagerNetServiceCallback
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.aidl.TrafficData

/** Binds the VPN service and hands its reports to a callback on the main thread. */
class SagerConnection(private var connectionId: Int, private val listenForDeath: Boolean = false) :
    ServiceConnection, IBinder.DeathRecipient {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun cbSpeedUpdate(stats: SpeedDisplayData)
        fun cbTrafficUpdate(data: TrafficData)
        fun cbSelectorUpdate(id: Long)
        fun onServiceConnected(service: ISagerNetService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    /**
     * Set by connect and cleared by disconnect; it blocks a second bind and limits unbindService
     * to a live binding.
     */
    private var connectionActive = false
    private var callback: Callback? = null
    private var binder: IBinder? = null
    var service: ISagerNetService? = null

    private val serviceCallback = object : ISagerNetServiceCallback.Stub() {
        private fun post(block: Callback.() -> Unit) {
            // The callback is read when the report arrives, so reports landing after disconnect
            // are dropped. Binder calls come in on binder threads, hence the hop to the main
            // looper.
            val callback = callback ?: return
            android.os.Handler(android.os.Looper.getMainLooper()).post { callback.block() }
        }

        // The int is the ordinal that VpnService sends, and values()[state] turns it back into the
        // enum.
        override fun stateChanged(state: Int, profileName: String?, msg: String?) =
            post { stateChanged(BaseService.State.values()[state], profileName, msg) }

        override fun cbSpeedUpdate(stats: SpeedDisplayData) = post { cbSpeedUpdate(stats) }
        override fun cbTrafficUpdate(stats: TrafficData) = post { cbTrafficUpdate(stats) }
        override fun cbSelectorUpdate(id: Long) = post { cbSelectorUpdate(id) }
    }

    fun connect(context: Context, callback: Callback) {
        // A call made while already bound is ignored, including the new callback it passes.
        if (connectionActive) return
        connectionActive = true
        this.callback = callback
        context.bindService(Intent(context, VpnService::class.java).setAction(VpnService.ACTION_CONNECT), this, Context.BIND_AUTO_CREATE)
    }

    fun disconnect(context: Context) {
        unregisterCallback()
        if (connectionActive) runCatching { context.unbindService(this) }
        connectionActive = false
        // Errors while unlinking are ignored, and with no binder nothing happens.
        if (listenForDeath) runCatching { binder?.unlinkToDeath(this, 0) }
        binder = null
        service = null
        callback = null
    }

    /**
     * Before the service connects, only the stored id changes; onServiceConnected then registers
     * with it.
     */
    fun updateConnectionId(id: Int) {
        connectionId = id
        try {
            service?.registerCallback(serviceCallback, id)
        } catch (_: RemoteException) {
        }
    }

    private fun unregisterCallback() {
        try {
            service?.unregisterCallback(serviceCallback)
        } catch (_: RemoteException) {
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        this.binder = binder
        if (listenForDeath) binder.linkToDeath(this, 0)
        val service = ISagerNetService.Stub.asInterface(binder)!!
        this.service = service
        try {
            service.registerCallback(serviceCallback, connectionId)
        } catch (_: RemoteException) {
        }
        // connect sets the callback before binding, so it is present here.
        callback!!.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        unregisterCallback()
        callback?.onServiceDisconnected()
        service = null
        binder = null
    }

    override fun binderDied() {
        service = null
        android.os.Handler(android.os.Looper.getMainLooper()).post { callback?.onBinderDied() }
    }
}
