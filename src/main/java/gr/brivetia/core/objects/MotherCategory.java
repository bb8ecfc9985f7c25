package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A mother category row of the mcategory table, keyed by the server's _id. The int id is a
 * separate value and is not tied to _id. ordering, subCategories, gama and active are boxed, so
 * each may be null, and null is stored as NULL.
 */
@Entity(tableName = "mcategory")
public class MotherCategory {
    @PrimaryKey
    private String _id;
    private int id;
    private String name;
    private String hint;
    private String image;
    private Integer ordering;
    private Boolean subCategories;
    private String groups;
    private String type;
    private String alias;
    private String mother;
    private Boolean gama;
    private Boolean active;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

    public Boolean getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(Boolean subCategories) {
        this.subCategories = subCategories;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * The _id of the parent category. The parser stores "" when the server sends none.
     */
    public String getMother() {
        return mother;
    }

    public void setMother(String mother) {
        this.mother = mother;
    }

    public Boolean getGama() {
        return gama;
    }

    public void setGama(Boolean gama) {
        this.gama = gama;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
