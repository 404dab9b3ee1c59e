package header;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved request header (table headers).
 */
@Entity(tableName = "headers")
public class HeaderEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String value;
}
