package pelviren.granth.audios.db.roomdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PelvirenGranthAng")
public class PelvirenGranthAng {

    /**
     * Inserting with angNo 0 makes Room generate a new number.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int angNo;

    @ColumnInfo(name = "angData")
    public String angData;

}
