/*
 * Returns false, so the default agreement state is not agreed.
 */
package io.nekohasekai.sagernet.database

internal object IsAgreeDefault : () -> Boolean {
    override fun invoke() =false
}
