/*
 * Service lifecycle states; their ordinals cross the binder, so the constant order must stay
 * fixed.
 */
package io.nekohasekai.sagernet.bg

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped;

        val connected: Boolean get() = this == Connected
    }
}
