/*
 * The command that starts the app here, with Robolectric as its Android host: starts the
 * stand-ins, launches the launcher activity (or the activity named by -Dscreen=<class>) through
 * its intent, does only the host's part while the app runs, then prints the texts of the visible
 * views. The stand-ins' logs stay in target/stubs/.
 */
package stubs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.nekohasekai.sagernet.SagerNet
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val host = Host()
        val app = SagerNet.application
        val screen = System.getProperty("screen")
        val intent = if (screen.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, screen)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // On Android the app keeps running; here it gets only three seconds of pumped work before
        // its texts are printed.
        host.waitFor(3000) { false }
        println("== ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
        println("== stand-in logs: target/stubs/")
        host.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
