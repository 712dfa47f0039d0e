// Part of the stand-in for the ad SDK maker's common library (com.czhj): the app part of a bid request.
package com.czhj.sdk.common.models;

public class App extends Message {
    public final String app_id;

    App(Builder builder) {
        app_id = builder.app_id;
    }

    public static class Builder {
        public String app_id;

        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public App build() {
            return new App(this);
        }
    }
}
