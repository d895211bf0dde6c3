/*
 * Room DAO for two tables: cymetra holds the user's codes and CymeTraForChild holds the
 * children's. Writes run synchronously on the caller's thread, while reads return a Single that
 * runs its query when subscribed.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import io.reactivex.Single

/**
 * Offline copy of the user's codes and of the children's codes, refreshed from the server.
 */
@Dao
interface CymeTraDao {

    /**
     * With REPLACE, an insert whose primary key already exists overwrites that row instead of
     * failing, so a refresh can insert over the offline copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCode(cymeTra: CymeTra)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCodes(hesCodes: List<CymeTra>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChildCode(code: CymeTraForChild)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChildCodes(children: List<CymeTraForChild>)

    @Query("DELETE FROM cymetra")
    fun deleteAll()

    /**
     * Matches on the cymeTra column; an unknown code deletes nothing.
     */
    @Query("DELETE FROM cymetra WHERE cymeTra = :code")
    fun deleteCode(code: String)

    @Query("DELETE FROM CymeTraForChild WHERE cymeTra = :code")
    fun deleteChildCode(code: String)

    @Query("DELETE FROM CymeTraForChild")
    fun deleteChildCodes()

    @Query("SELECT * FROM cymetra")
    fun getCodes(): Single<List<CymeTra>>

    @Query("SELECT * FROM CymeTraForChild")
    fun getChildCodes(): Single<List<CymeTraForChild>>
}
