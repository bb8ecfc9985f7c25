package gr.brivetia.core.objects;

/**
 * One entry of the offer_popup module data, filled by Gson. type says where name goes (title,
 * subtitle or body); a "date" entry carries its value in date instead.
 */
public class OfferPopup {
    private String type;
    private String name;
    private String date;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
