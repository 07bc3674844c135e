/*
 * Each test gets a new Host before it runs and stops it afterwards. launch takes an activity
 * through create, start and resume, then pumps so the work it queued has run. The other helpers
 * read and poke views by id, and signIn goes through the real login screen.
 */
package io.nekohasekai.sagernet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.Host

/** Runs the app under Robolectric against the stand-ins, with the host's part done by Host. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var host: Host
    val app get() = SagerNet.application

    @Before
    fun startHost() {
        host = Host()
    }

    @After
    fun stopHost() = host.stop()

    /**
     * Inline with reified T, so T::class.java is known at run time.
     */
    inline fun <reified T : Activity> launch(intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(T::class.java, intent).setup().also { host.pump() }

    /**
     * Fails with the given label when host.waitFor gives up before done returns true.
     */
    fun waitFor(what: String, done: () -> Boolean) = assertTrue(what, host.waitFor(done = done))

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns null when no toast has been shown yet.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The activity this one started last, as the system would start it. */
    fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

    /** Signs in through the sign-in screen; with create, the backend first makes the account. */
    fun signIn(email: String = "user@example.com", password: String = "Passw0rd1", create: Boolean = true) {
        if (create) host.backend.createAccount(email, password)
        // Setting the agreement flag first keeps the agreement dialog from appearing over the
        // login screen.
        DataStore.isAgree = true
        val login = launch<LoginActivity>().get()
        login.type(R.id.account_tf, email)
        login.type(R.id.password_tf, password)
        login.click(R.id.login_btn)
        // Waits for both the stored login and the screen closing, so callers can go on to the next
        // screen at once.
        waitFor("signed in") { DataStore.isLogin && login.isFinishing }
    }
}
