/*
 * Settings object whose delegated properties each read and write the key named after the property
 * in configurationStore, so renaming a property loses its stored value. serviceState is not
 * delegated: it lives only in memory and starts as Idle in each process.
 */
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.database.preference.RoomPreferenceDataStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's settings, each stored under its own name in the persistent configurationStore.
 */
object DataStore {
    val configurationStore = RoomPreferenceDataStore()

    private fun string(default: () -> String) = setting({ getString(it) }, { k, v -> putString(k, v) }, default)
    private fun boolean(default: () -> Boolean) = setting({ getBoolean(it) }, { k, v -> putBoolean(k, v) }, default)
    private fun int(default: () -> Int) = setting({ getInt(it) }, { k, v -> putInt(k, v) }, default)
    private fun long(default: () -> Long) = setting({ getLong(it) }, { k, v -> putLong(k, v) }, default)

    /**
     * The default lambda runs on every read of an absent or unparsable key and is never written
     * back.
     */
    private fun <T> setting(
        get: RoomPreferenceDataStore.(String) -> T?, put: RoomPreferenceDataStore.(String, T) -> Unit, default: () -> T
    ) = object : ReadWriteProperty<Any?, T> {
        // Example: with "abc" stored under an Int property, getInt's toIntOrNull gives null, so
        // the default is returned.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = configurationStore.get(property.name) ?: default()
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = configurationStore.put(property.name, value)
    }

    var appLanguage by int(AppLanguageDefault)
    var baseUrl by string(BaseUrlDefault)
    var clientInfo by string(ClientInfoDefault)
    var isAgree by boolean(IsAgreeDefault)
    var isHome by boolean(IsHomeDefault)
    var isLogin by boolean(IsLoginDefault)
    var lineId by string(LineIdDefault)
    var lineType by string(LineTypeDefault)
    var proxyApps by boolean(ProxyAppsDefault)
    var proxyCode by string(ProxyCodeDefault)
    var proxyUUID by string(ProxyUUIDDefault)
    var remoteDns by string(RemoteDnsDefault)
    var showFreeTime by boolean(ShowFreeTimeDefault)
    var txtUrl by string(TxtUrlDefault)
    var userEmail by string(UserEmailDefault)
    var userRefreshToken by string(UserRefreshTokenDefault)
    var userToken by string(UserTokenDefault)

    /**
     * VpnService.start runs this profile id, and GroupInterfaceAdapter reports traffic only for
     * it.
     */
    var selectedProxy by long { 0L }
    var currentProfile by long { 0L }
    var serviceMode by string { "vpn" }

    /** Per-app proxy: the chosen packages, one a line, and whether they bypass the proxy. */
    var individual by string { "" }
    var bypassMode by boolean { false }

    /** The address the line test times a request to. */
    var connectionTestURL by string { "http://cp.cloudflare.com/" }

    /**
     * Written by VpnService.changeState; its canStop and connected values decide whether start,
     * stop and rule reloads act.
     */
    var serviceState = BaseService.State.Idle

    private var selectedGroup by long { 0L }

    /** The group that new profiles go into, created on first use. */
    fun selectedGroupForImport(): Long {
        if (SagerDatabase.groupDao.getById(selectedGroup) == null) {
            selectedGroup = SagerDatabase.groupDao.createGroup(ProxyGroup())
        }
        return selectedGroup
    }
}
