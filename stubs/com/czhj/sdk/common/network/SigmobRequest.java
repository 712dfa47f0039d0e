// Part of the stand-in for the ad SDK maker's common library (com.czhj): the base of the SDK's requests.
package com.czhj.sdk.common.network;

import com.czhj.volley.Request;
import com.czhj.volley.Response;

@SuppressWarnings("rawtypes")
public abstract class SigmobRequest extends Request {

    public SigmobRequest(String url, int method, Response.ErrorListener listener) {
        super(url, method, listener);
    }
}
