package io.nekohasekai.sagernet.database

/**
 * Empty by default, so unset client info reads as blank.
 */
private object ClientInfoDefault : () -> String {
    override fun invoke() =""
}
