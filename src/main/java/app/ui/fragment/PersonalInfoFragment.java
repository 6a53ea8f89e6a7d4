/*
 * Shows the signed-in user's questionnaires in a pull-to-refresh list and opens a chosen one as a
 * web page. initUI wires the click handler, the refresh listener and the list adapter. initData
 * and onRefresh both call selectQuestionnaires, which fetches rows off the main thread and
 * delivers the response on it. Each response ends in hideProgress, then either fills the adapter
 * or clears it with a toast. A button click opens the medical record screen instead.
 */
package app.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.model.api.QuestionnaireApi;
import app.model.data.questionnaire.QuestionnaireEntity;
import app.ui.activity.MedicalRecordActivity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentPesonalInfoBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AccessTokenCache;
import obnovel.model.AppConfig;
import obnovel.model.BaseViewHolder;
import obnovel.model.CommonAdapter;
import obnovel.model.UserCache;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.ToastUtil;

public class PersonalInfoFragment extends BaseFragment<FragmentPesonalInfoBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built in initUI and reused for every load; its item data is replaced on success and emptied
     * on any failure.
     */
    private CommonAdapter<QuestionnaireEntity, BaseViewHolder> questionnaireAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_pesonal_info;
    }

    @Override
    protected void initUI() {
        binding.setOnclick(this);
        binding.refreshLayout.setOnRefreshListener(this);
        questionnaireAdapter = new CommonAdapter<QuestionnaireEntity, BaseViewHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_questionnaire;
            }

            @Override
            public BaseViewHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void onClick(View v) {
                    }

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // The address is built from the configured base URL, a page route picked
                        // from the item type, and query parameters carrying the session token,
                        // user id and item id.
                        StringBuilder builder = new StringBuilder(AppConfig.getBaseUrl());
                        // Type 1 gets the plain count route. Type 2 gets the route with the type
                        // appended, giving count2. Types 3 and up share the countTpl route. A type
                        // of 0 or below also takes the appended form, e.g. count0.
                        if (getTheItem(position).getType() < 3) {
                            if (getTheItem(position).getType() == 1)
                                builder.append("question/index.html#/count");
                            else
                                builder.append("question/index.html#/count").append(getTheItem(position).getType());
                        } else {
                            builder.append("question/index.html#/countTpl");
                        }
                        // If no login info is cached, uid is sent as an empty value rather than
                        // the request being skipped.
                        builder.append("?token=").append(AccessTokenCache.get().getToken())
                                .append("&token_type=1")
                                .append("&uid=").append(UserCache.getLoginInfo() != null ? UserCache.getLoginInfo().getUid() : "")
                                .append("&isMe=1").append("&id=").append(getTheItem(position).getId());
                        // Only the shared template route needs the type passed, since routes for
                        // types 1 and 2 already encode it.
                        if (getTheItem(position).getType() > 2) {
                            builder.append("&type=").append(getTheItem(position).getType());
                        }
                        Uri uri = Uri.parse(builder.toString() );

                        // ACTION_VIEW hands the page to whatever app handles the URI, such as a
                        // browser, rather than showing it inside this fragment.
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(it);
                    }
                };
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(questionnaireAdapter);
    }

    @Override
    protected void initData() {
        // A progress indicator is shown only for the first load; a pull-to-refresh relies on the
        // swipe spinner instead.
        showProgress("");
        // Always requests page 0 with up to 100 rows, so there is no further paging.
        selectQuestionnaires(0, 100);
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_personal_info:
                JumpUtil.overlay(getContext(), MedicalRecordActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        selectQuestionnaires(0, 100);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Both result callbacks reach here, so this is what stops the pull-to-refresh spinner once
        // a reload finishes.
        if (binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(false);
    }

    public void selectQuestionnaires(int page, int rows) {
        Observable<BaseEntity<PageEntity<QuestionnaireEntity>>> observable = RxRetrofitMannager.createApi(QuestionnaireApi.class)
                .selectQuestionnaires(page, rows, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Ties the request to the fragment's lifecycle so no callback touches the binding after
        // DESTROY.
        observable = observable.compose(bindUntilEvent(FragmentEvent.DESTROY));
        observable.subscribe(new XObserver<BaseEntity<PageEntity<QuestionnaireEntity>>>() {

            @Override
            public void onResult(BaseEntity<PageEntity<QuestionnaireEntity>> response) {
                PersonalInfoFragment.this.hideProgress();
                // A non-success error code shows the server message. A success with a null or
                // empty list is treated as a failure with no message, so the old rows are cleared.
                if (response.getErrcode() != AppConfig.REQUEST_SUCCESS) {
                    selectQuestionnairesFailure(response.getErrmsg());
                } else if (response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                    selectQuestionnairesSuccess(response.getData().getList());
                } else {
                    selectQuestionnairesFailure(null);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                PersonalInfoFragment.this.hideProgress();
                selectQuestionnairesFailure(ex.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void selectQuestionnairesFailure(String msg) {
        ToastUtil.showShort(getContext(), msg);
        // Clearing on failure keeps the screen from showing rows left over from an earlier load.
        questionnaireAdapter.getItemData().clear();
        questionnaireAdapter.notifyDataSetChanged();
    }

    private void selectQuestionnairesSuccess(List<QuestionnaireEntity> entities) {
        questionnaireAdapter.setData(entities);
    }
}
