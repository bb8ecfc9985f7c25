/*
 * Holds one vehicle fitment as a Room entity whose eight string fields map one to one, by name,
 * onto the columns of the part table. Room reads and writes every field through its getter and
 * setter.
 */
package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One vehicle fitment row of the part table: which item fits which factory, model, cc and year
 * under a relationCode. All values are plain strings, keyed by the server's id.
 */
@Entity(tableName = "part")
public class Part {
    /**
     * Because id is the key, Room makes its column NOT NULL, so a Part needs setId before it is
     * inserted. Two rows can never share an id.
     */
    @PrimaryKey
    private String id;
    private String itemCode;
    private String name;
    private String relationCode;
    private String factory;
    private String model;
    private String cc;
    private String year;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
