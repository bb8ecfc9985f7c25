package gr.brivetia.core.objects;

import java.util.ArrayList;

/**
 * One row of a form: a title, the chosen value and the row type. Only the value changes after
 * construction.
 */
public class ItemViewFields {
    private String title;
    private String value;
    private String type;
    private ArrayList<String> options;

    public ItemViewFields(String title, String value, String type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public ItemViewFields(String title, String value, String type, ArrayList<String> options) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getOptions() {
        return options;
    }
}
