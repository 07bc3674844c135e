/*
 * Profile and rule access over the database. Traffic reports from the service become stored totals
 * and in-memory rates, and the profile update then reaches the registered user interface. Rule
 * listeners, such as the VPN service, are run in turn through ruleIterator.
 */
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.fmt.ProxyBean
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ProfileManager {

    interface RuleListener {
        suspend fun onAdd(rule: RuleEntity)
    }

    /**
     * Copy-on-write, so listeners added or removed during ruleIterator's loop do not break it.
     */
    private val ruleListeners = CopyOnWriteArrayList<RuleListener>()

    /** The latest traffic rates the service reported, by profile id. */
    val trafficStats = ConcurrentHashMap<Long, TrafficData>()

    fun addRuleListener(listener: RuleListener) = ruleListeners.add(listener)
    fun removeRuleListener(listener: RuleListener) = ruleListeners.remove(listener)

    suspend fun ruleIterator(what: suspend RuleListener.() -> Unit) {
        // Each listener finishes before the next one starts.
        for (listener in ruleListeners) listener.what()
    }

    fun getProfile(id: Long) = SagerDatabase.proxyDao.getById(id)

    fun createProfile(groupId: Long, bean: ProxyBean): ProxyEntity {
        val profile = ProxyEntity(groupId = groupId, bean = bean)
        profile.id = SagerDatabase.proxyDao.addProxy(profile)
        return profile
    }

    fun deleteProfile(groupId: Long, id: Long) {
        SagerDatabase.proxyDao.deleteById(groupId, id)
        trafficStats.remove(id)
    }

    fun updateTrafficData(id: Long, info: TrafficData) {
        trafficStats[id] = info
    }

    suspend fun postUpdate(id: Long) {
        GroupManager.userInterface?.onUpdated(id)
    }

    suspend fun postUpdate(id: Long, noTraffic: Boolean) = postUpdate(id)

    /** Adds a traffic report's rates onto its profile's totals. */
    suspend fun postUpdate(data: TrafficData) {
        updateTrafficData(data.id, data)
        // A missing profile returns before both the update and the notification; otherwise, 1000
        // stored bytes plus a rate of 250 become 1250.
        SagerDatabase.proxyDao.updateProxy(getProfile(data.id)?.apply {
            tx += data.txRateProxy
            rx += data.rxRateProxy
        } ?: return)
        postUpdate(data.id)
    }

    fun updateRule(rule: RuleEntity?) {
        // A null rule is ignored.
        if (rule != null) SagerDatabase.rulesDao.updateRule(rule)
    }
}
