/*
 * Shows one doctor-issued document fetched by the prescription_id extra and binds the result to
 * the layout. initUI reads the optional code extra and picks the title: a send button appears only
 * when a chat is open and code is not CHECK_DETAIL, and pressing it returns result 1. On success,
 * the heading combines the doctor's name with a label chosen by the document type.
 */
package app.ui.activity;

import app.model.api.HealthyDocumentApi;
import app.model.data.PrescriptionEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsPrescriptionBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class HealthyDocumentsPrescriptionActivity extends BaseActivity<ActivityHealthyDocumentsPrescriptionBinding> {
    /**
     * Extra key for the id; it has the same value as the literal read in initData.
     */
    public static final String PRESCRIPTION_ID = "prescription_id";
    public static final int CHECK_DETAIL = 11;


    private int code;


    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_healthy_documents_prescription;
    }

    @Override
    protected void initUI() {
        try {
            // A missing extras bundle throws, and the exception is swallowed, leaving code at 0.
            code = getIntent().getExtras().getInt("code", 0);
        } catch (Exception e) {

        }
        if (IMCache.inChat && code != CHECK_DETAIL) {
            initTitle("电子处方详情", "发送");
        } else {
            initTitle("电子处方详情");
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Acts only during a chat: result 1 tells the caller to send this document, then the
        // screen closes.
        if (IMCache.inChat) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void initData() {
        // Disposed on destroy; the network call runs on io, and the result is delivered on the
        // main thread.
        RxRetrofitMannager.createApi(HealthyDocumentApi.class).getPrescription(getIntent().getIntExtra("prescription_id", 0)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new XObserver<BaseEntity<PrescriptionEntity>>() {
            @Override
            public void onResult(BaseEntity<PrescriptionEntity> data) {
                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    // Types 1, 2 and 3 each pick their own label; any other value leaves the
                    // suffix empty. For example, type 2 gives the doctor name, then 医生, then 处方.
                    int type = data.getData().getType();
                    binding.setTitle(data.getData().getDocname() + "医生" + (type == 1 ? "建议" : (type == 2 ? "处方" : (type == 3 ? "医嘱" : ""))));
                    binding.setItem(data.getData());
                } else {
                    showMess(data.getErrmsg());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                showMess(ex.getMessage());
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void fillData() {

    }
}
