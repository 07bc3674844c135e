/*
 * Every test signs in and opens MainActivitys; chooseLine runs ProxyLineActivity by hand and feeds
 * its result back as the system would. Connecting goes through the connect button or
 * SagerNet.startService. Outcomes are read from DataStore.serviceState, the home texts, toasts,
 * snackbars, and the services the app starts.
 */
package io.nekohasekai.sagernet

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.VpnService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.home.ProxyLineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** Choosing a line, connecting and disconnecting, and the line test, from the home tab. */
class ConnectTest : AppTest() {

    /** Home's line button, then a tap on the first line of the given tab. */
    private fun chooseLine(main: MainActivitys, speed: Boolean = false) {
        // The old selection lets the wait below detect that main has stored a new profile.
        val previous = DataStore.selectedProxy
        main.click(R.id.line_btn)
        // Takes the for-result request off the queue; its intent both starts the list and matches
        // the result delivered later.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ProxyLineActivity::class.java.name, request.intent.component!!.className)
        val lines = Robolectric.buildActivity(ProxyLineActivity::class.java, request.intent).setup().get()
        if (speed) lines.click(R.id.speed_btn)
        val list = lines.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("lines listed") { list.adapter!!.itemCount > 0 }
        // Without a measure and layout pass RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(if (speed) R.id.item_bg else R.id.meal_item).performClick()
        assertTrue(lines.isFinishing)
        val result = shadowOf(lines)
        // Hands the list's result to main as if the system had returned it.
        shadowOf(main).receiveResult(request.intent, result.resultCode, result.resultIntent)
        waitFor("line's profile selected") { DataStore.selectedProxy != previous }
    }

    private fun connected() = DataStore.serviceState == BaseService.State.Connected

    @Test
    fun chosenLineConnectsShowsIpAndTimerThenDisconnectsAndTrafficAdds() {
        signIn()
        val main = launch<MainActivitys>().get()
        // A speed line gives a trojan profile and the CIRCUIT line type; the free line after it
        // gives shadowsocks.
        chooseLine(main, speed = true)
        val profile = ProfileManager.getProfile(DataStore.selectedProxy)!!
        assertEquals("trojan", profile.bean.type)
        assertEquals("CIRCUIT", DataStore.lineType)
        // Choosing again deletes the profile made for the previous line.
        chooseLine(main)
        assertNull("the previous line's profile is deleted", ProfileManager.getProfile(profile.id))
        assertEquals("shadowsocks", ProfileManager.getProfile(DataStore.selectedProxy)!!.bean.type)
        assertEquals("FREE_LINE", DataStore.lineType)
        assertEquals(DataStore.proxyUUID, main.text(R.id.line_textView))

        main.click(R.id.connect_btn)
        // The timer text is fixed-width, so a plain string compare works: 00:00:01 is greater than
        // 00:00:00, while empty text is not.
        waitFor("connected with the current IP and a running timer") {
            connected() && main.text(R.id.new_ip_textView) == "当前IP: 127.0.0.1" && main.text(R.id.status_textView) > "00:00:00"
        }
        assertEquals(main.getString(R.string.connected), main.text(R.id.connect_text))

        main.click(R.id.connect_btn)
        waitFor("stopped") { DataStore.serviceState == BaseService.State.Stopped }
        // Both reads must be empty: the text is cleared at stop, and no tick refills it during the
        // following 1.1 seconds.
        val stoppedAt = main.text(R.id.status_textView)
        Thread.sleep(1100)
        host.pump()
        assertEquals("", stoppedAt)
        assertEquals("timer cleared", "", main.text(R.id.status_textView))
        assertEquals(main.getString(R.string.connect), main.text(R.id.connect_text))

        // each traffic report adds its bytes to the profile
        for (n in 1..2) {
            main.cbTrafficUpdate(TrafficData(DataStore.selectedProxy, 100, 200))
            // Totals grow with each report: after the second report, tx is 200 and rx is 400.
            waitFor("traffic added") { ProfileManager.getProfile(DataStore.selectedProxy)!!.let { it.tx == 100L * n && it.rx == 200L * n } }
        }
    }

