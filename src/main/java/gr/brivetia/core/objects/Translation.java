package gr.brivetia.core.objects;

/**
 * Translated text as Gson reads it from JSON. The field names are the JSON keys, so a key that is
 * absent leaves its getter returning null.
 */
public class Translation {
    private String el;
    private String en;
    private String name_el;
    private String name_en;
    private String alias;
    private int ordering;

    public String getEl() {
        return el;
    }

    public String getEn() {
        return en;
    }

    public String getName_el() {
        return name_el;
    }

    public String getName_en() {
        return name_en;
    }

    public String getAlias() {
        return alias;
    }

    public int getOrdering() {
        return ordering;
    }
}
