/*
 * Supplies the ad SDK's self-render native ads with their view: createView inflates the item
 * layout, and renderAdView fills that view's title, description and call-to-action texts from the
 * ad data. renderAdView needs a view made by createView, since it looks the three text ids up
 * inside it.
 */
package com.tl.hbxnypt.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tl.hbxnypt.R;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

/**
 * 自渲染信息流：标题、描述和按钮文字
 */
public class NativeAdRender implements WMNativeAdRender {

    @Override
    public View createView(Context context) {
        // With a null parent, the layout_ attributes on the layout's root are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        ((TextView) view.findViewById(R.id.native_ad_title)).setText(adData.getTitle());
        ((TextView) view.findViewById(R.id.native_ad_desc)).setText(adData.getDesc());
        ((TextView) view.findViewById(R.id.native_ad_cta)).setText(adData.getCTAText());
    }
}
