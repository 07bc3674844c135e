/*
 * Supplies the fixed text FREE_LINE as the default line type.
 */
package io.nekohasekai.sagernet.database

internal object LineTypeDefault : () -> String {
    override fun invoke() ="FREE_LINE"
}
