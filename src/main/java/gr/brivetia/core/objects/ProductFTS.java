package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.Fts4;
import androidx.room.PrimaryKey;

/**
 * Full-text row of the productsFTS table: the product code with the searchable description and
 * brand. The table reads its text from product and is kept in step with it by the triggers that
 * AppDatabase_Impl creates; rowid is the product row's rowid.
 */
@Fts4(contentEntity = Product.class)
@Entity(tableName = "productsFTS")
public class ProductFTS {
    @PrimaryKey
    private int rowid;
    private String code;
    private String fdescription;
    private String brand;

    public int getRowid() {
        return rowid;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFdescription() {
        return fdescription;
    }

    public void setFdescription(String fdescription) {
        this.fdescription = fdescription;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
