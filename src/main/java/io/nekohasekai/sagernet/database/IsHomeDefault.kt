package io.nekohasekai.sagernet.database

/**
 * Unlike the other boolean defaults here, this one is true.
 */
private object IsHomeDefault : () -> Boolean {
    override fun invoke() =true
}
