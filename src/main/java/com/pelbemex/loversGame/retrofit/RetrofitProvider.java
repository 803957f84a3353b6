/*
 * Builds Retrofit instances from one lazily created shared builder, setting the shared HTTP
 * client, the JSON converter factory and a base URL.
 */
package com.pelbemex.loversGame.retrofit;

import com.pelbemex.loversGame.config.ServerConfig;

import network.HttpClientProvider;

import retrofit2.Retrofit;

public abstract class RetrofitProvider {

    public static Retrofit.Builder builder;

    public static Retrofit.Builder getBuilder() {
        // Double-checked lazy creation; every call after the first returns the same builder, so
        // settings made on it by earlier calls stay on it.
        if (builder == null) {
            synchronized (RetrofitProvider.class) {
                if (builder == null) {
                    builder = new Retrofit.Builder();
                }
            }
        }

        return builder;
    }

    public static Retrofit createDefault() {
        return createWithBaseUrl(ServerConfig.BASE_URL);
    }

    /**
     * 创建 Retrofit
     */
    public static Retrofit createWithBaseUrl(String baseUrl) {
        // The base URL given here replaces any set by an earlier call on the shared builder.
        return getBuilder()
                .client(HttpClientProvider.getClient())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .baseUrl(baseUrl)
                .build();
    }
}
