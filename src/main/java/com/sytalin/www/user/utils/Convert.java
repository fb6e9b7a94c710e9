/*
 * Parses a JsonReader with one shared Gson instance. The Type overload keeps generic arguments
 * such as BaseModel<UserModel>; the Class overload does not.
 */
package com.sytalin.www.user.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson parsing for the callbacks; callers cast the result.
 */
public class Convert {

    private static final Gson gson = new Gson();

    public static Object fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }

    public static Object fromJson(JsonReader reader, Class<?> clazz) {
        return gson.fromJson(reader, clazz);
    }
}
