/*
 * Room queries over two tables: whole angs in PelvirenGranthAng, keyed by integer angNo, and
 * individual AngDB lines, grouped by a text angNo.
 */
package pelviren.granth.audios.db.roomdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import pelviren.granth.audios.billing.AngDB;

import java.util.List;

@Dao
public interface PelvirenGranthDao {

    @Query("SELECT * FROM PelvirenGranthAng")
    List<PelvirenGranthAng> getAll();

    @Query("DELETE FROM `PelvirenGranthAng`")
    void removeTableDate();

    /**
     * With REPLACE, inserting an ang whose angNo already exists deletes the old row and writes the
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAng(PelvirenGranthAng pelvirenGranthAng);


    @Delete
    void delete(PelvirenGranthAng pelvirenGranthAng);

    /**
     * The number of AngDB lines stored for the ang; 0 means none, as its callers read it.
     */
    @Query("SELECT count(*) FROM AngDB WHERE angNo=:angNo")
    int isAngExists(String angNo);

    /**
     * Returns null when no row has this angNo.
     */
    @Query("SELECT angData FROM `PelvirenGranthAng` where angNo=:angNo")
    String loadAng(int angNo);

    /**
     * angNo is compared as text, so 5 does not match a stored 05.
     */
    @Query("Select * From AngDB where angNo=:angNo")
    List<AngDB> allList(String angNo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLine(AngDB angDB);


}
