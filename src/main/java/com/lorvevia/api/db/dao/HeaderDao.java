/*
 * Room access to the headers table of HeaderEntity rows: load, insert, update or delete given
 * rows, or clear all.
 */
package com.lorvevia.api.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import header.HeaderEntity;

@Dao
public interface HeaderDao {
    @Query("SELECT * FROM headers")
    List<HeaderEntity> getAll();

    @Update
    void update(HeaderEntity... users);

    /**
     * No conflict strategy is given, so Room's default ABORT makes inserting an existing primary
     * key fail.
     */
    @Insert
    void insert(HeaderEntity... headerEntities);

    @Delete
    void delete(HeaderEntity... headerEntities);

    @Query("DELETE FROM headers")
    void deleteAll();
}
