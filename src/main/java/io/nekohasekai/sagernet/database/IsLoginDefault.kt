package io.nekohasekai.sagernet.database

/**
 * Defaults to false, and each call returns the same value.
 */
private object IsLoginDefault : () -> Boolean {
    override fun invoke() =false
}
