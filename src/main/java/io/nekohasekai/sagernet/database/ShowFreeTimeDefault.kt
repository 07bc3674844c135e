/*
 * Returns false, so the free time display starts switched off.
 */
package io.nekohasekai.sagernet.database

internal object ShowFreeTimeDefault : () -> Boolean {
    override fun invoke() =false
}
