/*
 * Room table of routing rules. nextOrder gives the largest userOrder plus one, or null on an empty
 * table, since MAX there is NULL. enabledRules returns enabled rows in ascending userOrder, the
 * order in which buildConfig emits them.
 */
package io.nekohasekai.sagernet.database

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update

/**
 * A routing rule: its domains (one a line, "domain:" or "geosite:" prefixed) go to outbound 0
 * (proxy), -1 (bypass) or -2 (block).
 */
@Entity(tableName = "rules")
data class RuleEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var name: String = "",
    var userOrder: Long = 0L,
    var enabled: Boolean = false,
    var domains: String = "",
    var outbound: Long = 0L,
) {

    @androidx.room.Dao
    interface Dao {
        @Query("SELECT * FROM rules WHERE id = :id")
        fun getById(id: Long): RuleEntity?

        @Query("SELECT MAX(userOrder) + 1 FROM rules")
        fun nextOrder(): Long?

        @Query("SELECT * FROM rules WHERE enabled = 1 ORDER BY userOrder")
        fun enabledRules(): List<RuleEntity>

        /**
         * Returns the generated id of the new rule.
         */
        @Insert
        fun createRule(rule: RuleEntity): Long

        @Update
        fun updateRule(rule: RuleEntity): Int
    }
}
