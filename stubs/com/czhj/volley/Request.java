// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): a request that the queue sends
// and whose answer it parses on the worker thread and delivers on the main thread.
package com.czhj.volley;

import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final String url;
    private final int method;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);

    public Request(String url, int method, Response.ErrorListener listener) {
        this.url = url;
        this.method = method;
        this.errorListener = listener;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    // this stand-in keeps no response cache, so nothing is ever cached either way
    public void setShouldCache(boolean shouldCache) {
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
