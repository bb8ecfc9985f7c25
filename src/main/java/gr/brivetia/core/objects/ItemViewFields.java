package gr.brivetia.core.objects;

/**
 * One row of a form: a title, the chosen value and the row type. Only the value changes after
 * construction.
 */
public class ItemViewFields {
    private String title;
    private String value;
    private String type;

    public ItemViewFields(String title, String value, String type) {
        this.title = title;
        this.value = value;
        this.type = type;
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
}
