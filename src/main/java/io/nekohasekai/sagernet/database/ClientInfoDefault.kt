/*
 * Supplies an empty string as the default client info value.
 */
package io.nekohasekai.sagernet.database

internal object ClientInfoDefault : () -> String {
    override fun invoke() =""
}
