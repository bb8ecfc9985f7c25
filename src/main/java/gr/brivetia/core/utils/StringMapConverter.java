package gr.brivetia.core.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class StringMapConverter {

    @TypeConverter
    public static Map<String, String> fromString(String value) {
        // The TypeToken keeps the key and value types, so Gson reads a JSON object such as
        // {"mainColor":"#000000"} back into a Map<String, String>.
        Type mapType = new TypeToken<Map<String, String>>() {}.getType();
        return new Gson().fromJson(value, mapType);
    }

    @TypeConverter
    public static String fromStringMap(Map<String, String> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }
}
