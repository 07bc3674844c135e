package io.nekohasekai.sagernet.ui

import android.view.View

// classId 0 dispatches to MainActivitys, any other value to ScannerActivity
class MainActivitysScannerClickListener(@JvmField
val activity: ThemedActivity, @JvmField
val classId: Int) : View.OnClickListener {
  public override fun onClick(view: View) {
    when (this.classId) {
      0 -> MainActivitys.handleClick(this.activity as MainActivitys, view)
      else -> ScannerActivity.handleClick(this.activity as ScannerActivity, view)
      
      
    }
  }
}
