/*
 * Supplies an empty string as the default user email value.
 */
package io.nekohasekai.sagernet.database

internal object UserEmailDefault : () -> String {
    override fun invoke() =""
}
