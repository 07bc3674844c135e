/*
 * Each test drives real screens through the AppTest helpers against host.backend. It then checks
 * toasts, DataStore fields, view text and visibility, and the intents the screens start. Facts
 * only the backend knows are read from it directly: emailed codes through lastEmailCode, and
 * whether a token is live through profileWith.
 */
package io.nekohasekai.sagernet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.AppManagerActivity
import io.nekohasekai.sagernet.ui.LoginActivity
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.RegiesterActivity
import io.nekohasekai.sagernet.ui.ResetPasswordActivity
import io.nekohasekai.sagernet.ui.home.SpeedDomainActivity
import io.nekohasekai.sagernet.ui.home.SpeedModeAcivity
import io.nekohasekai.sagernet.ui.mine.InformationActivity
import io.nekohasekai.sagernet.ui.mine.SettingActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Sign-in, registration, password reset, the Mine tab, the account page and the login-gated settings. */
class AccountTest : AppTest() {

    /**
     * Clicks a button of the newest AlertDialog, then pumps so that whatever its handler started
     * has run before the next assertion.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        host.pump()
    }

    /**
     * Takes the next started intent off the queue, so a second call sees the intent after it.
     */
    private fun Activity.opened(): String? = nextStarted()?.component?.className

    /** What the backend answers the profile endpoint for this token. */
    private fun profileWith(token: String) = URL(host.backend.url() + "/admin-api/system/user/profile/get/simple")
        .openConnection().apply { setRequestProperty("Authorization", token) }.getInputStream().reader().readText()

