package gr.brivetia.core.objects;

/**
 * One row of the parts search lists: the shown name and, for categories, the id that is stored as
 * the choice. Groups and part values have an empty id.
 */
public class PartsObject {
    private final String name;
    private final String id;

    public PartsObject(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
