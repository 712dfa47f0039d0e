// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): an HTTP answer (header names
// match in any case).
package com.czhj.volley;

import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
