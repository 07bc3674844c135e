/*
 * Room table of profile groups; createGroup returns the generated id, which DataStore keeps as the
 * import group.
 */
package io.nekohasekai.sagernet.database

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "proxy_groups")
data class ProxyGroup(@PrimaryKey(autoGenerate = true) var id: Long = 0L, var name: String = "") {

    @androidx.room.Dao
    interface Dao {
        /**
         * Returns null for an unknown id.
         */
        @Query("SELECT * FROM proxy_groups WHERE id = :id")
        fun getById(id: Long): ProxyGroup?

        @Insert
        fun createGroup(group: ProxyGroup): Long
    }
}
