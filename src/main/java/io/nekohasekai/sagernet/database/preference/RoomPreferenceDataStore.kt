/*
 * Backs DataStore and preference screens with the key_value_pairs table. Everything is stored as
 * text and parsed back on read. The one-argument getters give null where the key is absent or
 * unparsable, and the overrides fall back to the given default.
 */
package io.nekohasekai.sagernet.database.preference

import androidx.preference.PreferenceDataStore
import io.nekohasekai.sagernet.database.SagerDatabase

/**
 * Settings kept in the database's key_value_pairs table; every put tells the registered
 * listeners.
 */
class RoomPreferenceDataStore : PreferenceDataStore() {
    /**
     * Insertion-ordered and free of duplicates, so a listener registered twice is called only
     * once.
     */
    private val listeners = LinkedHashSet<OnPreferenceDataStoreChangeListener>()

    private fun get(key: String) = SagerDatabase.instance.keyValuePairDao().get(key)?.value

    private fun put(key: String, value: Any?) {
        // Null is stored as empty text, which reads back as empty rather than absent.
        SagerDatabase.instance.keyValuePairDao().put(KeyValuePair(key, value?.toString() ?: ""))
        // Listeners are copied under the lock and called outside it, so a listener may register or
        // unregister from inside its own callback.
        synchronized(listeners) { listeners.toList() }.forEach { it.onPreferenceDataStoreChanged(this, key) }
    }

    fun getString(key: String) = get(key)
    fun getBoolean(key: String) = get(key)?.toBoolean()
    fun getInt(key: String) = get(key)?.toIntOrNull()
    fun getLong(key: String) = get(key)?.toLongOrNull()

    override fun getString(key: String, defValue: String?) = get(key) ?: defValue
    override fun getBoolean(key: String, defValue: Boolean) = getBoolean(key) ?: defValue
    override fun getInt(key: String, defValue: Int) = getInt(key) ?: defValue
    override fun getLong(key: String, defValue: Long) = getLong(key) ?: defValue

    override fun putString(key: String, value: String?) = put(key, value)
    override fun putBoolean(key: String, value: Boolean) = put(key, value)
    override fun putInt(key: String, value: Int) = put(key, value)
    override fun putLong(key: String, value: Long) = put(key, value)

    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}
