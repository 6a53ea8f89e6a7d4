/*
 * Wraps WeChat app payment: init registers the app ID with an IWXAPI handle and keeps the context,
 * putInfo turns a server JSON string into a PayReq, and request sends that PayReq to WeChat. Calls
 * have to come in that order, init then putInfo then request, because request uses the API handle
 * and context set by init and the request built by putInfo.
 */
package app.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayHelper {
    private static WxPayHelper helper;
    private String APP_ID = null;
    private IWXAPI msgApi;
    private PayReq req;
    private Context context;

    public static WxPayHelper getHelper() {
        return helper != null ? helper : new WxPayHelper();
    }

    private WxPayHelper() {
    }

    /**
     * Must run before request, which relies on the API handle and context kept here; it returns
     * this so putInfo and request can be chained.
     */
    public WxPayHelper init(String wx_id, Context context) {
        this.APP_ID = wx_id;
        this.context = context;
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);
        return this;
    }

    /**
     * 发起支付，需先调用 putInfo
     * */
    public void request() {
        // req stays null until putInfo has parsed a string, and in that case only a short toast is
        // shown and nothing is sent.
        if (req == null) {
            Toast.makeText(context, "请求数据有误", Toast.LENGTH_SHORT).show();
        } else
            msgApi.sendReq(req);
    }

    /**
     * @param data json格式，包含 appid、partnerid、prepayid、noncestr、timestamp、package、sign
     * */
    public WxPayHelper putInfo(String data) {
        JSONObject jsonObject = null;
        try {
            // Input that is not valid JSON throws JSONException here, which is caught below, so
            // req keeps its earlier value and this helper is still returned.
            jsonObject = new JSONObject(data);
            if (null != jsonObject) {
                req = new PayReq();
                req.appId = jsonObject.getString("appid");//微信ID
                req.partnerId = jsonObject.getString("partnerid");//商户id
                req.prepayId = jsonObject.getString("prepayid");//预支付
                req.nonceStr = jsonObject.getString("noncestr");//随机字符串
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                req.sign = jsonObject.getString("sign");//签名
            } else {
                Toast.makeText(context, "返回错误", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getAPP_ID() {
        return APP_ID;
    }
}
