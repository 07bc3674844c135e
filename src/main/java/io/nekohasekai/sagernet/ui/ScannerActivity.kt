/*
 * Inflates the scanner layout and hands flashlight taps to a MainActivitysScannerClickListener
 * built from this activity and 1. handleClick is static so that Java callers can reach it.
 */
package io.nekohasekai.sagernet.ui

import android.os.Bundle
import android.view.View
import io.nekohasekai.sagernet.databinding.LayoutScannerBinding

/**
 * The scan screen: the camera preview under the viewfinder, and a flashlight button. The camera is
 * a device; with none bound the button only flips its state.
 */
class ScannerActivity : ThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivFlashlight.setOnClickListener(MainActivitysScannerClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: ScannerActivity, view: View) {
            // Each call inverts the view's selected state, so two calls leave it as it was.
            view.isSelected = !view.isSelected
        }
    }
}
