/*
 * Room entity for one customer row. Every field except cord is a column named after the field, so
 * renaming a field changes its column.
 */
package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A customer of the seller. id holds the server "_id". checked marks the customer currently picked,
 * which at most one row should have.
 */
@Entity(tableName = "customer")
public class Customer {

    /**
     * Holds the server _id, so the same customer sent twice maps to the same key.
     */
    @PrimaryKey
    private String id;
    private String code;
    private String name;
    private String address;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String time_inserted;
    private String postcode;
    private String city;
    private String afm;
    private String perioxi;
    private String doy;
    private String email;
    private String phone;
    private String mobile;
    /**
     * setChecked changes only this object. Clearing the flag on the other rows, so that only one
     * choice remains, is up to the code that writes the rows.
     */
    private boolean checked;
    // "lat,lng" from api/customerscord; not stored in the customer table
    @Ignore
    private String cord;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime_inserted() {
        return time_inserted;
    }

    public void setTime_inserted(String time_inserted) {
        this.time_inserted = time_inserted;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAfm() {
        return afm;
    }

    public void setAfm(String afm) {
        this.afm = afm;
    }

    public String getPerioxi() {
        return perioxi;
    }

    public void setPerioxi(String perioxi) {
        this.perioxi = perioxi;
    }

    public String getDoy() {
        return doy;
    }

    public void setDoy(String doy) {
        this.doy = doy;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Null for a customer read back from the table until something sets it again, since the value
     * is never stored.
     */
    public String getCord() {
        return cord;
    }

    /**
     * Accepts any text; the lat,lng shape is not checked here.
     */
    public void setCord(String cord) {
        this.cord = cord;
    }
}
