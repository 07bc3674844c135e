/*
 * Checks the routing settings screens: the proxy-mode picker, the domain rule editor and the
 * per-app list. Each setting is saved through its screen, then checked in `DataStore` or the rule
 * table, and finally read back by opening the screen again. The rule tests rely on the rules with
 * ids 2 and 3 that the main screen creates, which the `@Before` step waits for.
 */
package io.nekohasekai.sagernet

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jaredrummler.materialspinner.MaterialSpinner
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.ui.AppManagerActivity
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.home.SpeedDomainActivity
import io.nekohasekai.sagernet.ui.home.SpeedModeAcivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Routing settings: the four proxy modes, the domain rule and the per-app list. */
class RoutingTest : AppTest() {
    @Before
    fun seedRules() {
        // Opening the main screen creates the default rules; rules 2 and 3 are the ones the mode
        // and domain screens change.
        launch<MainActivitys>()
        waitFor("rules seeded") { SagerDatabase.rulesDao.getById(3L) != null }
    }

    /**
     * A mode counts as selected when its background was created from the selected drawable.
     */
    private fun selected(view: View) = shadowOf(view.background).createdFromResId == R.drawable.mode_background_selected

    @Test
    fun proxyModesSaveToPerAppAndRulesAndReadBack() {
        // Maps each mode button to the expected values of `[proxyApps, rule 2 enabled, rule 3
        // enabled]`; for example, mainland turns on only rule 3, and "all" turns on none of them.
        val modes = mapOf(
            R.id.mainland_btn to listOf(false, false, true),
            R.id.app_btn to listOf(true, false, false),
            R.id.domain_btn to listOf(false, true, false),
            R.id.all_btn to listOf(false, false, false),
        )
        for ((button, switches) in modes) {
            val mode = launch<SpeedModeAcivity>().get()
            mode.click(button)
            mode.click(R.id.save_btn)
            // Saving closes the page and shows the success toast.
            waitFor("saved") { mode.isFinishing && toast() == mode.getString(R.string.save_success) }
            assertEquals(switches, listOf(DataStore.proxyApps, SagerDatabase.rulesDao.getById(2L)!!.enabled, SagerDatabase.rulesDao.getById(3L)!!.enabled))
            val again = launch<SpeedModeAcivity>().get()
            // The reopened page must mark exactly the saved mode and no other.
            assertEquals(listOf(button), modes.keys.filter { selected(again.findViewById(it)) })
        }
    }

    @Test
    fun domainRuleSavesDomainsAndOutboundAndReadsThemBack() {
        val screen = launch<SpeedDomainActivity>().get()
        screen.type(R.id.domain_tf, "a.example\nb.example")
        screen.findViewById<MaterialSpinner>(R.id.spinner).listView.performItemClick(null, 2, 0) // the third hidden-shifted item: block
        screen.click(R.id.save_btn)
        waitFor("saved") { screen.isFinishing }
        val rule = SagerDatabase.rulesDao.getById(2L)!!
        // Each line is stored with a "domain:" prefix and the lines are joined by newlines; the
        // chosen outbound is stored as -2.
        assertEquals(listOf("domain:a.example\ndomain:b.example", true, -2L), listOf(rule.domains, rule.enabled, rule.outbound))
        val again = launch<SpeedDomainActivity>().get()
        assertEquals("a.example\nb.example", again.findViewById<EditText>(R.id.domain_tf).text.toString())
        // The spinner list leaves out the currently selected item, so list position 2 is stored as
        // index 3.
        assertEquals(3, again.findViewById<MaterialSpinner>(R.id.spinner).selectedIndex)
        again.click(R.id.save_btn)
        waitFor("saved unchanged") { again.isFinishing }
        // Saving the loaded text again must not add a second prefix to the domains.
        assertEquals(rule.domains, SagerDatabase.rulesDao.getById(2L)!!.domains)
    }

    @Test
    fun perAppListSavesCheckedAppsAndBypassMode() {
        // Installs one ordinary package and one marked with `FLAG_SYSTEM`, to test the system-app
        // filter.
        for ((name, system) in listOf("com.example.chat" to false, "com.example.settings" to true)) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply {
                    packageName = name
                    nonLocalizedLabel = name.substringAfterLast('.')
                    if (system) flags = ApplicationInfo.FLAG_SYSTEM
                }
            })
        }
        val screen = launch<AppManagerActivity>().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // The `desc` field of each row holds the package name; the list is laid out tall enough to
        // bind every row.
        fun rows(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.desc).text.toString() }
        }
        waitFor("apps listed") { screen.findViewById<View>(R.id.loading).visibility == View.GONE }
        // System packages are hidden by default; the filter ignores other packages on the device.
        assertEquals(listOf("com.example.chat"), rows().filter { it.startsWith("com.example") })
        screen.click(R.id.show_system_apps)
        assertEquals(listOf("com.example.chat", "com.example.settings"), rows().filter { it.startsWith("com.example") })
        screen.type(R.id.search, "chat")
        assertEquals(listOf("com.example.chat"), rows())

        // Checking the first row adds its package to `individual`, and choosing bypass sets
        // `bypassMode`.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.click(R.id.appProxyModeBypass)
        assertEquals("com.example.chat", DataStore.individual)
        assertEquals(true, DataStore.bypassMode)

        val again = launch<AppManagerActivity>().get()
        val first = again.findViewById<RecyclerView>(R.id.list)
        waitFor("apps listed") { again.findViewById<View>(R.id.loading).visibility == View.GONE }
        first.measure(0, 0)
        first.layout(0, 0, 1000, 4000)
        assertEquals("checked apps come first, checked", true, first.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.itemcheck).isChecked)
        assertEquals(true, again.findViewById<CompoundButton>(R.id.appProxyModeBypass).isChecked)
    }
}
