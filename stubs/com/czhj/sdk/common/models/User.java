// Part of the stand-in for the ad SDK maker's common library (com.czhj): the user part of a bid request.
package com.czhj.sdk.common.models;

public class User extends Message {
    public final Boolean is_minor;
    public final Boolean disable_personalized_recommendation;
    public final Integer change_recommendation_state;

    User(Builder builder) {
        is_minor = builder.is_minor;
        disable_personalized_recommendation = builder.disable_personalized_recommendation;
        change_recommendation_state = builder.change_recommendation_state;
    }

    public static class Builder {
        public Boolean is_minor;
        public Boolean disable_personalized_recommendation;
        public Integer change_recommendation_state;

        public User build() {
            return new User(this);
        }
    }
}
