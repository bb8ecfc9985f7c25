/*
 * Room entity holding one characteristic row of the characteristics table; apart from the key rule
 * above it is a plain holder.
 */
package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One name/value attribute of a product, found by itemCode. id 0 means "not stored yet": the
 * insert lets SQLite pick the id.
 */
@Entity(tableName = "characteristics")
public class Characteristics {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String itemCode;
    private String category;
    private String name;
    private String value;
    private String url;

    public Characteristics() {
    }

    /**
     * Room builds rows with the no-argument constructor and ignores this one. It sets only name
     * and value, so itemCode, category and url stay null and id stays 0, and an insert then gets a
     * new generated id.
     */
    @Ignore
    public Characteristics(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
