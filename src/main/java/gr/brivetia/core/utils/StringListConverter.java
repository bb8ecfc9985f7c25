/*
 * Room type converters that store a List of strings in one column as JSON text and read it back
 * with Gson.
 */
package gr.brivetia.core.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringListConverter {

    @TypeConverter
    public static List<String> fromString(String value) {
        // A TypeToken subclass keeps the generic type List<String>, which a plain class literal
        // loses through erasure, so Gson knows to build a list of strings.
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
