/*
 * Holds one user account for the user table, and also serves as the credentials object sent at
 * login. Room maps every field by its exact name onto a column and uses the no-argument
 * constructor with the setters to build rows read back.
 */
package gr.brivetia.core.objects;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user account. The (region, password) constructor builds the credentials sent at login and
 * leaves every other field unset.
 */
@Entity(tableName = "user")
public class User {

    /**
     * The key is NOT NULL. Neither constructor sets it, so set_id has to be called before a User
     * is inserted, or the insert fails on the NOT NULL key.
     */
    @PrimaryKey
    @NonNull
    private String _id;
    private String code;
    private String name;
    private String surname;
    private String phone;
    /**
     * The tags as one comma-separated string, for example "a,b".
     */
    private String tags;
    private String email;
    /**
     * The "_id" of the user's type.
     */
    private String type;
    /**
     * active is a primitive in a NOT NULL 0/1 column, so an account read back is inactive unless
     * the column holds 1.
     */
    private boolean active;
    private String region;
    private String password;

    public User() {
    }

    /**
     * Only region and password are filled here. _id stays null, so this object is not fit to be
     * stored as it is.
     */
    public User(String region, String password) {
        this.region = region;
        this.password = password;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the same field as isActive. Both names read one value, and setActive changes what
     * both return.
     */
    public boolean getActive() {
        return active;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
