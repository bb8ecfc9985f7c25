/*
 * Plain holder for one meetings-list row. It has no Room annotation, so it is built in memory and
 * not stored as a table of its own.
 */
package gr.brivetia.core.objects;

/**
 * A meeting with a customer as the meetings list shows it. The customer's fields are copied in
 * from the stored customer; status is 1 ongoing, 2 scheduled, 3 completed, 4 cancelled.
 */
public class Meetings {
    private String id;
    /**
     * time and date are two separate strings; nothing here joins, parses or orders them.
     */
    private String time;
    private String date;
    private String company;
    private String address;
    private String phone;
    private String place;
    private String tk;
    /**
     * Held as text; nothing here checks or splits it.
     */
    private String cords;
    private String comments;
    /**
     * Defaults to 0, which is none of the four states, so a Meetings whose status was never set
     * matches no status case. setStatus accepts any int.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getCords() {
        return cords;
    }

    public void setCords(String cords) {
        this.cords = cords;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
