// Part of the stand-in for the ad SDK maker's common library (com.czhj): holds the request queue.
package com.czhj.sdk.common.network;

import com.czhj.volley.RequestQueue;

public class Networking {
    private static RequestQueue requestQueue;

    public static synchronized void initialize() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
