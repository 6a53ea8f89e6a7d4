/*
 * Lets the user pay for an order, named by the "id" intent extra, through either Alipay or the
 * wxpay route. A tap on one of the two buttons asks ShopApi for signed payment parameters on an IO
 * thread, then on the main thread hands them to AlipayHelper or WxPayHelper. Both routes share the
 * isPay flag: it is set when a request starts and cleared on failure, on completion or in the
 * Alipay callback, and taps are ignored while it is set. An Alipay result of 9000 opens
 * OrderActivity and closes this screen.
 */
package app.ui.activity;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.model.api.ShopApi;
import app.pay.alipay.AlipayHelper;
import app.pay.wxpay.WxPayHelper;

import com.google.gson.Gson;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityPayWayBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.AlipayEntity;
import obnovel.base.BaseEntity;
import obnovel.base.WxPayEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.app.PermissionUtil;

public class PayWayActivity extends BaseActivity<ActivityPayWayBinding> implements View.OnClickListener {
    private String title = "选择支付方式";
    /**
     * Public because the activity itself is handed to the layout binding as its model in fillData.
     */
    public String price;
    private String id;
    /**
     * Guards against starting a second payment request while one is in flight; onClick checks it
     * before dispatching.
     */
    private boolean isPay=false;

    @Override
    protected void initBeforeBindView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_way;
    }

    @Override
    protected void initUI() {
        // The launching intent must carry extras: getExtras() returns null otherwise and this line
        // would throw.
        price = getIntent().getExtras().getString("data");
        id = getIntent().getExtras().getString("id");
        initTitle(title);

    }

    private void alipaySign() {
        isPay=true;
        RxRetrofitMannager.createApi(ShopApi.class).alipayPay(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<AlipayEntity>>() {
                    @Override
                    public void onResult(BaseEntity<AlipayEntity> data) {
                        // Only a matching errcode proceeds to the payment SDK; any other code just
                        // shows the server message and leaves isPay to be cleared in onComplete.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS)
                            alipay(data.getData());
                        else
                            showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        isPay=false;
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        isPay=false;
                    }
                });
    }


    private void alipay(AlipayEntity data){
        AlipayHelper alipayHelper = new AlipayHelper(this, new AlipayHelper.PayCallBackListener() {
            @Override

            public void onPayCallBack(int status, String resultStatus, String progress) {
                // The codes are told apart only by the messages shown: 9000 counts as paid, 8000
                // as still being confirmed, and every other value as failed.
                if (status == 9000) {
                    showMess("支付成功");
                    // On success the user is sent to the order list and this screen is finished so
                    // Back does not return to payment.
                    JumpUtil.overlay(getContext(),OrderActivity.class);
                    finish();
                } else if (status == 8000) {
                    showMess("支付结果确认中");
                } else {
                    showMess("支付失败");
                }

                isPay=false;
            }
        });
        alipayHelper.pay(data.getOrder_string());
    }

    private void requestSignOrder() {
        isPay=true;
        RxRetrofitMannager.createApi(ShopApi.class).wxPay(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<WxPayEntity>>() {
                    @Override
                    public void onResult(BaseEntity<WxPayEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS)
                            wxpay(data.getData());
                        else
                            showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        isPay=false;
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        isPay=false;
                    }
                });
    }

    private void wxpay(WxPayEntity entity) {
        // Sends the nested pay_sign object as JSON when the server supplied one, otherwise the
        // whole entity, so both response shapes reach WxPayHelper as a JSON string.
        String order = new Gson().toJson(entity.getPay_sign() != null ? entity.getPay_sign() : entity);
        Log.e(TAG, "wxpay: " + order);
        WxPayHelper.getHelper().init("YOUR_WX_APP_ID", this).putInfo(order).request();
    }

    @Override
    protected void initData() {
        // READ_PHONE_STATE is a runtime permission only from API 23, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtil.checkAndRequestPermissions(this, Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    protected void fillData() {
        binding.setModel(this);
        binding.setOnclick(this);
    }


    @Override
    public void onClick(View v) {
        // Taps on either button are dropped while a request is running; ids other than the two
        // buttons do nothing.
        if(!isPay) {
            switch (v.getId()) {
                case R.id.bt_alipay:
                    alipaySign();
                    break;
                case R.id.bt_wxpay:
                    requestSignOrder();
                    break;
            }
        }
    }

}
