/*
 * Supplies an empty string as the default proxy code value.
 */
package io.nekohasekai.sagernet.database

internal object ProxyCodeDefault : () -> String {
    override fun invoke() =""
}
