/*
 * Drives the About page, the version page and the app's first screen against the version data in
 * `stubs/backend/data.json`. `setVersion` pushes a changed copy of that data to the stub backend
 * before each case, so one page can be taken through a normal offer, a forced offer, the latest
 * version, and both a completed and a failed download. `open` follows the intent a screen has just
 * started and builds the target activity from it. The language test stores a new language, checks
 * that the old one is still shown until a restart, then calls `app.onCreate()` again to stand for
 * the new process.
 */
package io.nekohasekai.sagernet

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Process
import android.view.View
import com.google.gson.JsonParser
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.mine.AboutAcitivity
import io.nekohasekai.sagernet.ui.mine.AgreementActivity
import io.nekohasekai.sagernet.ui.mine.VersionUpdateActivity
import io.nekohasekai.sagernet.widget.BlurDialog
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

/** About: language switch and agreements; version updates, on the version page and at app start. */
class PagesAboutTest : AppTest() {
    /**
     * Read once per test; the expected detail text and version history are taken from this file
     * rather than written into the tests.
     */
    private val config = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject["config"].asJsonObject

    /** The backend's android_version value with the given fields changed. */
    private fun setVersion(vararg fields: Pair<String, String>) {
        // Copies the stored value, so each call starts from the file's fields; earlier changes
        // such as `isForce` do not carry over to the next call.
        val value = config["android_version"].deepCopy().asJsonObject
        fields.forEach { (k, v) -> value.addProperty(k, v) }
        // Replaces the `{base}` placeholder with the stub backend's URL, so download links point
        // at the stub.
        host.backend.setConfigValue("android_version", value.toString().replace("{base}", host.backend.url()))
    }

    /**
     * `setVersion` never changes `detail`, so this text must match in every offer.
     */
    private val detail get() = config["android_version"].asJsonObject["detail"].asString

