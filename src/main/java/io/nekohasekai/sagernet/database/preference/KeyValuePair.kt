/*
 * One setting row per key; REPLACE on insert makes put overwrite an existing key instead of
 * failing.
 */
package io.nekohasekai.sagernet.database.preference

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

/** One stored setting; value holds its text form. */
@Entity(tableName = "key_value_pairs")
data class KeyValuePair(@PrimaryKey var key: String = "", var value: String = "") {

    @androidx.room.Dao
    interface Dao {
        /**
         * Returns null when the key was never put.
         */
        @Query("SELECT * FROM key_value_pairs WHERE `key` = :key")
        fun get(key: String): KeyValuePair?

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun put(pair: KeyValuePair)
    }
}
