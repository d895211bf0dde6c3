package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Single

/**
 * The table holds the signed-in user only. getUser fails with EmptyResultSetException when nobody
 * is signed in.
 */
@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User)

    @Update
    fun updateUser(user: User)

    @Query("DELETE FROM user")
    fun deleteAll()

    @Query("SELECT * FROM user LIMIT 1")
    fun getUser(): Single<User>
}