    @Test
    fun aFailedIpLookupStillShowsConnectedAndTheTimerEndsWithTheScreen() {
        signIn()
        val screen = launch<MainActivitys>()
        val main = screen.get()
        chooseLine(main)
        // Points the IP lookup somewhere unreachable, so every lookup fails.
        HttpRequest.IpLookup_Url = "http://127.0.0.1:1/ip/"
        SagerNet.startService()
        // A failed lookup still ends in the connected state, with the failure text in place of the
        // IP.
        waitFor("connected look after the lookups fail") {
            main.text(R.id.new_ip_textView) == "当前IP: 获取失败" && main.text(R.id.connect_text) == main.getString(R.string.connected) &&
                main.text(R.id.status_textView) > "00:00:00"
        }
        val status = main.findViewById<TextView>(R.id.status_textView)
        // The text read after destroy must survive a sleep longer than one tick; a timer that
        // outlived the screen would change it.
        screen.pause().stop().destroy()
        val shown = status.text.toString()
        Thread.sleep(1100)
        host.pump()
        assertEquals("the timer ends with the screen", shown, status.text.toString())
    }

    @Test
    fun lineTestTimesARequestAndAChangeOffersAReload() {
        signIn()
        val main = launch<MainActivitys>().get()
        // Before connecting, urlTest throws with the message not started.
        assertEquals("not started", runCatching { main.urlTest() }.exceptionOrNull()?.message)
        chooseLine(main)
        main.click(R.id.connect_btn)
        waitFor("connected") { connected() && main.findViewById<View>(R.id.detection_btn).visibility == View.VISIBLE }
        main.click(R.id.detection_btn)
        waitFor("latency shown") { main.text(R.id.ping_textView).matches(Regex("\\d+ ms")) }

        // a per-app change while connected offers a reload, which restarts the connection
        DataStore.individual = "com.example.app"
        host.pump()
        assertEquals(main.getString(R.string.need_reload), snackbarText(main))
        val snackbar = main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        snackbar.performClick()
        // The peek leaves the intent queued; the reload reaches the service as ACTION_RELOAD.
        assertEquals(VpnService.ACTION_RELOAD, shadowOf(app).peekNextStartedService()?.action)
        waitFor("reconnected") { connected() }
    }

    @Test
    fun noLineOpensTheLineListAndMainlandChinaIsRefused() {
        signIn()
        val main = launch<MainActivitys>().get()
        // With no line chosen yet, the connect button opens the line list for a result instead of
        // connecting.
        main.click(R.id.connect_btn)
        waitFor("line list opened") { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == ProxyLineActivity::class.java.name }

        // The lookup now reports a location in mainland China, and connect refuses it with a toast
        // and starts no service.
        host.ipLookup.setLocation("127.0.0.1", "中国", "广东", "深圳")
        chooseLine(main)
        main.click(R.id.connect_btn)
        waitFor("refused") { toast() == main.getString(R.string.disable_prompt) }
        host.pump()
        assertFalse(DataStore.serviceState.canStop)
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun deniedVpnPermissionAndARefusedProfileStartNothing() {
        signIn()
        val main = launch<MainActivitys>().get()
        chooseLine(main)
        // A non-null prepare result means permission is missing, so connect launches that consent
        // intent for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        main.click(R.id.connect_btn)
        waitFor("asked for permission") { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == "android.net.vpn.CONSENT" }
        val ask = shadowOf(main).nextStartedActivityForResult
        // Cancelling the request counts as denied: the snackbar appears and nothing starts.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        host.pump()
        assertEquals(main.getString(R.string.vpn_permission_denied), snackbarText(main))
        assertFalse(DataStore.serviceState.canStop)

        // a profile the core refuses stops the service with the core's message
        ShadowVpnService.setPrepareResult(null)
        // Blanking the method in the stored profile makes the core refuse the profile when the
        // service starts.
        ProfileManager.getProfile(DataStore.selectedProxy)!!.apply { bean.method = "" }.let { SagerDatabase.proxyDao.updateProxy(it) }
        main.click(R.id.connect_btn)
        waitFor("stopped with the core's message") { snackbarText(main) == main.getString(R.string.vpn_error, "missing method") }
        assertEquals(BaseService.State.Stopped, DataStore.serviceState)
    }

    /**
     * Returns null when no snackbar is on screen.
     */
    private fun snackbarText(main: Activity) =
        main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
