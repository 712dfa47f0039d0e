// Part of the stand-in for the ad SDK maker's common library (com.czhj): the WeChat mini-program part of a
// bid request, which this stand-in leaves empty.
package com.czhj.sdk.common.models;

public class WXProgramReq extends Message {

    public static class Builder {
        public WXProgramReq build() {
            return new WXProgramReq();
        }
    }
}
