/*
 * Exposes two platform calls as static helpers callable from Java: clearing the process network
 * binding and centering layer 1 of a LayerDrawable.
 */
package io.nekohasekai.sagernet.ui

import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.view.Gravity

object MainActivitysApiCompat {
    @JvmStatic
    fun unbindProcessFromNetwork(receiver: ConnectivityManager) {
        receiver.bindProcessToNetwork(null)
    }
    @JvmStatic
    fun applyLayerGravity(receiver: LayerDrawable) = receiver.setLayerGravity(1, Gravity.CENTER)
}
