/*
 * Holds helper processes and destroys them together on close, then empties, so a later close
 * destroys nothing.
 */
package io.nekohasekai.sagernet.bg

/**
 * Helper processes that a proxy instance runs beside the core; a failing one is reported to
 * onError. The core stand-in runs none.
 */
class GuardedProcessPool(private val onError: (Throwable) -> Unit) {
    private val processes = ArrayList<Process>()

    val processCount get() = processes.size

    fun close() {
        processes.forEach { it.destroy() }
        processes.clear()
    }
}
