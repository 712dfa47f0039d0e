/*
 * Tests AdapterClassNames. It maps an AdStrategy (channel ID and name, ad type, sub type, render
 * type, and optional custom init and adapter class names) to the class names of its adapter, proxy
 * and init class. It also maps a channel to an error code. In the cases shown, unknown channels
 * and null strategies give null, or -1 for the error code.
 */
package com.velrilio.sdk.adapter;

import static com.velrilio.sdk.adapter.AdapterClassNames.getAdapterClassName;
import static com.velrilio.sdk.adapter.AdapterClassNames.getAdapterInitClassName;
import static com.velrilio.sdk.adapter.AdapterClassNames.getAdapterProxyClassName;
import static com.velrilio.sdk.adapter.AdapterClassNames.getPlatformErrorCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velrilio.sdk.strategy.AdStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterClassNamesTest {

    /**
     * Strategy with a generated channel name and no custom classes, so only the mapping decides.
     */
    private static String adapter(int channelId, int adType, int subAdType, int renderType) {
        return getAdapterClassName(new AdStrategy(channelId, "channel" + channelId, adType, subAdType, renderType, null, null));
    }

    @Test
    public void adapterClassByChannelAdTypeSubTypeAndRender() {
        assertEquals("com.velrilio.sigmob.SigRewardAdAdapter", adapter(AdapterClassNames.PLATFORM_SIGMOB_ALT, 1, 0, 0));
        // Sub type and render type pick between adapters of one ad type: sub type 4 with render 1,
        // and sub type 2, give different Sigmob classes.
        assertEquals("com.velrilio.sigmob.SigNIAdapter", adapter(AdapterClassNames.PLATFORM_SIGMOB, 1, 4, 1));
        assertEquals("com.velrilio.sigmob.SigSplashAdAdapter", adapter(AdapterClassNames.PLATFORM_SIGMOB, 1, 2, 0));
        assertEquals("com.velrilio.sigmob.SigNBAdapter", adapter(AdapterClassNames.PLATFORM_SIGMOB, 7, 0, 1));
        // Sigmob has a banner class only for render type 1, while Mintegral's comes with render 0.
        assertNull(adapter(AdapterClassNames.PLATFORM_SIGMOB, 7, 0, 0));
        assertEquals("com.velrilio.mtg.MintegralBannerAdapter", adapter(AdapterClassNames.PLATFORM_MINTEGRAL, 7, 0, 0));
        assertEquals("com.velrilio.applovin.AppLovinMaxRewardAdapter", adapter(AdapterClassNames.PLATFORM_APPLOVIN_MAX, 1, 0, 0));
        assertEquals("com.velrilio.oppo.OpNativeAdAdapter", adapter(AdapterClassNames.PLATFORM_OPPO_ALT, 5, 0, 0));
        // An ad type with no entry for a channel, an unknown channel, and a null strategy all give
        // null.
        assertNull(adapter(AdapterClassNames.PLATFORM_IRONSOURCE, 7, 0, 0));
        assertNull(adapter(2, 1, 0, 0));
        assertNull(getAdapterClassName(null));
    }

    @Test
    public void proxyAndInitClassByChannelOrCustomAdapter() {
        assertEquals("com.velrilio.applovin.AppLovinAdapterProxy", getAdapterProxyClassName(AdapterClassNames.PLATFORM_APPLOVIN_MAX));
        assertEquals("com.velrilio.vivo.ViAdapterProxy", getAdapterProxyClassName(AdapterClassNames.PLATFORM_VIVO_ALT));
        assertNull(getAdapterProxyClassName(2));
        // Without custom class names, channel 9 gets the Sigmob proxy as its init class.
        assertEquals("com.velrilio.sigmob.SigAdapterProxy", getAdapterInitClassName(new AdStrategy(9, "sigmob", 1, 0, 0, null, null)));

        AdStrategy custom = new AdStrategy(9, "mine", 1, 0, 0, "my.ads.MyInit", "my.ads.MyAdapter");
        // Custom class names on the strategy take the place of the mapped ones.
        assertEquals("my.ads.MyInit", getAdapterInitClassName(custom));
        assertEquals("my.ads.MyAdapter", getAdapterClassName(custom));
        assertNull(getAdapterInitClassName(null));
    }

    @Test
    public void errorCodePerChannel() {
        // Sigmob and Vivo share 39000, and an unknown channel gives -1.
        assertEquals(39000, getPlatformErrorCode(AdapterClassNames.PLATFORM_SIGMOB));
        assertEquals(39000, getPlatformErrorCode(AdapterClassNames.PLATFORM_VIVO));
        assertEquals(-1, getPlatformErrorCode(2));
    }
}
