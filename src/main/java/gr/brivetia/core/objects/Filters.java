/*
 * Room entity for one filter row. Every field is a column named after it, and the class holds no
 * logic.
 */
package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One search filter. category holds the list the filter belongs to, for example "filter" or a
 * category id, and tdata the filter's values as JSON array text. An id of 0 means not stored yet.
 */
@Entity(tableName = "filters")
public class Filters {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String alias;
    /**
     * Filters are grouped by this text alone; no link to a category row is checked.
     */
    private String category;
    private String type;
    private String excludeFromCategory;
    /**
     * A plain int, so an unset ordering is 0 and sorts together with any filter given 0.
     */
    private int ordering;
    /**
     * Stays as text in the table, so a caller must parse it as a JSON array. A null or malformed
     * value reaches that caller as it is.
     */
    private String tdata;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExcludeFromCategory() {
        return excludeFromCategory;
    }

    public void setExcludeFromCategory(String excludeFromCategory) {
        this.excludeFromCategory = excludeFromCategory;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public String getTdata() {
        return tdata;
    }

    public void setTdata(String tdata) {
        this.tdata = tdata;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
