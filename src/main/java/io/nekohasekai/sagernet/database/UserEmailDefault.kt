package io.nekohasekai.sagernet.database

/**
 * Empty by default, so no email is stored initially.
 */
private object UserEmailDefault : () -> String {
    override fun invoke() =""
}
