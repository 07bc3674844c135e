/*
 * Applies the proxy setting, then suspends half a second before returning.
 */
package io.nekohasekai.sagernet.ui

import kotlinx.coroutines.delay

internal suspend fun MainActivitys.setProxyAndDelay() {
    setProxy()
    delay(500)
}
