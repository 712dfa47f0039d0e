/*
 * Turns an integer network id, optionally with an ad strategy's ad type, sub ad type and render
 * type, into the fully qualified name of an adapter or adapter proxy class, and also answers a
 * fixed error code per id. The strategy-based methods first return the strategy's own class names
 * when it is marked as a custom adapter. Otherwise they switch on the channel id to pick a network
 * package, then on the type fields to pick one class inside it. Every built name hangs off a base
 * package cut from this class's own qualified name, so both lookups stay in one package tree.
 * Nothing here keeps state, and any unmatched id or type combination yields null rather than an
 * exception.
 */
package com.velrilio.sdk.adapter;

import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.strategy.AdStrategy;

/**
 * Ids are plain int constants rather than an enum, so callers may pass any int; each method below
 * treats an unlisted value through its fallback path (null for names, -1 for the error code)
 * instead of rejecting it.
 */
public class AdapterClassNames {


    /**
     * Shares every switch branch with PLATFORM_OPPO_ALT (23), so ids 34 and 23 resolve to the same
     * .oppo classes in both name lookups.
     */
    public static final int PLATFORM_OPPO = 34;

    /**
     * Mapped to the .meishu package in both lookups; like most ids here it has exactly one id and
     * no alternate.
     */
    public static final int PLATFORM_MEISHU = 35;

    /**
     * Mapped to the .honor package, whose class names use the Ry prefix rather than a prefix built
     * from this constant's name.
     */
    public static final int PLATFORM_HONOR = 36;

    /**
     * Only reward, interstitial and banner adapters exist for this id; the other ad types leave
     * the adapter name null.
     */
    public static final int PLATFORM_INMOBI = 37;

    /**
     * Shares every switch branch with PLATFORM_VIVO_ALT (24), so ids 38 and 24 resolve to the same
     * .vivo classes.
     */
    public static final int PLATFORM_VIVO = 38;

    /**
     * Mapped to the .billowlink package; its adapter branch has no banner class.
     */
    public static final int PLATFORM_BILLOWLINK = 39;

    /**
     * Shares every branch with PLATFORM_SIGMOB (9), so 999 and 9 give identical proxy and adapter
     * names; 999 lies far outside the otherwise small id range.
     */
    public static final int PLATFORM_SIGMOB_ALT = 999;

    /**
     * The ids are not contiguous: 2, 3, 8, 10, 14, 17 and 32 have no constant, so those values
     * reach no case in any switch and fall through to -1 or null.
     */
    public static final int PLATFORM_MINTEGRAL = 1;
    public static final int PLATFORM_VUNGLE = 4;
    /**
     * Shares the proxy class with PLATFORM_APPLOVIN_MAX (31) but not the adapter classes; the
     * adapter lookup gives each id its own class names inside the same .applovin package.
     */
    public static final int PLATFORM_APPLOVIN = 5;
    public static final int PLATFORM_UNITY = 6;

    /**
     * Its adapter branch covers only reward and interstitial types, so a banner or any other type
     * for this id yields null.
     */
    public static final int PLATFORM_IRONSOURCE = 7;
    /**
     * sigmob
     */
    public static final int PLATFORM_SIGMOB = 9;
    /**
     * Shares every branch with PLATFORM_ADMOB_ALT (33), so 11 and 33 give the same .admob classes.
     */
    public static final int PLATFORM_ADMOB = 11;
    /**
     * Ids 12, 15 and 18 appear only in getPlatformErrorCode; neither name lookup has a case for
     * them, so they get error code 39000 but a null proxy and adapter name.
     */
    public static final int PLATFORM_RESERVED_12 = 12;
    public static final int PLATFORM_TOUTIAO = 13;
    public static final int PLATFORM_RESERVED_15 = 15;
    public static final int PLATFORM_GDT = 16;
    public static final int PLATFORM_RESERVED_18 = 18;
    public static final int PLATFORM_KUAISHOU = 19;
    public static final int PLATFORM_KLEVIN = 20;
    public static final int PLATFORM_BAIDU = 21;
    public static final int PLATFORM_GROMORE = 22;
    public static final int PLATFORM_OPPO_ALT = 23;
    public static final int PLATFORM_VIVO_ALT = 24;

    public static final int PLATFORM_HUAWEI = 25;

    public static final int PLATFORM_MIMO = 26;

