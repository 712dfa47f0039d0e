// Part of the stand-in for the ad SDK maker's common library (com.czhj): the app context and the uid
// that the strategy server gives this client.
package com.czhj.sdk.common;

import android.content.Context;

public class ClientMetadata {
    private static final ClientMetadata instance = new ClientMetadata();
    private Context context;
    private String uid;

    public static ClientMetadata getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
