/*
 * Converts between JSON text and model objects with Gson, through static pairs that turn a String
 * into a typed value and back. Each call creates a fresh Gson instance, so the methods share no
 * state and can be called in any order.
 */
package gr.brivetia.core.objects;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    public static List<Product> fromStringProduct(String value) {
        // The anonymous TypeToken subclass captures the full generic type List<Product>, so Gson
        // builds Product elements rather than generic maps. Malformed JSON throws
        // JsonSyntaxException, and null input yields null.
        Type listType = new TypeToken<List<Product>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayListProduct(List<Product> list) {
        return new Gson().toJson(list);
    }
    public static JsonArray fromStringJsonArray(String value) {
        // JsonArray is not generic, so this token only wraps the plain class; text that is valid
        // JSON but not an array fails to convert.
        Type listType = new TypeToken<JsonArray>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromJsonArrayString(JsonArray list) {
        return new Gson().toJson(list);
    }

    public static Address fromStringAddress(String value) {
        Type listType = new TypeToken<Address>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromAddress(Address address) {
        return new Gson().toJson(address);
    }

    public static List<Sortiment> fromStringSortiment(String value) {
        Type listType = new TypeToken<List<Sortiment>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }
    public static String fromArrayListSortiment(List<Sortiment> list) {
        return new Gson().toJson(list);
    }
}
