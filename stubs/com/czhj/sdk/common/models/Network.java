// Part of the stand-in for the ad SDK maker's common library (com.czhj): the network part of a bid request.
package com.czhj.sdk.common.models;

public class Network extends Message {
    public final Integer connection_type;

    Network(Builder builder) {
        connection_type = builder.connection_type;
    }

    public static class Builder {
        public Integer connection_type;

        public Network build() {
            return new Network(this);
        }
    }
}
