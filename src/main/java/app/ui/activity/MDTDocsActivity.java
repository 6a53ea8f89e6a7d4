/*
 * Lists the members of the current group chat: doctors in a five-column grid, plus two single
 * profiles, user and custom. The names and avatar URLs of those two profiles are exposed as public
 * fields for the layout to read. initData builds the adapter and requests IMApi.mdtDocs for the
 * task id held in IMCache. On success the doctors go into the adapter, the four fields are filled,
 * and the activity is bound as the layout model. Tapping a doctor opens that doctor's detail page,
 * and the files button opens MDTFilesActivity.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import app.model.api.IMApi;
import app.model.data.MDTDocsEntity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMdtdocsBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class MDTDocsActivity extends BaseActivity<ActivityMdtdocsBinding> implements View.OnClickListener {

    private CommonAdapter<MDTDocsEntity.DoctorBean, CommonHolder> commonAdapter;
    /**
     * These fields stay null until a successful response, and the layout only sees them once
     * setModel is called with this activity.
     */
    public String paientName, paientUrl, cusName, cusUrl;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mdtdocs;
    }

    @Override
    protected void initUI() {
        initTitle("群成员");
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<MDTDocsEntity.DoctorBean, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_mdt_doc;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<MDTDocsEntity.DoctorBean, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // The same bundle as in MDTDetailActivity: the uid under "data" and 111
                        // under "code".
                        JumpUtil.overlay(getContext(), DoctorDetailActivity.class
                                , BundleUtil.putStringValue("data", item.getDoc_uid(),
                                BundleUtil.putIntValue("code", 111)));
                    }
                };
            }
        };

        initRecyclerData();
    }

    private void initRecyclerData() {
        showProgress(null);
        // The task id is read from IMCache when the request starts, so it must be set before this
        // screen opens.
        RxRetrofitMannager.createApi(IMApi.class).mdtDocs(IMCache.getCache().getTaskId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<MDTDocsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MDTDocsEntity> entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // setModel comes only after all four fields are assigned, so the
                            // layout reads them filled rather than null.
                            commonAdapter.appendAll(entity.getData().getDoctor());
                            paientName = entity.getData().getUser().getNickname();
                            paientUrl = entity.getData().getUser().getHead_url();
                            cusName = entity.getData().getCustom().getNickname();
                            cusUrl = entity.getData().getCustom().getHead_url();
                            binding.setModel(MDTDocsActivity.this);
                        } else {
                            showMess(entity.getErrmsg());
                        }
                    }

                    // On failure the message is shown, the grid stays empty and the four fields
                    // stay null, since this request is the only place that fills them.
                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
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

    @Override
    protected void fillData() {
        // Five items per row: seven doctors fill one row of five and a second row of two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(commonAdapter);

        binding.setOnclick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_files:
                // Opens the files screen with no bundle, unlike the doctor rows.
                JumpUtil.overlay(getContext(), MDTFilesActivity.class);
                break;
        }
    }
}
