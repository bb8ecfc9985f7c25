package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One inbox message of the notifications table, keyed by the server's _id. readStatus is the
 * local read flag; serverSend turns true once the server has been told about the read.
 * time_inserted is the device time of insertion and is stored as epoch milliseconds.
 */
@Entity(tableName = "notifications")
public class Notifications {
    @PrimaryKey
    private String _id;
    private String date;
    private String description;
    private boolean readStatus;
    private String subject;
    private Date time_inserted;
    private boolean serverSend;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    @Ignore
    public boolean getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Date getTime_inserted() {
        return time_inserted;
    }

    public void setTime_inserted(Date time_inserted) {
        this.time_inserted = time_inserted;
    }

    public boolean isServerSend() {
        return serverSend;
    }

    public void setServerSend(boolean serverSend) {
        this.serverSend = serverSend;
    }
}
