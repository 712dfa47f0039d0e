// Part of the stand-in for the ad SDK maker's common library (com.czhj): the base of its request models,
// which this stand-in writes out as JSON text from their public fields.
package com.czhj.sdk.common.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public abstract class Message {

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Field field : getClass().getFields()) {
            try {
                Object value = field.get(this);
                if (!Modifier.isStatic(field.getModifiers()) && value != null) {
                    json.put(field.getName(), wrap(value));
                }
            } catch (IllegalAccessException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    private static Object wrap(Object value) {
        if (value instanceof Message) {
            return ((Message) value).toJson();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(wrap(item));
            }
            return array;
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value);
        }
        return value;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
