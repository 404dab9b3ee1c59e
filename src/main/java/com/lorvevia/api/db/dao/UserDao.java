/*
 * Room access to the user table of User rows: load all rows, or insert, update or delete given
 * rows.
 */
package com.lorvevia.api.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvevia.api.entity.user.User;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user")
    List<User> getAll();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(User... users);

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User... users);

    @Delete
    void delete(User... users);
}
