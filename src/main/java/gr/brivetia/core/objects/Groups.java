package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A parts group. id holds the server "_id", and name may be JSON text holding several languages.
 */
@Entity(tableName = "groups")
public class Groups {

    @PrimaryKey
    private String id;
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
