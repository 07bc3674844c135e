/*
 * Room database holding profiles, rules, groups and settings; the companion keeps the single
 * instance and shortcuts to its DAOs.
 */
package io.nekohasekai.sagernet.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.nekohasekai.sagernet.database.preference.KeyValuePair

@Database(entities = [ProxyEntity::class, RuleEntity::class, ProxyGroup::class, KeyValuePair::class], version = 1, exportSchema = false)
abstract class SagerDatabase : RoomDatabase() {
    abstract fun proxyDao(): ProxyEntity.Dao
    abstract fun rulesDao(): RuleEntity.Dao
    abstract fun groupDao(): ProxyGroup.Dao
    abstract fun keyValuePairDao(): KeyValuePair.Dao

    companion object {
        /** Opened by the application when it starts. */
        lateinit var instance: SagerDatabase

        fun open(context: Context) {
            // allowMainThreadQueries lets DataStore and ProfileManager query synchronously from
            // any thread, the UI thread included.
            instance = Room.databaseBuilder(context, SagerDatabase::class.java, "sager_net.db")
                .allowMainThreadQueries()
                .build()
        }

        /**
         * Each read goes through instance, so using these before open throws.
         */
        val proxyDao get() = instance.proxyDao()
        val rulesDao get() = instance.rulesDao()
        val groupDao get() = instance.groupDao()
    }
}
