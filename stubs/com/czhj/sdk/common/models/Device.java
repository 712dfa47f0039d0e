// Part of the stand-in for the ad SDK maker's common library (com.czhj): the device part of a bid request.
package com.czhj.sdk.common.models;

public class Device extends Message {
    public final String os_version;
    public final String model;
    public final Integer screen_width;
    public final Integer screen_height;
    public final DeviceId did;

    Device(Builder builder) {
        os_version = builder.os_version;
        model = builder.model;
        screen_width = builder.screen_width;
        screen_height = builder.screen_height;
        did = builder.did;
    }

    public static class Builder {
        public String os_version;
        public String model;
        public Integer screen_width;
        public Integer screen_height;
        public DeviceId did;

        public Builder did(DeviceId did) {
            this.did = did;
            return this;
        }

        public Device build() {
            return new Device(this);
        }
    }
}
