package io.nekohasekai.sagernet.database

/**
 * Private top-level object, so it is visible only in this file.
 */
private object AppLanguageDefault : () -> Int {
    override fun invoke() = 0
}
