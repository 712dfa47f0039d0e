// Stand-in for the JSON reader library's parsed object: c(key) reads a value as a string, null when absent.
package com.a.a;

import org.json.JSONObject;

public class e_2 {
    private final JSONObject json;

    e_2(JSONObject json) {
        this.json = json;
    }

    public String c(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
