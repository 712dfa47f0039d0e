/*
 * Checks how WXEntryActivity handles what WeChat sends back. Each test builds an SDK response or
 * request and delivers it with the SDK's own sender as WeChat does. It then builds the entry
 * activity from the intent that was started, and settles. Last, it checks the script passed to JS
 * and that the activity is finishing.
 */
package com.tl.hbxnypt.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tl.hbxnypt.AppHarness;
import com.tl.hbxnypt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void start() throws Exception {
        AppHarness.launch();
    }

    /** Plays WeChat's part: sends the answer to the app's entry activity as WeChat does, then opens it. */
    private WXEntryActivity fromWeChat(String kind, Bundle message) throws InterruptedException {
        // The token entry goes into the bundle alongside the payload, as in the messages WeChat
        // sends.
        message.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppHarness.context().getPackageName();
        // The content URI names the kind, sendresp or sendreq, and carries the app's WeChat app ID
        // from resources.
        args.content = "weixin://" + kind + "?appid=" + AppHarness.context().getString(R.string.wx_app_id);
        args.bundle = message;
        assertTrue(MMessageActV2.send(AppHarness.context(), args));
        // Robolectric records started activities without running them, so the intent is taken here
        // and the activity is built from it.
        Intent sent = shadowOf(AppHarness.context()).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, sent).setup().get();
        // Settling lets the entry's handling and its call into JS finish before the checks.
        AppHarness.settle();
        return entry;
    }

    /**
     * Writes the response's fields into a fresh bundle with the SDK's own toBundle.
     */
    private static Bundle bundleOf(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return bundle;
    }

    @Test
    public void loginCodeReachesJsAndFinishes() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-123";
        WXEntryActivity entry = fromWeChat("sendresp", bundleOf(resp));
        // The login code reaches callJsFunction unchanged.
        assertEquals(Arrays.asList("window.callJsFunction(\"code-123\")"), AppHarness.jsCalls());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledLoginTellsJsAndFinishes() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = fromWeChat("sendresp", bundleOf(resp));
        // A cancelled login sends an empty code.
        assertEquals(Arrays.asList("window.callJsFunction(\"\")"), AppHarness.jsCalls());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareResultReachesJsAndFinishes() throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity entry = fromWeChat("sendresp", bundleOf(resp));
        // A successful share reports "1" through callJsShareFunction.
        assertEquals(Arrays.asList("window.callJsShareFunction(\"1\")"), AppHarness.jsCalls());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void showMessageRequestIsLoggedAndFinishes() throws Exception {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXTextObject("hello"));
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        WXEntryActivity entry = fromWeChat("sendreq", bundle);
        assertTrue(entry.isFinishing());
        // A request from WeChat sends nothing to JS but still finishes the activity.
        assertTrue(AppHarness.jsCalls().isEmpty());
    }
}