    /**
     * Asserts that the next started intent targets `T`, then builds `T` from that same intent so
     * its extras reach the new screen.
     */
    private inline fun <reified T : Activity> open(from: Activity): T {
        val intent = from.nextStarted()!!
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Only `VISIBLE` counts as shown; both `INVISIBLE` and `GONE` count as hidden.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The downloaded update is not signed like the app: it is deleted and no installer is started. */
    private fun unsignedDownloadDeleted(screen: Activity, downloaded: () -> Boolean) {
        val apk = File(screen.getExternalFilesDir(null), "lightaccel.apk")
        waitFor("downloaded") { downloaded() }
        waitFor("deleted") { !apk.exists() }
        // A condition that is never true simply lets 300 ms of background work run, so a late
        // installer start would still be caught.
        host.waitFor(300) { false }
        // No started activity means no installer was launched for the rejected file.
        assertNull(screen.nextStarted())
    }

    @Test
    fun versionPageShowsHistoryOffersNewerVersionsAndDeletesAnUnsignedDownload() {
        val about = launch<AboutAcitivity>().get()
        about.click(R.id.version_btn)
        val page = open<VersionUpdateActivity>(about)
        waitFor("history") { page.text(R.id.update_data_view) == config["android_version_list"].asString }

        page.click(R.id.update_btn)
        waitFor("newer version offered") { page.shown(R.id.update_bg) }
        assertEquals(detail, page.text(R.id.update_textView))
        assertTrue(page.shown(R.id.close_btn))
        page.click(R.id.close_btn)
        assertTrue(!page.shown(R.id.update_bg))

        setVersion("isForce" to "true")
        page.click(R.id.update_btn)
        waitFor("forced update offered") { page.shown(R.id.update_bg) }
        // A forced update hides the close button, leaving no way to dismiss the offer.
        assertTrue("no way out but the update", !page.shown(R.id.close_btn))

        // The test expects the latest-version toast, so a `versionCode` of 100 counts as not newer
        // than the installed app.
        setVersion("isForce" to "true", "versionCode" to "100")
        page.click(R.id.update_btn)
        waitFor("latest version") { toast() == page.getString(R.string.latest_version) }

        // The download button still belongs to the forced offer left open by the earlier step.
        page.click(R.id.alert_update_btn)
        unsignedDownloadDeleted(page) { page.text(R.id.progress_text_view) == page.getString(R.string.downloading, 100) }

        // Only `downloadUrl` changes here, so this offer is not forced, but the download cannot
        // connect.
        setVersion("downloadUrl" to "http://127.0.0.1:1/app.apk")
        page.click(R.id.update_btn)
        waitFor("offered again") { page.shown(R.id.update_bg) }
        page.click(R.id.alert_update_btn)
        waitFor("a failed download gives the screen back") { !page.shown(R.id.loading_view) && toast() == page.getString(R.string.network_error_message) }
    }

    @Test
    fun appStartOffersTheNewerVersionAndAForcedOneCannotBeClosed() {
        val main = launch<MainActivitys>().get()
        waitFor("newer version offered") { main.shown(R.id.update_bg) }
        assertEquals(detail, main.text(R.id.update_textView))
        assertTrue(main.shown(R.id.close_btn))
        main.click(R.id.close_btn)
        assertTrue(!main.shown(R.id.update_bg))

        setVersion("isForce" to "true")
        val forced = launch<MainActivitys>().get()
        waitFor("forced update offered") { forced.shown(R.id.update_bg) }
        assertTrue("no way out but the update", !forced.shown(R.id.close_btn))
        forced.click(R.id.update_btn)
        unsignedDownloadDeleted(forced) {
            // The download is complete once the progress text reaches 100 and the progress view
            // has been hidden.
            forced.text(R.id.progress_text_view) == forced.getString(R.string.downloading, 100) && !forced.shown(R.id.progress_view)
        }
    }

    @Test
    fun aboutOpensTheAgreementsAndSwitchesTheLanguageForTheNextStart() {
        val about = launch<AboutAcitivity>().get()
        about.click(R.id.team_of_service_btn)
        assertEquals(about.getString(R.string.terms_of_service), open<AgreementActivity>(about).supportActionBar!!.title)
        about.click(R.id.privacy_policy_btn)
        assertEquals(about.getString(R.string.privacy_policy), open<AgreementActivity>(about).supportActionBar!!.title)

        assertEquals("简体中文", about.text(R.id.language_value))
        about.click(R.id.language_btn)
        // The choice is stored as soon as the button is clicked, before any restart takes place.
        assertEquals(1, DataStore.appLanguage)
        val dialog = ShadowDialog.getLatestDialog() as BlurDialog
        assertTrue(dialog.isShowing)
        assertEquals(about.getString(R.string.language_switching_prompt), dialog.binding.dialogContent.text.toString())
        assertEquals(about.getString(R.string.restart), dialog.binding.dialogButton.text.toString())
        assertTrue(dialog.binding.dialogButton.performClick())
        val restart = about.nextStarted()!!
        assertEquals(MainActivitys::class.java.name, restart.component!!.className)
        // The restart clears the task and kills the process, so no screen survives with the old
        // language.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // Until the process restarts, new screens still show the old language.
        assertEquals("not before the restart", about.getString(R.string.tab_home), launch<MainActivitys>().get().text(R.id.tab1))
        assertEquals("简体中文", launch<AboutAcitivity>().get().text(R.id.language_value))

        // the new process
        app.onCreate()
        val main = Robolectric.buildActivity(MainActivitys::class.java, restart).setup().get()
        host.pump()
        // Builds an English context so the expected strings come from the app's own English
        // resources.
        val english = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale.ENGLISH) })
        for ((id, res) in listOf(R.id.tab1 to R.string.tab_home, R.id.tab2 to R.string.tab_mine, R.id.connect_text to R.string.connect)) {
            // Checks that each string differs between the two languages, so the following
            // assertion cannot pass by accident.
            assertNotEquals(about.getString(res), english.getString(res))
            assertEquals(english.getString(res), main.text(id))
        }
        assertEquals("English", launch<AboutAcitivity>().get().text(R.id.language_value))
    }
}
