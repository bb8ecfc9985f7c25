package gr.brivetia.core.objects;

/**
 * One entry of the server's version list: a type name, its version number and a status flag.
 */
public class Version {
    private int version;
    private boolean status;
    private String type;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
