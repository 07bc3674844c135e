/*
 * Adds a rule by passing it to the listener's onAdd handler.
 */
package io.nekohasekai.sagernet.ui

import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.RuleEntity

internal suspend fun ProfileManager.RuleListener.addRuleEntity(rule: RuleEntity) {
    onAdd(rule)
}
