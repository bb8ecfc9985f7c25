package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.Notifications;

import java.util.List;

/**
 * Inbox storage. readStatus is the local read flag, and serverSend marks a read the server has
 * already been told about.
 */
@Dao
public interface NotificationsDao {

    /**
     * _id is the key, so a message received again replaces the stored row, flags included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Notifications... notifications);

    @Update
    void update(Notifications... notifications);

    @Delete
    void delete(Notifications notifications);

    @Query("DELETE FROM notifications")
    void cleanTable();

    @Query("SELECT * FROM notifications")
    List<Notifications> getNotifications();

    /**
     * True when at least one message is still unread locally.
     */
    @Query("SELECT COUNT(*) > 0 FROM notifications WHERE readStatus = 0")
    boolean getInboxStatus();

    /**
     * The _id of the most recently inserted message, or null when the inbox is empty.
     */
    @Query("SELECT _id FROM notifications ORDER BY time_inserted DESC LIMIT 1")
    String getLastInbox();

    @Query("UPDATE notifications SET readStatus = 1 WHERE _id = :id")
    void setInboxRead(String id);

    /**
     * Marks the read of this message as delivered to the server.
     */
    @Query("UPDATE notifications SET serverSend = 1 WHERE _id = :id")
    void setInboxReadServer(String id);

    /**
     * The _ids read locally whose read has not reached the server yet.
     */
    @Query("SELECT _id FROM notifications WHERE readStatus = 1 AND serverSend = 0")
    List<String> getInboxStatusServer();
}