    public static final int PLATFORM_ADSCOPE = 27;

    public static final int PLATFORM_QUMENG = 28;

    public static final int PLATFORM_TAPTAP = 29;

    public static final int PLATFORM_PANGLE = 30;

    /**
     * Uses the same proxy as PLATFORM_APPLOVIN but its own AppLovinMax-prefixed adapter classes.
     */
    public static final int PLATFORM_APPLOVIN_MAX = 31;

    /**
     * Alternate id for the .admob classes; every switch lists it beside PLATFORM_ADMOB.
     */
    public static final int PLATFORM_ADMOB_ALT = 33;


    /**
     * Returns a fixed literal; no other member of this class reads it, so its meaning lies with
     * the callers.
     */
    public static int getVersionCode() {
        return 171;
    }

    /**
     * Returns a fixed literal that nothing else in this class reads.
     */
    public static int getSdkType() {
        return 2;
    }


    /**
     * Returns 39000 for each of the 33 PLATFORM_ constants declared above, including the three
     * RESERVED ones and every alternate id, and -1 for any other int. For example, 9 and 999 both
     * give 39000, while 2 or 32, which have no constant, give -1. A new constant added to the
     * class returns -1 here until it is added to this case list as well.
     */
    public static int getPlatformErrorCode(int adnType) {

        // -1 is the result for any id not listed, since the default branch leaves it unchanged.
        int errorCode = -1;
        switch (adnType) {
            case AdapterClassNames.PLATFORM_GROMORE:
            case AdapterClassNames.PLATFORM_BAIDU:
            case AdapterClassNames.PLATFORM_RESERVED_12:
            case AdapterClassNames.PLATFORM_KLEVIN:
            case AdapterClassNames.PLATFORM_MINTEGRAL:
            case AdapterClassNames.PLATFORM_GDT:
            case AdapterClassNames.PLATFORM_RESERVED_15:
            case AdapterClassNames.PLATFORM_HUAWEI:
            case AdapterClassNames.PLATFORM_SIGMOB:
            case AdapterClassNames.PLATFORM_SIGMOB_ALT:
            case AdapterClassNames.PLATFORM_ADMOB:
            case AdapterClassNames.PLATFORM_TOUTIAO:
            case AdapterClassNames.PLATFORM_VUNGLE:
            case AdapterClassNames.PLATFORM_KUAISHOU:
            case AdapterClassNames.PLATFORM_IRONSOURCE:
            case AdapterClassNames.PLATFORM_APPLOVIN:
            case AdapterClassNames.PLATFORM_UNITY:
            case AdapterClassNames.PLATFORM_RESERVED_18:
            case AdapterClassNames.PLATFORM_OPPO_ALT:
            case AdapterClassNames.PLATFORM_VIVO_ALT:
            case AdapterClassNames.PLATFORM_MIMO:
            case AdapterClassNames.PLATFORM_ADSCOPE:
            case AdapterClassNames.PLATFORM_TAPTAP:
            case AdapterClassNames.PLATFORM_PANGLE:
            case AdapterClassNames.PLATFORM_QUMENG:
            case AdapterClassNames.PLATFORM_BILLOWLINK:
            case AdapterClassNames.PLATFORM_MEISHU:
            case AdapterClassNames.PLATFORM_APPLOVIN_MAX:
            case AdapterClassNames.PLATFORM_ADMOB_ALT:
            case AdapterClassNames.PLATFORM_OPPO:
            case AdapterClassNames.PLATFORM_HONOR:
            case AdapterClassNames.PLATFORM_INMOBI:
            case AdapterClassNames.PLATFORM_VIVO:
                // All listed ids share one value; the code does not distinguish between networks
                // here.
                errorCode = 39000;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * 获取动态加载的适配器代理类名
     */
    public static String getAdapterProxyClassName(int adnType) {
        // Stays null whenever no case below matches: the RESERVED ids 12, 15 and 18, the unlisted
        // gaps, and any other int. The switch has no default branch, so callers must be ready for
        // null.
        String className = null;
        // The argument to split is a regular expression, so the dot is escaped; an unescaped dot
        // would match every character and leave no segments. A name with two or fewer segments
        // makes the method return null before any cutting starts.
        String[] splits = AdapterClassNames.class.getName().split("\\.");
        if (splits.length <= 2) {
            return null;
        }
        // The cutting starts again from the full name string rather than from the split segments,
        // which are used only for the length check.
        String packageNameBase = AdapterClassNames.class.getName();
        // Three successive cuts at the last dot climb three package levels from this class's fully
        // qualified name. For com.velrilio.sdk.adapter.AdapterClassNames the cuts give
        // com.velrilio.sdk.adapter, then com.velrilio.sdk, then com.velrilio. Every proxy name is
        // built under that base, so moving this class to a package of a different depth changes
        // every returned name.
        packageNameBase = packageNameBase.substring(0, packageNameBase.lastIndexOf("."));
        packageNameBase = packageNameBase.substring(0, packageNameBase.lastIndexOf("."));
        packageNameBase = packageNameBase.substring(0, packageNameBase.lastIndexOf("."));

        // Alternate ids share a branch with their main id through case fall-through, and
        // PLATFORM_APPLOVIN and PLATFORM_APPLOVIN_MAX also share one proxy. For example, with this
        // class in com.velrilio.sdk.adapter, adnType 9 or 999 gives
        // com.velrilio.sigmob.SigAdapterProxy.
        switch (adnType) {
            case AdapterClassNames.PLATFORM_MINTEGRAL:
                className = packageNameBase + ".mtg.MintegralAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_VUNGLE:
                className = packageNameBase + ".vungle.VungleAdapterProxy";
                break;
            case PLATFORM_APPLOVIN:
            case PLATFORM_APPLOVIN_MAX:
                className = packageNameBase + ".applovin.AppLovinAdapterProxy";
                break;
            case PLATFORM_UNITY:
                className = packageNameBase + ".unity.UnityAdsAdapterProxy";
                break;
            case PLATFORM_IRONSOURCE:
                className = packageNameBase + ".ironsource.IsAdapterProxy";
                break;
            case PLATFORM_SIGMOB:
            case PLATFORM_SIGMOB_ALT:
                className = packageNameBase + ".sigmob.SigAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_ADMOB:
            case AdapterClassNames.PLATFORM_ADMOB_ALT:
                className = packageNameBase + ".admob.AdmobAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_TOUTIAO:
                className = packageNameBase + ".toutiao.TouTiaoAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_GDT:
                className = packageNameBase + ".gdt.GDTAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_KLEVIN:
                className = packageNameBase + ".klevin.YkyAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_BAIDU:
                className = packageNameBase + ".baidu.BdAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_GROMORE:
                className = packageNameBase + ".gromore.GroAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_KUAISHOU:
                className = packageNameBase + ".kuaishou.KuaiShouAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_HUAWEI:
                className = packageNameBase + ".huawei.HwAdapterProxy";
                break;

            case AdapterClassNames.PLATFORM_MIMO:
                className = packageNameBase + ".mimo.MiAdapterProxy";
                break;

            case AdapterClassNames.PLATFORM_ADSCOPE:
                className = packageNameBase + ".adscope.AdScopeAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_QUMENG:
                className = packageNameBase + ".qumeng.QMAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_TAPTAP:
                className = packageNameBase + ".taptap.TpAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_PANGLE:
                className = packageNameBase + ".pangle.PagAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_BILLOWLINK:
                className = packageNameBase + ".billowlink.BillowAdapterProxy";
                break;
            case AdapterClassNames.PLATFORM_MEISHU:
                className = packageNameBase + ".meishu.MsAdapterProxy";
                break;
            case PLATFORM_OPPO:
            case PLATFORM_OPPO_ALT:
                className = packageNameBase + ".oppo.OpAdapterProxy";
                break;
            case PLATFORM_VIVO:
            case PLATFORM_VIVO_ALT:
                className = packageNameBase + ".vivo.ViAdapterProxy";
                break;
            case PLATFORM_HONOR:
                className = packageNameBase + ".honor.RyAdapterProxy";
                break;
            case PLATFORM_INMOBI:
                className = packageNameBase + ".inmobi.ImAdapterProxy";
                break;

        }
        // Returns the built name or null; this method neither logs nor checks whether the named
        // class exists.
        return className;
    }

    /**
     * 获取动态加载的适配器初始化类名
     */
    public static String getAdapterInitClassName(AdStrategy strategy) {
        // A null strategy returns null at once, before the log line, so nothing is logged for it.
        if (null == strategy) {
            return null;
        }
        // Custom adapters skip the id lookup and the log entirely; the strategy's own init class
        // name is returned as it stands, even if that is null.
        if (strategy.isCustomAdapter()) {
            return strategy.getCustomInitClassName();
        }
        // For built-in networks the init class is exactly the proxy class for the channel id, so
        // one proxy name serves both roles and the strategy's type fields play no part.
        String className = getAdapterProxyClassName(strategy.getChannelId());
        // Logs even when the lookup failed, in which case the message ends with the text null.
        WMLogUtil.i(WMLogUtil.TAG, "find " + strategy.getChannelName() + " adapter init class name " + className);
        return className;
    }

    /**
     * 获取动态加载的适配器类名
     */
    public static String getAdapterClassName(AdStrategy strategy) {
        // Same null guard as the init lookup; a null strategy returns null without logging.
        if (null == strategy) {
            return null;
        }
        if (strategy.isCustomAdapter()) {
            // A custom adapter's class name comes straight from the strategy, so the type fields
            // and the base package below are not consulted.
            return strategy.getCustomAdapterClassName();
        }
        String className = null;
        // Repeats the guard and the three-level cut from getAdapterProxyClassName; the two must
        // stay identical, or a network's proxy and its adapters would be looked up under different
        // base packages.
        String[] splits = AdapterClassNames.class.getName().split("\\.");
        if (splits.length <= 2) {
            return null;
        }
        String packageNameBase = AdapterClassNames.class.getName();
        packageNameBase = packageNameBase.substring(0, packageNameBase.lastIndexOf("."));
        packageNameBase = packageNameBase.substring(0, packageNameBase.lastIndexOf("."));
        packageNameBase = packageNameBase.substring(0, packageNameBase.lastIndexOf("."));
        // The channel id picks the network branch; inside it, getAdType chooses the main class,
        // getRenderType equal to 1 switches some types to a class with an N-prefixed suffix, and
        // for some networks getSubAdType refines a reward type.
        int platform = strategy.getChannelId();
        // 广告类型: 1 激励视频, 2 开屏, 4 插屏, 5 原生, 7 横幅
        switch (platform) {
            // Reward and native have one class each, while interstitial, splash and banner split
            // on render type. For example, ad type 4 with render type 1 gives
            // com.velrilio.mtg.MintegralNIAdapter, and render type 0 gives
            // MintegralInterstitialAdapter. Ad types other than 1, 2, 4, 5 and 7 leave null.
            case AdapterClassNames.PLATFORM_MINTEGRAL:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".mtg.MintegralRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".mtg.MintegralNIAdapter";
                    } else {
                        className = packageNameBase + ".mtg.MintegralInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".mtg.MintegralNSAdapter";
                    } else {

                        className = packageNameBase + ".mtg.MintegralSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".mtg.MintegralNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".mtg.MintegralNBAdapter";
                    } else {
                        className = packageNameBase + ".mtg.MintegralBannerAdapter";
                    }
                }
                break;
            // Only ad types 1, 4 and 7 are mapped, with no render or sub type split; splash and
            // native leave the name null.
            case AdapterClassNames.PLATFORM_VUNGLE:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".vungle.VungleRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".vungle.VungleInterstitialAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".vungle.VungleBannerAdapter";
                }
                break;
            // Same three types as PLATFORM_APPLOVIN_MAX below, but with the AppLovin-prefixed
            // classes; the two ids differ here even though their proxy is shared.
            case PLATFORM_APPLOVIN:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".applovin.AppLovinRewardAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".applovin.AppLovinInterstitialAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".applovin.AppLovinBannerAdapter";
                }
                break;
            // Max variants of the reward, interstitial and banner classes; splash and native leave
            // null.
            case PLATFORM_APPLOVIN_MAX:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".applovin.AppLovinMaxRewardAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".applovin.AppLovinMaxInterstitialAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".applovin.AppLovinMaxBannerAdapter";
                }
                break;
            // Reward, interstitial and banner only, none of them split by render type.
            case PLATFORM_UNITY:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".unity.UnityAdsRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".unity.UnityAdsInterstitialAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".unity.UnityAdsBannerAdapter";
                }
                break;
            // Only reward and interstitial are mapped, so a banner, splash or native strategy for
            // this id returns null.
            case PLATFORM_IRONSOURCE:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".ironsource.IsRewardAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".ironsource.IsInterstitialAdapter";
                }
                break;
            // Both ids enter the same branch. An ad type of 1 is split again by sub ad type: 4
            // leads to the interstitial classes, 2 to the splash classes, and any other value to
            // SigRewardAdAdapter. Thus ad type 1 with sub type 4 and render type 1 gives the same
            // SigNIAdapter as ad type 4 with render type 1.
            case PLATFORM_SIGMOB:
            case PLATFORM_SIGMOB_ALT:
                if (strategy.getAdType() == 1) {
                    // The sub ad type is read only here, under ad type 1; for every other ad type
                    // it has no effect.
                    if (strategy.getSubAdType() == 4) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".sigmob.SigNIAdapter";
                        } else {
                            className = packageNameBase + ".sigmob.SigInterstitialAdapter";
                        }
                    } else if (strategy.getSubAdType() == 2) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".sigmob.SigNSAdapter";
                        } else {
                            className = packageNameBase + ".sigmob.SigSplashAdAdapter";
                        }
                    } else {
                        className = packageNameBase + ".sigmob.SigRewardAdAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".sigmob.SigNIAdapter";
                    } else {
                        className = packageNameBase + ".sigmob.SigInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".sigmob.SigNSAdapter";
                    } else {

                        className = packageNameBase + ".sigmob.SigSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".sigmob.SigNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    // Banner is mapped only when the render type is 1; any other render type
                    // leaves the name null, unlike networks that also have a plain banner class.
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".sigmob.SigNBAdapter";
                    }
                }
                break;
            // Both ids share reward, interstitial and banner classes; other types give null.
            case AdapterClassNames.PLATFORM_ADMOB:
            case AdapterClassNames.PLATFORM_ADMOB_ALT:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".admob.AdmobRewardAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".admob.AdmobInterstitialAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".admob.AdmobBannerAdapter";
                }
                break;
            // Same sub type and render type layout as the PLATFORM_SIGMOB branch, except that
            // banner also has a plain class for render types other than 1. For example, ad type 7
            // with render type 0 gives TouTiaoBannerAdapter.
            case AdapterClassNames.PLATFORM_TOUTIAO:
                if (strategy.getAdType() == 1) {
                    if (strategy.getSubAdType() == 4) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".toutiao.TouTiaoNIAdapter";
                        } else {
                            className = packageNameBase + ".toutiao.TouTiaoInterstitialAdapter";
                        }
                    } else if (strategy.getSubAdType() == 2) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".toutiao.TouTiaoNSAdapter";
                        } else {
                            className = packageNameBase + ".toutiao.TouTiaoSplashAdAdapter";
                        }
                    } else {
                        className = packageNameBase + ".toutiao.TouTiaoRewardVideoAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".toutiao.TouTiaoNIAdapter";
                    } else {
                        className = packageNameBase + ".toutiao.TouTiaoInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".toutiao.TouTiaoNSAdapter";
                    } else {

                        className = packageNameBase + ".toutiao.TouTiaoSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".toutiao.TouTiaoNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".toutiao.TouTiaoNBAdapter";
                    } else {
                        className = packageNameBase + ".toutiao.TouTiaoBannerAdapter";
                    }
                }
                break;
            // Maps reward, interstitial and splash only; native and banner give null, and the
            // render type is ignored.
            case AdapterClassNames.PLATFORM_KLEVIN:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".klevin.YkyRewardAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".klevin.YkyInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".klevin.YkySplashAdAdapter";
                }
                break;
            // Mirrors the PLATFORM_SIGMOB layout: ad type 1 is split by sub type, interstitial and
            // splash by render type, and banner resolves only with render type 1.
            case AdapterClassNames.PLATFORM_BAIDU:
                if (strategy.getAdType() == 1) {
                    if (strategy.getSubAdType() == 4) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".baidu.BdNIAdapter";
                        } else {
                            className = packageNameBase + ".baidu.BdInterstitialAdapter";
                        }
                    } else if (strategy.getSubAdType() == 2) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".baidu.BdNSAdapter";
                        } else {
                            className = packageNameBase + ".baidu.BdSplashAdAdapter";
                        }
                    } else {
                        className = packageNameBase + ".baidu.BdRewardAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".baidu.BdNIAdapter";
                    } else {
                        className = packageNameBase + ".baidu.BdInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".baidu.BdNSAdapter";
                    } else {

                        className = packageNameBase + ".baidu.BdSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".baidu.BdNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    // A banner with any render type other than 1 leaves the name null.
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".baidu.BdNBAdapter";
                    }
                }
                break;
            // Covers all five ad types, with render-type splits for interstitial, splash and
            // banner, and sub type splitting under ad type 1; this is the fullest layout in the
            // method.
            case AdapterClassNames.PLATFORM_GROMORE:
                if (strategy.getAdType() == 1) {
                    if (strategy.getSubAdType() == 4) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".gromore.GroNIAdapter";
                        } else {
                            className = packageNameBase + ".gromore.GroInterstitialAdapter";
                        }
                    } else if (strategy.getSubAdType() == 2) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".gromore.GroNSAdapter";
                        } else {
                            className = packageNameBase + ".gromore.GroSplashAdAdapter";
                        }
                    } else {
                        className = packageNameBase + ".gromore.GroRewardAdAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".gromore.GroNIAdapter";
                    } else {
                        className = packageNameBase + ".gromore.GroInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".gromore.GroNSAdapter";
                    } else {
                        className = packageNameBase + ".gromore.GroSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".gromore.GroNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".gromore.GroNBAdapter";
                    } else {
                        className = packageNameBase + ".gromore.GroBannerAdapter";
                    }
                }
                break;
            // Same full layout as the PLATFORM_GROMORE branch. For example, ad type 1 with sub
            // type 2 and render type 0 gives com.velrilio.gdt.GDTSplashAdAdapter, while sub type 0
            // gives GDTRewardVideoAdapter.
            case AdapterClassNames.PLATFORM_GDT:
                if (strategy.getAdType() == 1) {
                    if (strategy.getSubAdType() == 4) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".gdt.GDTNIAdapter";
                        } else {
                            className = packageNameBase + ".gdt.GDTInterstitialAdapter";
                        }
                    } else if (strategy.getSubAdType() == 2) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".gdt.GDTNSAdapter";
                        } else {
                            className = packageNameBase + ".gdt.GDTSplashAdAdapter";
                        }
                    } else {
                        className = packageNameBase + ".gdt.GDTRewardVideoAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".gdt.GDTNIAdapter";
                    } else {
                        className = packageNameBase + ".gdt.GDTInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".gdt.GDTNSAdapter";
                    } else {

                        className = packageNameBase + ".gdt.GDTSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".gdt.GDTNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".gdt.GDTNBAdapter";
                    } else {
                        className = packageNameBase + ".gdt.GDTBannerAdapter";
                    }
                }
                break;
            // Same layout as the PLATFORM_BAIDU branch: a banner exists only for render type 1.
            case AdapterClassNames.PLATFORM_KUAISHOU:
                if (strategy.getAdType() == 1) {
                    if (strategy.getSubAdType() == 4) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".kuaishou.KuaiShouNIAdapter";
                        } else {
                            className = packageNameBase + ".kuaishou.KuaiShouInterstitialAdapter";
                        }
                    } else if (strategy.getSubAdType() == 2) {
                        if (strategy.getRenderType() == 1) {
                            className = packageNameBase + ".kuaishou.KuaiShouNSAdapter";
                        } else {
                            className = packageNameBase + ".kuaishou.KuaiShouSplashAdAdapter";
                        }
                    } else {
                        className = packageNameBase + ".kuaishou.KuaiShouRewardVideoAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".kuaishou.KuaiShouNIAdapter";
                    } else {
                        className = packageNameBase + ".kuaishou.KuaiShouInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".kuaishou.KuaiShouNSAdapter";
                    } else {

                        className = packageNameBase + ".kuaishou.KuaiShouSplashAdAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".kuaishou.KuaiShouNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    // Any other render type for a banner falls through and leaves null.
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".kuaishou.KuaiShouNBAdapter";
                    }
                }

                break;
            // Five ad types, each with a single class; the render type and sub ad type are not
            // read.
            case AdapterClassNames.PLATFORM_HUAWEI:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".huawei.HwRewardAdAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".huawei.HwInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".huawei.HwSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".huawei.HwNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".huawei.HwBannerAdapter";
                }
                break;
            // Five ad types, one class each; the banner class name ends in BannerAdAdapter rather
            // than BannerAdapter.
            case AdapterClassNames.PLATFORM_MIMO:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".mimo.MiRewardAdAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".mimo.MiInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".mimo.MiSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".mimo.MiNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".mimo.MiBannerAdAdapter";
                }
                break;
            // Only splash, native and interstitial are mapped, so reward and banner strategies for
            // this id yield null.
            case AdapterClassNames.PLATFORM_ADSCOPE:
                if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".adscope.AdScopeSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".adscope.AdScopeNativeAdAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".adscope.AdScopeInterstitialAdapter";
                }
                break;
            // Reward, interstitial, splash and native; banner yields null.
            case AdapterClassNames.PLATFORM_QUMENG:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".qumeng.QMRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".qumeng.QMInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".qumeng.QMSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".qumeng.QMNativeAdAdapter";
                }
                break;
            // Banner, splash and interstitial split on render type 1, while reward and native have
            // a single class each.
            case AdapterClassNames.PLATFORM_TAPTAP:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".taptap.TpRewardVideoAdapter";
                } else if (strategy.getAdType() == 7) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".taptap.TpNBAdapter";
                    } else {
                        className = packageNameBase + ".taptap.TpBannerAdapter";
                    }
                } else if (strategy.getAdType() == 2) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".taptap.TpNSAdapter";
                    } else {
                        className = packageNameBase + ".taptap.TpSplashAdapter";
                    }
                } else if (strategy.getAdType() == 4) {
                    if (strategy.getRenderType() == 1) {
                        className = packageNameBase + ".taptap.TpNIAdapter";
                    } else {
                        className = packageNameBase + ".taptap.TpInterstitialAdapter";
                    }
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".taptap.TpNativeAdAdapter";
                }
                break;
            // Five ad types, one class each, with no render split.
            case AdapterClassNames.PLATFORM_PANGLE:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".pangle.PagRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".pangle.PagInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".pangle.PagSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".pangle.PagNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".pangle.PagBannerAdapter";
                }
                break;
            // Reward, interstitial, splash and native only; banner yields null.
            case PLATFORM_BILLOWLINK:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".billowlink.BillowRewardAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".billowlink.BillowInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".billowlink.BillowSplashAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".billowlink.BillowNativeAdapter";
                }
                break;
            // Five ad types, one class each.
            case PLATFORM_MEISHU:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".meishu.MsRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".meishu.MsInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".meishu.MsSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".meishu.MsNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".meishu.MsBannerAdapter";
                }
                break;
            // Both ids share the five .oppo classes.
            case PLATFORM_OPPO:
            case PLATFORM_OPPO_ALT:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".oppo.OpRewardAdAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".oppo.OpInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".oppo.OpSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".oppo.OpNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".oppo.OpBannerAdapter";
                }
                break;
            // Both ids share the five .vivo classes; the banner class name ends in
            // BannerAdAdapter.
            case PLATFORM_VIVO:
            case PLATFORM_VIVO_ALT:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".vivo.ViRewardAdAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".vivo.ViInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".vivo.ViSplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".vivo.ViNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".vivo.ViBannerAdAdapter";
                }
                break;
            // Five ad types under the .honor package, using Ry-prefixed class names.
            case PLATFORM_HONOR:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".honor.RyRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".honor.RyInterstitialAdapter";
                } else if (strategy.getAdType() == 2) {
                    className = packageNameBase + ".honor.RySplashAdAdapter";
                } else if (strategy.getAdType() == 5) {
                    className = packageNameBase + ".honor.RyNativeAdAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".honor.RyBannerAdapter";
                }
                break;
            // Reward, interstitial and banner only; splash and native yield null.
            case PLATFORM_INMOBI:
                if (strategy.getAdType() == 1) {
                    className = packageNameBase + ".inmobi.ImRewardVideoAdapter";
                } else if (strategy.getAdType() == 4) {
                    className = packageNameBase + ".inmobi.ImInterstitialAdapter";
                } else if (strategy.getAdType() == 7) {
                    className = packageNameBase + ".inmobi.ImBannerAdapter";
                }
                break;

        }
        // Logged for every non-custom strategy, including ids with no branch such as the RESERVED
        // ones and ad types a network lacks; in those cases the message ends with the text null.
        WMLogUtil.i(WMLogUtil.TAG, "find " + strategy.getChannelName() + " adapter class name " + className);
        // No check is made that the named class exists on the classpath; that is left to whoever
        // loads it.
        return className;
    }
}
