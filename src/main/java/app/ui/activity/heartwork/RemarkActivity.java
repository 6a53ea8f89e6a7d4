/*
 * Lets the user edit a remark for a given date, send it to the server and, on success, hand the
 * remark back to the screen that opened this one. initUI reads the remark and date from the
 * launching intent. It also sets this activity as the layout's model and click handler, with
 * getRemark and setRemark as that model's accessors. A click on the submit button checks the text
 * before submit posts it. The server's error code then decides between finishing with the remark
 * as the result and showing the server's message.
 */
package app.ui.activity.heartwork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.model.api.HeartWorkApi;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityRemarkBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;

public class RemarkActivity extends BaseActivity<ActivityRemarkBinding> implements View.OnClickListener {

    /**
     * Text being edited; null when the caller passed the placeholder "无", so the field starts
     * empty and the emptiness check in onClick applies to it.
     */
    private String remark;
    /**
     * Date sent along with the remark; read once from the "date" extra and not changed here.
     */
    private String date;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_remark;
    }

    @Override
    protected void initUI() {
        binding.setModel(this);
        binding.setOnclick(this);
        initTitle("备注");
        remark = getIntent().getExtras().getString("data");
        date = getIntent().getExtras().getString("date");
        // A remark equal to "无" counts as no remark, so editing starts from an empty value instead
        // of the placeholder.
        if (remark.equals("无")) {
            remark = null;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // TextUtils.isEmpty is true for both null and "", so a cleared placeholder also
                // blocks submission.
                if (TextUtils.isEmpty(remark)) {
                    showMess("请填写备注");
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The request is bound to the DESTROY event, which disposes it when the screen is
        // destroyed. Network work runs on the io scheduler and callbacks on the main thread, where
        // showing messages and finish may run.
        RxRetrofitMannager.createApi(HeartWorkApi.class).remark(date, remark)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new XObserver<BaseEntity>() {

            @Override
            public void onResult(BaseEntity data) {
                // Only errcode equal to REQUEST_SUCCESS counts as saved; the remark goes back
                // under the key "data", the same key it arrived under, with result code 1.
                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    Intent it = new Intent();
                    it.putExtras(BundleUtil.putStringValue("data", remark));
                    setResult(1, it);
                    finish();
                } else {
                    showMess(data.getErrmsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                hideProgress();
            }

            @Override
            protected void onError(ApiException ex) {
                showMess(ex.getMessage());
            }
        });
    }
}