    /** Starts the main screen and switches to its Mine tab. */
    private fun mineTab(): Pair<ActivityController<MainActivitys>, View> {
        val main = launch<MainActivitys>()
        main.get().findViewById<View>(R.id.tab2)!!.performClick()
        host.pump()
        // Returns the controller, so a test can drive the lifecycle, together with the root view
        // of the fragment filling the container.
        return main to main.get().supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    private fun View.at(id: Int): View = findViewById(id)!!
    private fun View.text(id: Int) = (at(id) as TextView).text.toString()

    @Test
    fun signInAsksForAgreementChecksInputAndStoresTokens() {
        // The first launch shows the agreement dialog. Declining finishes the screen and leaves
        // isAgree false, so the second launch asks again.
        assertTrue(launch<LoginActivity>().get().also { dialogButton(DialogInterface.BUTTON_NEGATIVE) }.isFinishing)
        assertFalse(DataStore.isAgree)
        val login = launch<LoginActivity>().get()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(DataStore.isAgree)

        // An address the screen rejects as mail is refused before the password is checked; the
        // valid address then meets the empty password.
        login.type(R.id.account_tf, "user@example")
        login.click(R.id.login_btn)
        assertEquals(login.getString(R.string.please_enter_mail), toast())
        login.type(R.id.account_tf, "user@example.com")
        login.click(R.id.login_btn)
        assertEquals(login.getString(R.string.please_enter_password), toast())

        signIn()
        waitFor("login toast") { toast() == login.getString(R.string.login_successful) }
        // Asking the backend's profile endpoint with the stored token proves it is a live token
        // for this account, not just a non-empty value.
        assertTrue(profileWith(DataStore.userToken).contains("\"email\":\"user@example.com\""))
        assertTrue(DataStore.userRefreshToken.isNotEmpty())
    }

    @Test
    fun registerSendsOneCodePerCountdownAndTheNewAccountSignsIn() {
        val email = "new@example.com"
        val reg = launch<RegiesterActivity>().get()
        reg.type(R.id.mail_tf, email)
        reg.click(R.id.code_btn)
        // Maps each countdown label for 50 to 59 to its number, so reading the button gives the
        // seconds left: the label for 57 gives 57. Any other label misses the map.
        val counting = (50..59).associateBy { reg.getString(R.string.countdown, it) }
        waitFor("code sent, countdown running") {
            toast() == reg.getString(R.string.code_sent_successfully) && reg.text(R.id.code_btn) in counting
        }
        val code = host.backend.lastEmailCode(email)!!
        val shown = counting.getValue(reg.text(R.id.code_btn))
        reg.click(R.id.code_btn)
        // A label outside the map gives 99, which is never below shown, so the wait ends only once
        // the countdown has ticked down after the second tap.
        waitFor("countdown going down") { (counting[reg.text(R.id.code_btn)] ?: 99) < shown }
        // The code is unchanged, so the tap during the countdown sent no new one.
        assertEquals("no second code during the countdown", code, host.backend.lastEmailCode(email))

        reg.type(R.id.code_tf, code)
        reg.type(R.id.password_tf, "newpass12")
        // An all-lowercase password is refused with the rules toast; the same password with a
        // capital letter is accepted.
        reg.click(R.id.regiester_btn)
        assertEquals(reg.getString(R.string.password_rules), toast())
        reg.type(R.id.password_tf, "Newpass12")
        reg.click(R.id.regiester_btn)
        waitFor("registered") { reg.isFinishing && toast() == reg.getString(R.string.registration_successful) }
        // create = false signs in with the account that registration just made, which proves the
        // account exists.
        signIn(email, "Newpass12", create = false)
    }

    @Test
    fun resetPasswordRefusesMismatchAndTheNewPasswordSignsIn() {
        val email = "user@example.com"
        host.backend.createAccount(email, "Passw0rd1")
        val reset = launch<ResetPasswordActivity>().get()
        reset.type(R.id.mail_tf, email)
        reset.click(R.id.code_btn)
        waitFor("code sent") { toast() == reset.getString(R.string.code_sent_successfully) }
        reset.type(R.id.code_tf, host.backend.lastEmailCode(email)!!)
        reset.type(R.id.password_tf, "Newpass12")
        reset.type(R.id.password_again_tf, "Newpass13")
        reset.click(R.id.confim_btn)
        assertEquals(reset.getString(R.string.passwords_do_not_match), toast())
        reset.type(R.id.password_again_tf, "Newpass12")
        reset.click(R.id.confim_btn)
        waitFor("reset") { reset.isFinishing && toast() == reset.getString(R.string.reset_success) }
        // Signing in with the new password proves the reset reached the backend.
        signIn(email, "Newpass12", create = false)
    }

    @Test
    fun mineTabHidesEntriesUntilSignInThenShowsTheAccount() {
        // without the service address, a tap on the service entry finds nothing to open and passes
        host.backend.setConfigValue("custom_servicer_code", null)
        // With checkActivities on, Robolectric throws when an intent resolves to no activity. A
        // click that returns normally therefore shows that no unresolvable intent was started.
        shadowOf(app).checkActivities(true)
        val noAddress = mineTab().second
        // The condition never holds, so this waits out its whole span, giving the screen time to
        // load its config before the tap.
        host.waitFor(300) { false }
        assertTrue(noAddress.at(R.id.service_btn).performClick())
        shadowOf(app).checkActivities(false)
        host.backend.setConfigValue("custom_servicer_code", host.backend.url() + "/service")

        val (controller, mine) = mineTab()
        val main = controller.get()
        val entries = listOf(R.id.invite_btn, R.id.flow_btn, R.id.setting_btn)
        // While signed out, the name shows the sign-in prompt, and the invite, flow and setting
        // entries are hidden.
        assertEquals(main.getString(R.string.mine_login), mine.text(R.id.user_name))
        for (id in entries) assertEquals(View.GONE, mine.at(id).visibility)
        assertTrue(mine.at(R.id.header_btn).performClick())
        assertEquals(LoginActivity::class.java.name, main.opened())

        signIn()
        // Cycles the screen through stop and restart so the tab resumes after the sign-in; waitFor
        // then allows time for the name to arrive.
        controller.pause().stop().restart().start().resume()
        waitFor("account name shown") { mine.text(R.id.user_name) == "user" }
        for (id in entries) assertEquals(View.VISIBLE, mine.at(id).visibility)
        assertTrue(mine.at(R.id.flow_btn).performClick())
        assertEquals(main.getString(R.string.development_alert), toast())
        // The click repeats inside the wait because the service address may arrive late. The wait
        // ends when the next started intent views that page.
        waitFor("customer service page opened") {
            mine.at(R.id.service_btn).performClick()
            main.nextStarted()!!.let { it.action == Intent.ACTION_VIEW && it.dataString == host.backend.url() + "/service" }
        }
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        assertEquals(main.getString(R.string.version_x, versionName), mine.text(R.id.version_text))
        assertTrue(mine.at(R.id.setting_btn).performClick())
        assertEquals(SettingActivity::class.java.name, main.opened())
    }

    @Test
    fun settingsEntriesOpenSignInUntilLoggedIn() {
        // Each entry first opens the login screen. After signIn the same three open their own
        // screens, so the check happens on every click, not once.
        val settings = launch<SettingActivity>().get()
        val entries = listOf(R.id.proxy_mode_btn to SpeedModeAcivity::class, R.id.proxy_app_btn to AppManagerActivity::class,
            R.id.domain_btn to SpeedDomainActivity::class)
        for ((id, _) in entries) {
            settings.click(id)
            assertEquals(LoginActivity::class.java.name, settings.opened())
        }
        signIn()
        for ((id, screen) in entries) {
            settings.click(id)
            assertEquals(screen.java.name, settings.opened())
        }
    }

    @Test
    fun accountPageShowsNameOpensResetAndLogsOut() {
        signIn()
        val (main, mine) = mineTab()
        assertTrue(mine.at(R.id.header_btn).performClick())
        // Robolectric does not start the activity itself, so the intent from the header tap is
        // launched by hand.
        val info = launch<InformationActivity>(main.get().nextStarted()).get()
        waitFor("name shown") { info.text(R.id.account_view) == "user" }
        info.click(R.id.reset_psw_btn)
        assertEquals(ResetPasswordActivity::class.java.name, info.opened())

        // Kept from before logout, so the test can ask the backend about this token afterwards.
        val token = DataStore.userToken
        info.click(R.id.logout_btn)
        waitFor("logged out") { info.isFinishing }
        assertEquals(LoginActivity::class.java.name, info.opened())
        // A 401 in the envelope shows the backend no longer accepts the old token.
        assertTrue("old token refused", profileWith(token).contains("\"code\":401"))
    }
}
