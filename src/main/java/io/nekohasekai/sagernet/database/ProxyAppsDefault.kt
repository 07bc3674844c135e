package io.nekohasekai.sagernet.database

/**
 * Defaults to false, so per-app proxy starts switched off.
 */
internal object ProxyAppsDefault : () -> Boolean {
    override fun invoke() =false
}
