// Part of the stand-in for the ad SDK maker's common library (com.czhj): the device ids of a bid request.
package com.czhj.sdk.common.models;

public class DeviceId extends Message {
    public final String android_id;
    public final String user_id;

    DeviceId(Builder builder) {
        android_id = builder.android_id;
        user_id = builder.user_id;
    }

    public static class Builder {
        public String android_id;
        public String user_id;

        public Builder android_id(String android_id) {
            this.android_id = android_id;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public DeviceId build() {
            return new DeviceId(this);
        }
    }
}
