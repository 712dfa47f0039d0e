// Stand-in for the JSON helper library: a JSON object whose put throws nothing, on org.json.
package com.util.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonData {
    private final JSONObject json = new JSONObject();

    public JsonData put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
