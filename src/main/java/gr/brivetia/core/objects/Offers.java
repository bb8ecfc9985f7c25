/*
 * Holds the text fields of one offer as a mutable bean. An offer is filled either through the
 * five-argument constructor or through the no-argument constructor plus setters, and no value is
 * checked or converted.
 */
package gr.brivetia.core.objects;

public class Offers {
    private String title;
    private String desciption;
    private String image;
    private String time_inserted;
    private String codesProducts;
    private String valid;


    public Offers() {
    }

    /**
     * valid has no parameter here, so an offer built this way has a null valid until setValid
     * runs. time_inserted and codesProducts are kept as single raw strings, not parsed into a time
     * or a list.
     */
    public Offers(String title,String desciption,String image, String time_inserted, String codesProducts) {
        this.title = title;
        this.desciption=desciption;
        this.image = image;
        this.time_inserted = time_inserted;
        this.codesProducts = codesProducts;
    }

    public String getCodesProducts() {
        return codesProducts;
    }

    public void setCodesProducts(String codesProducts) {
        this.codesProducts = codesProducts;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime_inserted() {
        return time_inserted;
    }

    public void setTime_inserted(String time_inserted) {
        this.time_inserted = time_inserted;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
