/*
 * Holds a main and a sub name, a list of SortimentUnit entries and a current portion type that
 * selects one of those units. isDecimalPortion, getMinPortion and getStep look up the unit whose
 * type equals portionType, and fall back to false or 0 when none matches. setSortimentUnits fills
 * in a blank portion type from the first unit, so those lookups find a match after units are set.
 * Instances travel through an Android Parcel, read in the same fixed order they are written, and
 * equality and hashing depend on the names only.
 */
package gr.brivetia.core.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Sortiment implements Parcelable {

    private String          mainSortiment;
    private String          subSortiment;
    private String          url;
    private String          portionType;
    private float           portion;
    private List<SortimentUnit>   sortimentUnits;

    public Sortiment() {
    }

    public Sortiment(String mainSortiment) {
        this.mainSortiment = mainSortiment;
    }

    public Sortiment(String mainSortiment, String subSortiment) {
        this.mainSortiment = mainSortiment;
        this.subSortiment = subSortiment;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone would
     * shift every later value. sortimentUnits is always a fresh ArrayList here, so it is non-null
     * after unparcelling.
     */
    protected Sortiment(Parcel in) {
        mainSortiment = in.readString();
        subSortiment = in.readString();
        url = in.readString();
        portionType = in.readString();
        portion = in.readFloat();
        sortimentUnits = new ArrayList<>();
        in.readTypedList(sortimentUnits, SortimentUnit.CREATOR);
    }

    /**
     * Parcelable requires this static factory to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<Sortiment> CREATOR = new Creator<Sortiment>() {
        @Override
        public Sortiment createFromParcel(Parcel in) {
            return new Sortiment(in);
        }

        @Override
        public Sortiment[] newArray(int size) {
            return new Sortiment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mainSortiment);
        dest.writeString(subSortiment);
        dest.writeString(url);
        dest.writeString(portionType);
        dest.writeFloat(portion);
        // Must stay the last write, matching the readTypedList call that ends the reading
        // constructor.
        dest.writeTypedList(sortimentUnits);
    }

    /**
     * Suppose the units are ("box", not decimal) and ("kg", decimal). If portionType is "kg", the
     * index is 1 and the result is true. If portionType is "m", the index is -1 and the result is
     * false.
     */
    public boolean isDecimalPortion() {
        try {
            int i = getSelectedUnitIndex();
            if (i >= 0) {
                return sortimentUnits.get(i).isDecimalPortion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 when no unit matches, which looks the same as a matching unit whose minimum is 0.
     */
    public float getMinPortion() {
        try {
            int i = getSelectedUnitIndex();
            if (i >= 0) {
                return sortimentUnits.get(i).getMinPortion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses the same lookup and fallback as getMinPortion, giving 0 when no unit matches.
     */
    public float getStep() {
        try {
            int i = getSelectedUnitIndex();
            if (i >= 0) {
                return sortimentUnits.get(i).getStep();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Index of the unit whose type matches the current portion type, or -1 if none does.
    private int getSelectedUnitIndex() {
        if (sortimentUnits != null) {
            for (SortimentUnit sortimentUnit : sortimentUnits) {
                try {
                    // If portionType is null, equals throws for every unit. Each throw is caught
                    // below, so the method ends with -1.
                    if (portionType.equals(sortimentUnit.getType())) {
                        // SortimentUnit does not override equals, so indexOf matches this exact
                        // element. The first unit with a matching type wins.
                        return sortimentUnits.indexOf(sortimentUnit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    public String getPortionType() {
        return portionType;
    }

    public void setPortionType(String portionType) {
        this.portionType = portionType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMainSortiment() {
        return mainSortiment;
    }

    public void setMainSortiment(String mainSortiment) {
        this.mainSortiment = mainSortiment;
    }

    public String getSubSortiment() {
        return subSortiment;
    }

    public void setSubSortiment(String subSortiment) {
        this.subSortiment = subSortiment;
    }

    public float getPortion() {
        return portion;
    }

    public void setPortion(float portion) {
        this.portion = portion;
    }

    public List<SortimentUnit> getSortimentUnits() {
        return sortimentUnits;
    }

    /**
     * Fills in only a blank portion type. For example, units ["box", "piece"] with portionType
     * null set it to "box", while an existing "piece" is kept.
     */
    public void setSortimentUnits(List<SortimentUnit> sortimentUnits) {
        this.sortimentUnits = sortimentUnits;
        if ((portionType == null || portionType.trim().isEmpty()) && sortimentUnits != null && !sortimentUnits.isEmpty()) {
            setPortionType(sortimentUnits.get(0).getType());
        }
    }

    /**
     * Falls back to the sub name even when it is also blank, so the result can be null or empty.
     */
    public String getDisplayName() {
        if(!hasMainSortiment()) {
            return subSortiment;
        }
        return mainSortiment;
    }

    public boolean hasMainSortiment() {
        return mainSortiment != null && !mainSortiment.trim().isEmpty();
    }

    public boolean hasSubSortiment() {
        return subSortiment != null && !subSortiment.trim().isEmpty();
    }

    /**
     * Depends only on units existing, not on portionType being set or matching one of them.
     */
    public boolean hasPortionType() {
        return sortimentUnits != null && !sortimentUnits.isEmpty();
    }

    /**
     * Returns null rather than an empty list when there are no units; otherwise the types come in
     * unit order, with duplicates kept.
     */
    public List<String> getPortionTypes() {
        if (hasPortionType()) {
            List<String> types = new ArrayList<>();
            for (SortimentUnit unit : sortimentUnits) {
                types.add(unit.getType());
            }
            return types;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Sortiment) {
            Sortiment sortiment = (Sortiment) o;
            try {
                // ("A", "x") against ("A", null) compares sub names and gives false. ("A", "")
                // against ("A", null) has no sub on either side, so only the main names are
                // compared and the result is true.
                if (hasSubSortiment() || sortiment.hasSubSortiment()) {
                    return getMainSortiment().equals(sortiment.getMainSortiment())
                            && getSubSortiment().equals(sortiment.getSubSortiment());
                } else {
                    return getMainSortiment().equals(sortiment.getMainSortiment());
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only the main name is hashed: every pair that equals treats as equal shares it.
        return mainSortiment == null ? 0 : mainSortiment.hashCode();
    }
}
