// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): the small "eye" ad a splash can
// leave behind; the stand-in's splash leaves none.
package com.velrilio.sdk.splash;

public interface IWMSplashEyeAd {
}
