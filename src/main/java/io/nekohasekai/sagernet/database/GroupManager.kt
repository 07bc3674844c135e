/*
 * One slot: a new userInterface replaces the old one, and null drops updates.
 */
package io.nekohasekai.sagernet.database

/** Hands profile updates to the screen that registered itself as userInterface. */
object GroupManager {
    interface Interface {
        suspend fun onUpdated(id: Long)
    }

    var userInterface: Interface? = null
}
