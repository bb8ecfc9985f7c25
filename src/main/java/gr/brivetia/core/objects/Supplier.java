package gr.brivetia.core.objects;

/**
 * One supplier as read from the server's supplier list. Values are stored as given, with no
 * checks.
 */
public class Supplier {
    private String name;
    private String code;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** The supplier's name, as the order's supplier dropdown shows it. */
    @Override
    public String toString() {
        return name;
    }
}
