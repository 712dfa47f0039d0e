/*
 * Receives callbacks from the WeChat SDK: on creation it hands its launch intent to the API object
 * held by AppActivity, which calls back onReq or onResp. Show-message requests are logged and
 * close the activity. Share responses notify JS with "1", and login responses pass the auth code,
 * or an empty string on failure, to JS before finishing.
 */
package com.tl.hbxnypt.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

   public String logTag = "WX_CALLBACK";
   public static int lastErrorCode=-1;

   private void handleShowMessage(ShowMessageFromWX.Req req) {
      WXMediaMessage wxMsg = req.message;
      Log.i(logTag,wxMsg.toString());
      finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Log.e(logTag,"wxEntryActivity onCreate");
      // handleIntent calls back this object's onReq or onResp, so AppActivity must have set up
      // wx_api before this activity starts.
      AppActivity.wx_api.handleIntent(this.getIntent(), this);
   }

   /**
    * 微信请求事件处理
    */
   @Override
   public void onReq(BaseReq baseReq) {
      if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
         handleShowMessage((ShowMessageFromWX.Req) baseReq);
      }
      // The type is logged for every request, even after handleShowMessage has already called
      // finish.
      Log.i(logTag,String.valueOf(baseReq.getType()));
   }

   /**
    * 微信响应事件
    */
   @Override
   public void onResp(BaseResp baseResp) {
      System.out.println("Enter the onResp");
      //分享返回后通知JS并结束页面
      if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
         Log.e(logTag,"微信分享返回："+baseResp.errCode);
         // Any share response sends "1", whatever its errCode.
         AppActivity.callJsShareFunction("1");
         finish();
      }
      // These logs run for every response type, including shares already finished above.
      Log.e(logTag,"errCode："+baseResp.errCode);
      Log.e(logTag,"ERR_OK："+BaseResp.ErrCode.ERR_OK);
      // A successful login response passes its code to JS; a cancelled, denied or failed login
      // passes an empty code. Either way the activity ends.
      if(baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp) {
         String code = ((SendAuth.Resp) baseResp).code;
         System.out.println("==========code is ===========" + code);
         AppActivity.callJsFunction(code);
         finish();
      } else if (baseResp instanceof SendAuth.Resp) {
         AppActivity.callJsFunction("");
         finish();
      }
   }
}
