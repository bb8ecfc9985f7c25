package gr.brivetia.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import gr.brivetia.core.objects.News;

import java.util.List;

@Dao
public interface NewsDao {

    /**
     * title is the key, so a news entry with a title already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(News... news);

    @Update
    void update(News... news);

    @Delete
    void delete(News news);

    @Query("DELETE FROM news")
    void cleanTable();

    /**
     * No ORDER BY: callers sort the list themselves.
     */
    @Query("SELECT * FROM news")
    List<News> getNews();
}
