/*
 * Holds one shared set of privacy values, plus a static GDPR consent setting that can be changed
 * at any time. The other values keep their field defaults, because nothing in the class changes
 * them.
 */
package com.velrilio.sdk.privacy;

/**
 * The user's privacy settings that go into each strategy request. GDPR consent starts unknown,
 * which allows loading; only a refused consent stops it.
 */
public class PrivacyConfig {
    public static final int GDPR_UNKNOWN = 0;
    public static final int GDPR_ACCEPTED = 1;
    public static final int GDPR_DENIED = 2;

    private static final PrivacyConfig instance = new PrivacyConfig();
    /**
     * Static, unlike the other settings, so it is read and set without the instance.
     */
    private static int gdprConsent = GDPR_UNKNOWN;

    /**
     * Defaults: age 0, child protection 0, adult, personalized recommendation on, recommendation
     * state 0. Each getter returns these.
     */
    private int age = 0;
    private int childProtection = 0;
    private boolean adult = true;
    private boolean personalizedRecommendation = true;
    private int recommendationState = 0;

    public static PrivacyConfig getInstance() {
        return instance;
    }

    /**
     * Any int is accepted. Only the value 2 (GDPR_DENIED) blocks anything.
     */
    public static void setGdprConsent(int consent) {
        gdprConsent = consent;
    }

    public static int getGdprConsent() {
        return gdprConsent;
    }

    public static boolean isGdprAllowed() {
        // For example, 0 gives true, 1 gives true, 2 gives false, and an out-of-range 5 still
        // gives true.
        return gdprConsent != GDPR_DENIED;
    }

    public int getAge() {
        return age;
    }

    public int getChildProtection() {
        return childProtection;
    }

    public boolean isAdult() {
        return adult;
    }

    public boolean isPersonalizedRecommendation() {
        return personalizedRecommendation;
    }

    public int getRecommendationState() {
        return recommendationState;
    }
}
