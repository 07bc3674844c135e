/*
 * Room table of proxy profiles; @Embedded stores the bean's fields as columns of the same row.
 */
package io.nekohasekai.sagernet.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update
import io.nekohasekai.sagernet.fmt.ProxyBean

/** A proxy profile: a parsed share link in a group, with its uploaded and downloaded bytes. */
@Entity(tableName = "proxy_entities")
data class ProxyEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var groupId: Long = 0L,
    @Embedded var bean: ProxyBean = ProxyBean(),
    var tx: Long = 0L,
    var rx: Long = 0L,
) {

    @androidx.room.Dao
    interface Dao {
        @Query("SELECT * FROM proxy_entities WHERE id = :id")
        fun getById(id: Long): ProxyEntity?

        @Insert
        fun addProxy(proxy: ProxyEntity): Long

        /**
         * Returns the number of rows changed, which is zero when the id is absent.
         */
        @Update
        fun updateProxy(proxy: ProxyEntity): Int

        /**
         * Both ids must match, so a profile in another group is left alone and 0 is returned.
         */
        @Query("DELETE FROM proxy_entities WHERE groupId = :groupId AND id = :id")
        fun deleteById(groupId: Long, id: Long): Int
    }
}
