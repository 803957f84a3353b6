/*
 * Builds one OkHttpClient on first use and returns that same instance to every caller. getClient
 * is synchronized on the class, so concurrent first calls still build only one client. Connect,
 * read and write each time out after 15 seconds, and the TLS setup comes from SslUtils.
 */
package network;

import com.pelbemex.loversGame.retrofit.SslUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 提供全局共用的 OkHttpClient
 */
public class HttpClientProvider {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .sslSocketFactory(SslUtils.getSslSocketFactory(), SslUtils.TRUST_MANAGER)
                    .hostnameVerifier(SslUtils.getHostnameVerifier())
                    .build();
        }
        return client;
    }
}
