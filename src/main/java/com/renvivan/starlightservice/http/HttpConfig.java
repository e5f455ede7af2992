/*
 * HTTP constants; the base URL can be overridden through the starlight.api.url system property.
 */
package com.renvivan.starlightservice.http;

public class HttpConfig {
    public static final String BASE_URL=System.getProperty("starlight.api.url", "http://api.service.example/");
    public static final String STATUS="HTTP 404";
    public static final int DEFAULT_TIMEOUT = 10;
}
