/*
 * Starts the app from its launch intent and checks what start-up leaves behind. It polls until the
 * rule rows and the copied asset appear, pumps the host so that tab switches and a recreation are
 * applied, and then inspects the fragments. A second test reopens the database to check that
 * stored values persist.
 */
package io.nekohasekai.sagernet

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.home.HomeFragment
import io.nekohasekai.sagernet.ui.mine.MineFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** App start from the launcher: client info, both tabs, rules 1-3 and the geosite asset, the service bound. */
class StartTest : AppTest() {
    @Test
    fun launcherShowsBothTabsSeedsRulesOnceAndBindsTheService() {
        val screen = launch<MainActivitys>(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val main = screen.get()
        val geosite = File(main.getExternalFilesDir(null), "geosite.db")
        // Seeding and copying may still be running when launch returns, so the test polls until
        // rule 3 and the file both exist.
        waitFor("rules seeded and the asset copied") { SagerDatabase.rulesDao.getById(3L) != null && geosite.exists() }
        assertEquals(listOf("console.example", "", "geosite:cn"), (1L..3L).map { SagerDatabase.rulesDao.getById(it)!!.domains })
        assertEquals(app.assets.open("geosite.db").use { it.readBytes().size }, geosite.length().toInt())
        // After a second call, nextOrder must still be 4, one past the three seeded rules, so
        // nothing was added twice.
        runBlocking { main.setAlRules() }
        assertEquals("rules are seeded once", 4L, SagerDatabase.rulesDao.nextOrder())

        assertTrue(main.supportFragmentManager.fragments.single() is HomeFragment)
        main.click(R.id.tab2)
        // Pumping runs the queued main-thread work, so the tab switch is applied before the
        // fragments are read.
        host.pump()
        val (home, mine) = main.supportFragmentManager.fragments.partition { it is HomeFragment }
        // The home tab stays added but hidden, rather than being removed.
        assertTrue(home.single().isHidden && mine.single() is MineFragment && mine.single().isVisible)

        assertNotNull("bound to the VPN service", main.connection.service)
        assertEquals("Android", JSONObject(DataStore.clientInfo).getString("platform"))
        // After the recreation, restored fragments must not be joined by new copies: exactly one
        // home fragment and one visible fragment.
        val fragments = screen.recreate().get().also { host.pump() }.supportFragmentManager.fragments
        assertTrue("one fragment a tab after a rotation", fragments.count { it is HomeFragment } == 1 && fragments.count { it.isVisible } == 1)
    }

    @Test
    fun settingsSurviveARestart() {
        DataStore.userEmail = "kept@example.com"
        DataStore.bypassMode = true
        // The values are read back only after the database instance is closed and opened again, so
        // they must outlast that instance.
        SagerDatabase.instance.close()
        SagerDatabase.open(app)
        assertEquals("kept@example.com", DataStore.userEmail)
        assertTrue(DataStore.bypassMode)
    }
}
