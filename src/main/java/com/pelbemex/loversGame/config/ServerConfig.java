/*
 * Base addresses for API requests and for stored files, held as reassignable static fields.
 */
package com.pelbemex.loversGame.config;

/**
 * 服务器配置项
 */
public class ServerConfig {
    public static String BASE_URL = "https://server.example/";

    public static String OSS_URL = "https://server.example/";
}
