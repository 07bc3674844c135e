/*
 * Supplies an empty string as the default user token value.
 */
package io.nekohasekai.sagernet.database

internal object UserTokenDefault : () -> String {
    override fun invoke() =""
}
