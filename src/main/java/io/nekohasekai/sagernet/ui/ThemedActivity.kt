/*
 * Gives each subclass its resources in the started language, plus long snackbars on its content
 * view.
 */
package io.nekohasekai.sagernet.ui

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import io.nekohasekai.sagernet.utils.LanguageUtil

/** Base of the app's screens: the saved language, an optional layout, and snackbars. */
open class ThemedActivity(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    /**
     * This runs before onCreate, so every resource the screen loads, including its layout, comes
     * from the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.wrap(newBase))
    }

    fun snackbar(@StringRes resId: Int) = snackbar(getString(resId))

    /**
     * Snackbar.make only builds the bar; the caller must call show().
     */
    fun snackbar(text: CharSequence) = Snackbar.make(findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_LONG)
}
