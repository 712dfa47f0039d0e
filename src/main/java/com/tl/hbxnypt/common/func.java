/*
 * Parses a JSON request and splits its api_num field on hyphens into an interface number, a
 * position and a third part. It then dispatches on the number, passing along the request's data
 * string.
 */
package com.tl.hbxnypt.common;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.javascript.AppActivity;

public class func extends AppActivity {
    private static String TAG = "WX_CALLBACK";

    public static void inletFunc(String json) {

        JSONObject receiver = JSON.parseObject(json);
        String api_num = receiver.getString("api_num");
        Log.e(TAG, "接口请求地址：" + api_num);
        if (api_num != null && !"".equals(api_num)) {
            // At least three hyphen-separated parts are needed; "1001-2" has only two, so reading
            // apis[2] throws.
            String[] apis = api_num.split("-");
            provinFunc(apis[0], apis[1], apis[2], receiver.getString("data"));
        }
    }

    /**
     * 按接口编号分发调用
     */
    public static void provinFunc(String api_num, String position, String cplx, String data) {
        // Only 1001 does any work; 1002 and unknown numbers fall through and do nothing.
        switch (api_num) {
            case "1001":
                SetSeconid(position, cplx,data);
                break;
            case "1002":
                break;
        }
    }
}
