package com.albeza.common.lib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Turns an object into JSON that names its class, and back, so a stored object is read again
 * without its caller naming the type.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        JsonObject json = new JsonObject();
        json.addProperty("type", object.getClass().getName());
        json.add("value", GSON.toJsonTree(object));
        return json.toString();
    }

    /** The object that toJson wrote, or null when the text is empty or not such JSON. */
    public static Object fromJson(String text) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            return GSON.fromJson(json.get("value"), Class.forName(json.get("type").getAsString()));
        } catch (Exception e) {
            return null;
        }
    }
}
