// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): reads an answer's cache entry
// from its headers.
package com.czhj.volley.toolbox;

import com.czhj.volley.Cache;
import com.czhj.volley.NetworkResponse;

public class HttpHeaderParser {

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = response.headers.get("ETag");
        entry.responseHeaders = response.headers;
        return entry;
    }
}
