/*
 * Makes a Volley-style POST asking the strategy server for one placement's waterfall. The protobuf
 * body is assembled and encrypted inside getHeaders from buildBidRequest and shared state in
 * BidInfoCache, AdFrequencyManager, PrivacyConfig and StrategyStore. getBody returns whatever
 * getHeaders last built. parseNetworkResponse decrypts and decodes the reply into a
 * WaterfallResponse and stores its uid. deliverResponse then passes it to handleResponse, which
 * caches the strategy or sign in StrategyCache before calling the WaterfallCallback. Transport and
 * parse failures reach the callback through deliverError.
 */
package com.velrilio.sdk.strategy;

import android.text.TextUtils;
import android.util.Base64;

import com.czhj.sdk.common.ClientMetadata;
import com.czhj.sdk.common.models.AdSlot;
import com.czhj.sdk.common.models.BidRequest;
import com.czhj.sdk.common.models.Device;
import com.czhj.sdk.common.models.DeviceId;
import com.czhj.sdk.common.models.ModelBuilderCreator;
import com.czhj.sdk.common.models.Network;
import com.czhj.sdk.common.models.Privacy;
import com.czhj.sdk.common.models.StrategyReq;
import com.czhj.sdk.common.models.User;
import com.czhj.sdk.common.network.SigmobRequest;
import com.czhj.sdk.common.utils.AESUtil;
import com.czhj.volley.DefaultRetryPolicy;
import com.czhj.volley.NetworkResponse;
import com.czhj.volley.ParseError;
import com.czhj.volley.Response;
import com.czhj.volley.VolleyError;
import com.czhj.volley.toolbox.HttpHeaderParser;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.adapter.DeviceInfoProvider;
import com.velrilio.sdk.adapter.ResponseCrypto;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.models.StrategyRequest;
import com.velrilio.sdk.models.Waterfall;
import com.velrilio.sdk.models.WaterfallResponse;
import com.velrilio.sdk.privacy.PrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public class WaterfallRequest extends SigmobRequest {
    private static final String BODY_KEY = "body";
    private static final String HEADERS_KEY = "headers";
    private static final String ADM_KEY = "adm";
    static final String RESPONSES_DIR = "ad-responses";
    private byte[] body;
    private int requestType;
    /**
     * Copied from adRequest in the constructor, which dereferences it, so adRequest is never null
     * in any instance; a null request throws before the object exists.
     */
    private final String placementId;
    private final int adType;
    private final String userId;
    private WindMillAdRequest adRequest;
    private WaterfallCallback callback;
    private String sign;
    private Device.Builder deviceBuilder;
    private Network.Builder networkBuilder;
    public interface WaterfallCallback {
        void onSuccess(Waterfall waterfall);
        void onError(int errorCode, String msg);
    }

    public WaterfallRequest(String url, String sign, WindMillAdRequest adRequest, int requestType, WaterfallCallback callback) {
        super(url, Method.POST, null);

        this.sign = sign;
        this.placementId = adRequest.getPlacementId();
        this.adType = adRequest.getAdType();
        this.userId = adRequest.getUserId();
        this.adRequest = adRequest;
        this.requestType = requestType;
        this.callback = callback;
        // Sets a 5000 ms timeout with zero retries and a 0 backoff multiplier, and turns response
        // caching off, so a timed-out strategy call is not repeated.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0f));
        setShouldCache(false);
    }

    /**
     * Like deviceBuilder and networkBuilder, this is reassigned on every buildBidRequest call.
     */
    private AdSlot.Builder adSlotBuilder;
    /**
     * Fills app id, device and device ids (plus userId when set), network, a single ad slot
     * carrying adType and placementId, privacy and user flags, and the strategy state. A throw at
     * any step is logged and the partly filled builder is returned, so the later sections are
     * simply absent.
     */
    public BidRequest.Builder buildBidRequest(){
        BidRequest.Builder builder = new BidRequest.Builder();
        try {
            builder.app(ModelBuilderCreator.createApp().app_id(WindMillAd.sharedAds().getAppId()).build());

            deviceBuilder = ModelBuilderCreator.createDevice(DeviceInfoProvider.getInstance().getContext());

            DeviceId.Builder deviceIdBuilder = ModelBuilderCreator.createDeviceId(DeviceInfoProvider.getInstance().getContext());
            if (!TextUtils.isEmpty(userId)) {
                deviceIdBuilder.user_id(userId);
            }
            deviceBuilder.did(deviceIdBuilder.build());

            builder.device(deviceBuilder.build());

            networkBuilder = ModelBuilderCreator.createNetwork(DeviceInfoProvider.getInstance().getContext());
            builder.network(networkBuilder.build());

            adSlotBuilder = ModelBuilderCreator.createAdSlot();
            adSlotBuilder.adslot_type.add(adType);
            if (!TextUtils.isEmpty(placementId)) {
                adSlotBuilder.adslot_id(placementId);
            }
            builder.slots.add(adSlotBuilder.build());

            Privacy.Builder privacyBuilder = new Privacy.Builder();
            privacyBuilder.age(PrivacyConfig.getInstance().getAge());
            privacyBuilder.child_protection(PrivacyConfig.getInstance().getChildProtection());
            privacyBuilder.gdpr_consent(PrivacyConfig.getGdprConsent());
            builder.privacy(privacyBuilder.build());

            User.Builder userBuilder = new User.Builder();
            userBuilder.is_minor = !PrivacyConfig.getInstance().isAdult();
            userBuilder.disable_personalized_recommendation = !PrivacyConfig.getInstance().isPersonalizedRecommendation();
            userBuilder.change_recommendation_state = PrivacyConfig.getInstance().getRecommendationState();
            builder.user(userBuilder.build());

            StrategyReq.Builder strategyReqBuilder = new StrategyReq.Builder();
            strategyReqBuilder.strategy_init(StrategyStore.strategyInit);
            // The last strategy id recorded in StrategyStore for this placement is sent back, and
            // left out when none is recorded.
            String lastStrategyId = StrategyStore.lastStrategyIds.get(placementId);
            if (!TextUtils.isEmpty(lastStrategyId)) {
                strategyReqBuilder.last_strategy_id(lastStrategyId);
            }
            builder.strategy_req(strategyReqBuilder.build());

            builder.wx_program_req(ModelBuilderCreator.createWXProgramReq().build());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return builder;
    }


    public void handleResponse(WaterfallResponse response) {
        try {
            WMLogUtil.d(WMLogUtil.TAG, "----------deliverResponse---------" + Thread.currentThread().getName());

            //对策略进行缓存
            if (response.code == 0) {
                if (response.waterfall != null) {
                    StrategyCache.getInstance().cacheResponse(response, adRequest.getPlacementId());
                } else {
                    StrategyCache.getInstance().cacheSign(response.sign, adRequest.getPlacementId());
                }
                if (callback != null) {
                    callback.onSuccess(response.waterfall);
                }
            } else {
                if (callback != null) {
                    callback.onError(response.code, response.error_message);
                }
            }
        } catch (Throwable e) {
            WMLogUtil.e("deliver strategy exception " + e.getMessage());
            // If onSuccess itself throws, this path also calls onError, so a callback can see
            // both.
            if (callback != null) {
                callback.onError(WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), e.getMessage());
            }
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (callback != null) {
            // Network failures and any ParseError from parseNetworkResponse both report the
            // ERROR_NETWORK code.
            callback.onError(WindMillError.ERROR_NETWORK.getErrorCode(), error.getMessage());
        }
    }

    @Override
    public void deliverResponse(Object response) {
        handleResponse((WaterfallResponse) response);
    }

    @Override
    public byte[] getBody() {
        // Null until getHeaders has run, since only getHeaders assigns body.
        return body;
    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each call rebuilds the whole request and body, so the body reflects the shared state at
        // the moment the headers are read.
        Map<String, String> headers = super.getHeaders();
        if (headers == null) {
            headers = new HashMap<>();
        }

        //聚合请求参数
        try {
            BidRequest.Builder requestBuilder = this.buildBidRequest();
            Map<String, String> extOptions = BidInfoCache.getInstance().getExtOptions();
            if (extOptions != null && extOptions.size() > 0) {
                requestBuilder.ext_options.putAll(extOptions);
            }

            if (null != adRequest) {
                // load_id is written after the BidInfoCache options are merged, so it overrides a
                // load_id key coming from those options.
                String loadId = adRequest.getLoadId();
                // ext_options may be null; load_id is added only when it is not.
                if (!TextUtils.isEmpty(loadId) && requestBuilder.ext_options != null) {
                    requestBuilder.ext_options.put("load_id", loadId);
                }
            }

            if (null != adRequest && adRequest.getOptions() != null) {
                Map<String, Object> options = adRequest.getOptions();
                Map<String, String> optionsMap = new HashMap<>();
                // Null values are dropped and the rest are sent as strings. For example, options
                // {count: 5, tag: null} become {count: "5"}.
                for (String key : options.keySet()) {
                    if (options.get(key) != null) {
                        optionsMap.put(key, options.get(key).toString());
                    }
                }
                requestBuilder.options(optionsMap);
            }

            requestBuilder.disable_mediation(false);


            StrategyRequest.Builder builder = new StrategyRequest.Builder();
            builder.bidRequest(requestBuilder.build());
            builder.sign(sign);
            builder.request_type(requestType);

            // Adds the slot group stored by BidInfoCache.putSlotGroup for this placement, and
            // leaves it out when none is stored.
            Map<String, String> slot_group = BidInfoCache.getInstance().getSlotGroup(adRequest.getPlacementId());
            if (slot_group != null) {
                builder.slot_group(slot_group);
            }

            // Sends today's shown count for this ad type, which is 0 if
            // AdFrequencyManager.loadFromPrefs has not run.
            builder.request_n(AdFrequencyManager.getInstance().getAdShowCount(adRequest));

            StrategyRequest strategyRequest = builder.build();

            WMLogUtil.dd(WMLogUtil.TAG, getUrl() + " send strategy request:" + strategyRequest);

            try {
                // First layer: protobuf bytes passed through ResponseCrypto.encrypt, marked by
                // header cp=1. If this step throws, cp is removed and a body that is already set
                // is replaced with the plain protobuf encoding.
                body = strategyRequest.encode();
                body = ResponseCrypto.encrypt(body);

                headers.put("cp", "1");
            } catch (Throwable t) {
                headers.remove("cp");
                if (body != null) {
                    body = strategyRequest.encode();
                }
            }

            try {
                // Second layer: whatever body the first layer left is AES-encrypted with a fixed
                // key, and a fresh Base64 nonce is sent in agn. On failure the agn header is
                // dropped.
                body = AESUtil.Encrypt(body, "YOUR_AES_KEY_16B");
                headers.put("agn", Base64.encodeToString(AESUtil.generateNonce(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
                headers.remove("agn");
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    public Response<WaterfallResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            WMLogUtil.d(WMLogUtil.TAG, "-----------parseNetworkResponse--------" + Thread.currentThread().getName());
            if (response.data == null) {
                return Response.error(new ParseError(response));
            }
            byte[] originalResponseData = response.data;
            // Only a cp header equal to "1" triggers ResponseCrypto decryption; otherwise the
            // bytes are decoded as plain protobuf, matching the cp flag used on the request.
            if (response.headers.containsKey("cp") && "1".equals(response.headers.get("cp"))) {
                originalResponseData = ResponseCrypto.decrypt(originalResponseData);
            }
            WaterfallResponse strategyResponse = WaterfallResponse.ADAPTER.decode(originalResponseData);

            try {
                // The uid arrives AES-encrypted with the same fixed key. A failure to decrypt is
                // logged, the uid is left as it was and the response still succeeds.
                String uid = AESUtil.DecryptStringServer(strategyResponse.uid, "YOUR_AES_KEY_16B");
                ClientMetadata.getInstance().setUid(uid);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return Response.success(strategyResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Throwable e) {
            // Any decode or decryption error becomes a ParseError, which is delivered through
            // deliverError.
            return Response.error(new ParseError(e));
        }
    }

}
