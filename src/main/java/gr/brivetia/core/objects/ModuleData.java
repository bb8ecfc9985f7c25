package gr.brivetia.core.objects;

/**
 * One entry of a module's data list, filled by Gson from the module's JSON text. el and en hold
 * the Greek and English label, alias names the entry, for example "company" or "branch".
 */
public class ModuleData {

    private String el;
    private String en;
    private String type;
    private String alias;

    public String getEl() {
        return el;
    }

    public String getEn() {
        return en;
    }

    public String getType() {
        return type;
    }

    public String getAlias() {
        return alias;
    }
}
