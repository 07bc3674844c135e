/*
 * Launches the main activity and the scanner through helpers inherited from AppTest, clicks views
 * by id, and checks the toast text, the view of a fragment added by hand and the flashlight view's
 * selected state.
 */
package io.nekohasekai.sagernet

import android.view.View
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.ScannerActivity
import io.nekohasekai.sagernet.ui.invite.InviteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The smaller screens: the home tab's flow button, the scanner's flashlight and the invite fragment. */
class ScreensTest : AppTest() {
    @Test
    fun flowButtonSaysInDevelopmentAndInviteFragmentShows() {
        val main = launch<MainActivitys>().get()
        main.click(R.id.usable_flow_btn)
        assertEquals(main.getString(R.string.development_alert), toast())
        val invite = InviteFragment()
        // commitNow applies the transaction at once, so the fragment's view exists when the next
        // line checks it; a plain commit would leave it queued.
        main.supportFragmentManager.beginTransaction().add(R.id.container, invite).commitNow()
        assertNotNull(invite.view)
    }

    @Test
    fun flashlightButtonFlipsItsState() {
        val scanner = launch<ScannerActivity>().get()
        val flashlight = scanner.findViewById<View>(R.id.ivFlashlight)
        scanner.click(R.id.ivFlashlight)
        assertEquals(true, flashlight.isSelected)
        // The second click checks that the state flips back, not only that the first click sets
        // it.
        scanner.click(R.id.ivFlashlight)
        assertEquals(false, flashlight.isSelected)
    }
}
