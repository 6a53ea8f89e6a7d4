/*
 * Takes a star rating and sends it in one of two flows chosen by the "code" extra. With
 * CLOSE_SERVICE the submit button asks for confirmation, then submit() posts the rating through
 * MedicalApi (mdtdelete when "type" is 5, delete otherwise) and finishes with result 1. With any
 * other code, close() posts it through IMApi.guideEvaluation, and on success onSuccess logs into
 * IM, opens a chat and closes the doctor and MDT detail screens. The rate field is shared: the
 * rating bar listener writes it, and a value of 0 stops either request. Both successful paths post
 * ServiceEvent(1) on EventBus.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.SMApplication;
import app.model.api.IMApi;
import app.model.api.MedicalApi;
import app.model.data.EvaluationEntity;
import app.model.data.event.ServiceEvent;
import app.ui.widget.ShowWindow;
import app.util.IMFactory;

import com.hedgehog.ratingbar.RatingBar;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityEvaluationBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import custom.MessCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class EvaluationActivity extends BaseActivity<ActivityEvaluationBinding> implements View.OnClickListener{
    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_evaluation;
    }

    private int code;

    @Override
    protected void initUI() {
        code=getIntent().getExtras().getInt("code",0);
        // The title and the button label both depend on code, so code must be read first.
        initTitle(code==CLOSE_SERVICE?"关闭服务":"健康顾问评价");
        if (code!=CLOSE_SERVICE)
            binding.btSubmit.setText("提交评价并咨询医生");
        binding.setOnclick(this);
    }

    /**
     * Only this value selects the confirm-and-submit flow; every other code, including the default
     * 0, selects close().
     */
    public static final int CLOSE_SERVICE = 0b1011;
    private String show;
    private String cusId;
    private ArrayList<String> uids;

    @Override
    protected void initData() {
        // The prompt names the doctor in the CLOSE_SERVICE flow and the health adviser otherwise.
        show ="请对您的"+(code==CLOSE_SERVICE?"医生":"健康顾问")+"本次服务进行评价";
        docId = getIntent().getExtras().getString("data");
        if (code!=CLOSE_SERVICE) {
            cusId = getIntent().getExtras().getString("id");
            // When "data" holds no string, or an empty one, the same key is read as a string list
            // instead. docId is set to null so close() can pick the list overload just by testing
            // docId.
            if (TextUtils.isEmpty(docId)) {
                docId = null;
                uids = getIntent().getExtras().getStringArrayList("data");
            }
            // The complaint button is hidden in the guide flow; in the CLOSE_SERVICE flow it is
            // hidden only for type 5.
            binding.btComplain.setVisibility(View.INVISIBLE);
        }else {
            binding.btComplain.setVisibility(getIntent().getExtras().getInt("type")== 5?View.INVISIBLE:View.VISIBLE);
        }
    }

    @Override
    protected void fillData() {
        binding.ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float is truncated, so 3.5 stars gives 3, and 0.5 gives 0, which submit()
                // and close() treat as no rating.
                rate= (int) ratingCount;
            }
        });
        binding.tv.setText(show);
    }

    private int rate=0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Only CLOSE_SERVICE asks for confirmation; the other flow calls close() directly.
                if (code==CLOSE_SERVICE)
                    ShowWindow.create(getContext()).content("确认关闭服务 ？", null)
                            .buttons("确认", "取消")
                            .callback(new ShowWindow.CallBack() {
                                @Override
                                public void submit() {
                                    EvaluationActivity.this.submit();
                                }

                                @Override
                                public void cancel() {

                                }
                            }).build().showCenter(getView());
                else
                    close();
                break;
            case R.id.bt_complain:
                // The complaint screen gets docId as read from "data", or null if it was replaced
                // by the uid list.
                JumpUtil.overlay(getContext(),ComplainActivity.class, BundleUtil.putStringValue("id",docId));
                break;
        }
    }


    private String docId;

    private void submit() {
        // A rating of 0 is rejected before any request is built.
        if (rate==0){
            showMess("请选择评分星级");
            return ;
        }
        // One observer serves both endpoints; this flow shows no progress dialog.
        XObserver<BaseEntity> observer = new XObserver<BaseEntity>() {
            @Override
            public void onResult(BaseEntity data) {
                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    // The server message is shown even on success; then result 1 is set, the
                    // screen closes, and listeners are told through ServiceEvent(1).
                    showMess(data.getErrmsg());
                    setResult(1);
                    finish();
                    EventBus.getDefault().post(new ServiceEvent(1));
                }else {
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
        };
        // Type 5 selects mdtdelete, otherwise delete; both get the "id" extra, docId and rate.
        if (getIntent().getExtras().getInt("type")==5)//mdt评价
            RxRetrofitMannager.createApi(MedicalApi.class).mdtdelete(getIntent().getExtras().getString("id"),docId,rate)
                    .compose(this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        else
            RxRetrofitMannager.createApi(MedicalApi.class).delete(getIntent().getExtras().getString("id"),docId,rate)
                    .compose(this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
    }

    private void close() {
        if (rate==0){
            showMess("请选择评分星级");
            return ;
        }
        // onError or onComplete hides this progress, and onSuccess shows its own while logging in.
        showProgress(null);
        XObserver<BaseEntity<EvaluationEntity>> observer = new XObserver<BaseEntity<EvaluationEntity>>() {
            @Override
            public void onResult(BaseEntity<EvaluationEntity> entity) {
                if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    //执行登录
                    EvaluationActivity.this.onSuccess(entity.getData());
                    EventBus.getDefault().post(new ServiceEvent(1));
                } else {
                    showMess(entity.getErrmsg());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgress();
                showMess(ex.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        };
        // A null docId means the list branch of initData ran, so the uid list is sent instead of a
        // single id.
        if (docId==null)
            RxRetrofitMannager.createApi(IMApi.class).guideEvaluation(cusId, rate, uids)
                    .compose(this.<BaseEntity<EvaluationEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        else
        RxRetrofitMannager.createApi(IMApi.class).guideEvaluation(cusId,rate,docId)
                .compose(this.<BaseEntity<EvaluationEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void onSuccess(EvaluationEntity data) {
        showProgress(null);
        // The account, token, task id and chat target all come from the response. isP2P and
        // isDoctor are true only when uids is null, which is the single-doctor case.
        IMFactory.create(getContext())
                .account(data.getUsraccid()).token(data.getYunxin_token())
                .taskId(data.getId()).onSuccess(new IMFactory.CallBack() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                hideProgress();
                // On login, the doctor and MDT detail screens, the screens MessCallBack tracks,
                // and this screen are all closed, leaving the chat on top.
                SMApplication.getInstance().appManager.finishActivity(DoctorDetailActivity.class);
                SMApplication.getInstance().appManager.finishActivity(MDTDetailActivity.class);
                MessCallBack.finishActivity();
                finish();
            }
        }).onFailed(new IMFactory.ErroCallBack() {
            @Override
            public void onFailed(int errCode) {
                hideProgress();
                // On failure the screen stays open with the error shown, so the user can submit
                // again.
                showMess("请求服务失败，请求错误码:" + errCode);
            }

            @Override
            public void onFailed(Throwable throwable) {
                hideProgress();
                showMess("请求服务失败," + throwable.getMessage());
            }
        }).chatWith(data.getDocaccid()).isP2P(uids == null).isDoctor(uids == null).cache().startCommunicate().build().login();
    }
}
