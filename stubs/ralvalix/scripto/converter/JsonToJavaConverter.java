package ralvalix.scripto.converter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the Scripto library's JsonToJavaConverter: turns JSON from the page into Java values
 * and Java values into JSON for it, through Gson.
 */
public class JsonToJavaConverter {
    private final Gson mGson;

    public JsonToJavaConverter(Gson gson) {
        mGson = gson;
    }

    public <T> T convertToJavaObject(String json, Type type) {
        return type == Void.class ? null : mGson.fromJson(json, type);
    }

    public String convertToJson(Object value) {
        return mGson.toJson(value);
    }
}
