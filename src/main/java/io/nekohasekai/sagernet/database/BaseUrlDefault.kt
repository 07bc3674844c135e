/*
 * Supplies a fixed HTTP base address as the default base URL.
 */
package io.nekohasekai.sagernet.database

internal object BaseUrlDefault : () -> String {
    override fun invoke() = "http://203.0.113.10:81"
}
