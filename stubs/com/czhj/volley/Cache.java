// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): what an answer could be cached as.
package com.czhj.volley;

import java.util.Map;

public interface Cache {

    class Entry {
        public byte[] data;
        public String etag;
        public Map<String, String> responseHeaders;
    }
}
