/*
 * Returns true as the default for the home flag setting.
 */
package io.nekohasekai.sagernet.database

internal object IsHomeDefault : () -> Boolean {
    override fun invoke() =true
}
