/*
 * Supplies fixed Chinese prompt text, not a UUID, as the default.
 */
package io.nekohasekai.sagernet.database

internal object ProxyUUIDDefault : () -> String {
    override fun invoke() ="请选择线路"
}
