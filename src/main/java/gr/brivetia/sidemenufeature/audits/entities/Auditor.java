package gr.brivetia.sidemenufeature.audits.entities;

/**
 * A signer of an audit: the role title, the typed name and the path of the signature image.
 */
public class Auditor {
    private String title;
    private String name;
    private String image;

    public Auditor(String title) {
        this.title = title;
        this.name = "";
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
