package io.nekohasekai.sagernet.database

/**
 * Defaults to false, and this file-private object stays file-local.
 */
private object ProxyAppsDefault : () -> Boolean {
    override fun invoke() =false
}
