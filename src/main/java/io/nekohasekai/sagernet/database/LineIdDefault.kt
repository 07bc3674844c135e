/*
 * Supplies an empty string as the default line identifier value.
 */
package io.nekohasekai.sagernet.database

internal object LineIdDefault : () -> String {
    override fun invoke() =""
}
