/*
 * Holds nine string values for one record as a plain mutable bean. Each field has exactly one
 * getter and one setter that read or write it directly, with no validation, trimming or derived
 * values, so whatever a caller stores, null included, comes back unchanged.
 */
package gr.brivetia.core.objects;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field stays
 * null until its setter runs.
 */
public class BankData {
    private String account;
    private String alpha;
    private String ethiniki;
    private String eurobank;
    private String pireus;
    private String customerID;
    private String brand;
    private String url;
    /**
     * This field keeps its underscore, and its accessors follow it as getAdditional_info and
     * setAdditional_info.
     */
    private String additional_info;

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getAccount() {
        return account;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getEthiniki() {
        return ethiniki;
    }

    public void setEthiniki(String ethiniki) {
        this.ethiniki = ethiniki;
    }

    public String getEurobank() {
        return eurobank;
    }

    public void setEurobank(String eurobank) {
        this.eurobank = eurobank;
    }

    public String getPireus() {
        return pireus;
    }

    public void setPireus(String pireus) {
        this.pireus = pireus;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getBrand() {
        return brand;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
