package io.nekohasekai.sagernet.ui

object MainActivitysApiCompat {
    @kotlin.jvm.JvmStatic
    fun unbindProcessFromNetwork(receiver: android.net.ConnectivityManager) {
        receiver.bindProcessToNetwork(null)
    }
    @kotlin.jvm.JvmStatic
    fun applyLayerGravity(receiver: android.graphics.drawable.LayerDrawable) = receiver.setLayerGravity(1, android.view.Gravity.CENTER)
}
