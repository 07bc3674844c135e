/*
 * By default onKeyDown returns false and handles no key; subclasses override it to consume keys.
 */
package io.nekohasekai.sagernet.ui

import android.view.KeyEvent
import androidx.fragment.app.Fragment

/** A fragment that may handle key presses its activity passes on. */
open class ToolbarFragment : Fragment() {
    open fun onKeyDown(keyCode: Int, event: KeyEvent) = false
}
