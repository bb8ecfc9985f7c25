package gr.brivetia.core.objects;

/**
 * One entry of the "contact" module's data, as Gson reads it: its type (map, phone, email, site,
 * fax, facebook, ...), its text, the Greek text and, for a map entry, the coordinates.
 */
public class ContactData {
    private String type;
    private String name;
    private String name_el;
    private String cords;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getName_el() {
        return name_el;
    }

    public String getCords() {
        return cords;
    }
}
