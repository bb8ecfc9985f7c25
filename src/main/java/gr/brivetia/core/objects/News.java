package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One news entry of the news table, keyed by title like Offers, so a second entry with the same
 * title replaces the first. time_inserted is kept as formatted text.
 */
@Entity(tableName = "news")
public class News {
    @PrimaryKey
    private String title;
    private String desciption;
    private String time_inserted;
    private String pdf;
    private String brand;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public String getTime_inserted() {
        return time_inserted;
    }

    public void setTime_inserted(String time_inserted) {
        this.time_inserted = time_inserted;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    /**
     * The brand id. When it is non-empty, the parser builds the image from it.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
