// Part of the stand-in for the ad SDK maker's common library (com.czhj): the privacy part of a bid request.
package com.czhj.sdk.common.models;

public class Privacy extends Message {
    public final Integer age;
    public final Integer child_protection;
    public final Integer gdpr_consent;

    Privacy(Builder builder) {
        age = builder.age;
        child_protection = builder.child_protection;
        gdpr_consent = builder.gdpr_consent;
    }

    public static class Builder {
        public Integer age;
        public Integer child_protection;
        public Integer gdpr_consent;

        public Builder age(int age) {
            this.age = age;
            return this;
        }

        public Builder child_protection(int child_protection) {
            this.child_protection = child_protection;
            return this;
        }

        public Builder gdpr_consent(int gdpr_consent) {
            this.gdpr_consent = gdpr_consent;
            return this;
        }

        public Privacy build() {
            return new Privacy(this);
        }
    }
}
