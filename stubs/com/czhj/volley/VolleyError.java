// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): a failed request.
package com.czhj.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
