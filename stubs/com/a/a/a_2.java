// Stand-in for the JSON reader library that func uses: b(json) parses a JSON object, on org.json.
package com.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public static e_2 b(String json) {
        try {
            return new e_2(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return new e_2(new JSONObject());
        }
    }
}
