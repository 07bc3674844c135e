package io.nekohasekai.sagernet.database

/**
 * The default app language index (0 = Simplified Chinese).
 */
internal object AppLanguageDefault : () -> Int {
    override fun invoke() = 0
}
