package com.pelbemex.loversGame.retrofit;

import com.google.gson.Gson;

/**
 * One shared Gson for the converter factory; Gson is thread-safe, so a single instance serves
 * every request.
 */
public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
