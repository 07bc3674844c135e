/*
 * Returns false, so the default login state is logged out.
 */
package io.nekohasekai.sagernet.database

internal object IsLoginDefault : () -> Boolean {
    override fun invoke() =false
}
