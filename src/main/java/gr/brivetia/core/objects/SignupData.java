package gr.brivetia.core.objects;

/**
 * One field of the sign-up (or new user) form, as the "signup" / "new_user" module data lists it:
 * its label (name), the key it is sent under (alias), the kind of input (field: "text", "number",
 * "dropdown", "multiplechoice"), whether it is required, and what the user entered (value).
 */
public class SignupData {
    private String name;
    private String alias;
    private String field;
    private boolean require;
    private String value;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getField() {
        return field;
    }

    public boolean isRequire() {
        return require;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
