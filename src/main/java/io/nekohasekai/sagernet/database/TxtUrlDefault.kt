/*
 * Supplies a fixed HTTP address as the default TXT URL value.
 */
package io.nekohasekai.sagernet.database

internal object TxtUrlDefault : () -> String {
    override fun invoke() ="http://203.0.113.11"
}
