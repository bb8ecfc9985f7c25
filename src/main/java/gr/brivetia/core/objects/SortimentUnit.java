/*
 * Holds one unit option for a Sortiment: a type string that Sortiment matches against its portion
 * type, whether fractional portions are allowed, a minimum portion and a step. It is sent between
 * components through an Android Parcel.
 */
package gr.brivetia.core.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class SortimentUnit implements Parcelable {

    private String  type;
    private boolean decimalPortion;
    private float   minPortion;
    private float   step;

    public SortimentUnit() {
    }

    /**
     * Reads in the same order writeToParcel writes. The boolean travels as one byte, and any
     * non-zero byte reads back as true.
     */
    public SortimentUnit(Parcel in) {
        type = in.readString();
        decimalPortion = in.readByte() != 0;
        minPortion = in.readFloat();
        step = in.readFloat();
    }

    public static final Creator<SortimentUnit> CREATOR = new Creator<SortimentUnit>() {
        @Override
        public SortimentUnit createFromParcel(Parcel in) {
            return new SortimentUnit(in);
        }

        @Override
        public SortimentUnit[] newArray(int size) {
            return new SortimentUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // Parcel is written here without a boolean method, so the flag is encoded as 1 or 0.
        dest.writeByte((byte) (decimalPortion ? 1 : 0));
        dest.writeFloat(minPortion);
        dest.writeFloat(step);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDecimalPortion() {
        return decimalPortion;
    }

    public void setDecimalPortion(boolean decimalPortion) {
        this.decimalPortion = decimalPortion;
    }

    public float getMinPortion() {
        return minPortion;
    }

    public void setMinPortion(float minPortion) {
        this.minPortion = minPortion;
    }

    public float getStep() {
        return step;
    }

    public void setStep(float step) {
        this.step = step;
    }
}
