/*
 * Room entity holding one company branch row; each field maps to a column of the same name.
 */
package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One branch of a company. Several rows can share the same company name, one per branch.
 */
@Entity(tableName = "company")
public class Company {

    /**
     * Rows are told apart only by _id, so two branches with the same company and branch text are
     * still separate rows.
     */
    @PrimaryKey
    private String _id;
    private String branch;
    private String company;
    private String alias;
    /**
     * A plain boolean, so a row never holds null here; an unset value reads false.
     */
    private boolean active;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
