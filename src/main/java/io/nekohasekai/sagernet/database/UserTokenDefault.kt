package io.nekohasekai.sagernet.database

/**
 * Empty by default, so no token is stored initially.
 */
private object UserTokenDefault : () -> String {
    override fun invoke() =""
}
