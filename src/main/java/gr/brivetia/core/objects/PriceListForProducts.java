/*
 * Carries a code, a description and a price-list string for one product. It implements Android's
 * Parcelable, so the object can be written into a Parcel and rebuilt from it.
 */
package gr.brivetia.core.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceListForProducts implements Parcelable {
    private String code;
    private String desciption;
    private String priceLists;

    public PriceListForProducts() {
    }

    public PriceListForProducts(String code,String desciption, String priceLists) {
        this.code = code;
        this.desciption = desciption;
        this.priceLists = priceLists;
    }

    /**
     * Reads code, desciption and priceLists in the same order that writeToParcel writes them.
     * Parcel values carry no names, so changing one order without the other would put values into
     * the wrong fields.
     */
    protected PriceListForProducts(Parcel in) {
        code = in.readString();
        desciption = in.readString();
        priceLists = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(desciption);
        dest.writeString(priceLists);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild objects and arrays from a
     * Parcel; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<PriceListForProducts> CREATOR = new Creator<PriceListForProducts>() {
        @Override
        public PriceListForProducts createFromParcel(Parcel in) {
            return new PriceListForProducts(in);
        }

        @Override
        public PriceListForProducts[] newArray(int size) {
            return new PriceListForProducts[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String description) {
        this.desciption = description;
    }

    public String getPriceLists() {
        return priceLists;
    }

    public void setPriceLists(String priceLists) {
        this.priceLists = priceLists;
    }
}
