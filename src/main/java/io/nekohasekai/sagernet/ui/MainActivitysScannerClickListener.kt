/*
 * Routes a click to the static handler of MainActivitys or ScannerActivity, casting the activity
 * to match classId.
 */
package io.nekohasekai.sagernet.ui

import android.view.View

// classId 0 dispatches to MainActivitys, any other value to ScannerActivity
class MainActivitysScannerClickListener(@JvmField val activity: ThemedActivity, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // A classId of 0 requires a MainActivitys, or the cast throws.
            0 -> MainActivitys.handleClick(activity as MainActivitys, view)
            else -> ScannerActivity.handleClick(activity as ScannerActivity, view)
        }
    }
}
