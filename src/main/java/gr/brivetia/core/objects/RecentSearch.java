package gr.brivetia.core.objects;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recent search text of the recent table. The text is also the key, so the same search is
 * kept only once.
 */
@Entity(tableName = "recent")
public class RecentSearch {
    @PrimaryKey
    @NonNull
    private String name;

    public RecentSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
