/*
 * Supplies an empty string as the default user refresh token.
 */
package io.nekohasekai.sagernet.database

internal object UserRefreshTokenDefault : () -> String {
    override fun invoke() =""
}
