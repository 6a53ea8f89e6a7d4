/*
 * Collects feedback text and a contact string, checks that both are non-empty, and posts them
 * through SystemApi.feedback while a progress indicator is shown. The two public fields are
 * exposed to the layout through setModel in initUI, and the submit button's click reaches submit
 * through onClick. A success errcode finishes the host activity; the server message is shown
 * either way, and the progress is hidden on error or on completion.
 */
package app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import app.model.api.SystemApi;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentFeedbackBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> implements View.OnClickListener {
    /**
     * Read by submit; a null or empty value blocks sending and shows a prompt instead.
     */
    public String content;
    public String contact;

    @Override public int getLayoutResID() {
        return R.layout.fragment_feedback;
    }

    @Override protected void initUI() {
        binding.setModel(this);
        binding.setOnclick(this);
    }

    @Override protected void initData() {

    }

    @Override protected void fillData() {

    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Content is checked before contact, so only the first missing field is reported.
        if (TextUtils.isEmpty(content)){
            showMess("请填写反馈内容");
        }else if (TextUtils.isEmpty(contact)){
            showMess("请填写您的联系方式");
        }else {
            showProgress(null);
            RxRetrofitMannager.createApi(SystemApi.class).feedback(content,contact)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // after observeOn, so that an answer already queued is dropped at destroy
                    .compose(this.<BaseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new XObserver<BaseEntity>() {
                        @Override
                        public void onResult(BaseEntity entity) {
                            // Finishes the activity on success, then shows the server message for
                            // both outcomes.
                            if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS){
                                getActivity().finish();
                            }
                            showMess(entity.getErrmsg());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // The progress is hidden either here or in onComplete, the two ways
                            // this stream ends.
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
                    });
        }
    }
}
