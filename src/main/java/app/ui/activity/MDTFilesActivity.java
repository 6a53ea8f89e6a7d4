/*
 * Lists the files shared in a consultation group chat for the task id held in IMCache, fetched
 * with IMApi.mdtFile. Each item's data_type decides two things: the label, name, avatar and date
 * that fillView writes into the item, and the screen a tap opens. initData builds the adapter and
 * starts the first request, and fillData attaches that adapter and the refresh listener, so
 * fillData must run after initData. Pull-to-refresh repeats the same request and replaces the
 * whole list. Load-more is turned off.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import app.model.api.IMApi;
import app.model.data.MDTFileEntity;
import app.model.data.MDTReportEntity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMdtfilesBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.Strings;

public class MDTFilesActivity extends BaseActivity<ActivityMdtfilesBinding> implements OnRefreshLoadmoreListener {
    private CommonAdapter<MDTFileEntity, CommonHolder> commonAdapter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mdtfiles;
    }

    @Override
    protected void initUI() {
        initTitle("群聊文件");
    }

    @Override
    protected void initData() {
        // The adapter inflates item_mdt_file for every row. Its holder rewrites the item's display
        // fields each time the row is bound, so the values shown come from the raw data and not
        // from the server.
        commonAdapter = new CommonAdapter<MDTFileEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_mdt_file;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<MDTFileEntity, CommonHolder>(binding) {

                    @Override
                    public void fillView() {
                        // The type label and person come from data_type. merecord, sangao and
                        // mdtcase take the nickname and avatar from getU(), while recipel takes
                        // them from getDocU(). Any other type gets "未知" for both label and name,
                        // and its url is left unchanged.
                        if (item.getData_type().equals("merecord")) {
                            item.setType("检查报告");
                            item.setName(item.getData().getU().getNickname());
                            item.setUrl(item.getData().getU().getHead_url());
                        } else if (item.getData_type().equals("sangao")) {
                            item.setType("三高管理");
                            item.setName(item.getData().getU().getNickname());
                            item.setUrl(item.getData().getU().getHead_url());
                        } else if (item.getData_type().equals("recipel")) {
                            item.setType("电子处方");
                            item.setName(item.getData().getDocU().getNickname());
                            item.setUrl(item.getData().getDocU().getHead_url());
                        } else if (item.getData_type().equals("mdtcase")) {
                            item.setType("会诊方案");
                            item.setName(item.getData().getU().getNickname());
                            item.setUrl(item.getData().getU().getHead_url());
                        } else {
                            item.setType("未知");
                            item.setName("未知");
                        }
                        // rec_date wins when it is non-empty. Otherwise the date is the part of
                        // create_time before the first space, or the whole string if it has no
                        // space.
                        item.setDate(TextUtils.isEmpty(item.getData().getRec_date()) ? item.getData().getCreate_time().split(" ")[0] : item.getData().getRec_date());
                        // This runs only after the derived fields are set, so anything the base
                        // holder binds from the item sees the new values.
                        super.fillView();
                    }

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // A tap uses the same data_type switch as fillView. An unknown type opens
                        // nothing.
                        if (item.getData_type().equals("merecord")) {
                            // The item id string is turned into an int with Strings.toInt and sent
                            // as document_id, together with code 11.
                            JumpUtil.overlay(context, HealthyDocumentsDetailsActivity.class,
                                    BundleUtil.putIntValue("document_id", Strings.toInt(item.getData().getId()), BundleUtil.putIntValue("code", 11)));
                        } else if (item.getData_type().equals("sangao")) {
                            // The sangao detail gets no id. It is keyed only by detail=true and
                            // the date part of create_time, with code 1000.
                            Bundle bundle = BundleUtil.putIntValue("code", 1000);
                            bundle.putBoolean("detail", true);
                            bundle.putString("date", item.getData().getCreate_time().split(" ")[0]);
                            JumpUtil.overlay(context, ThreeHighDetailActivity.class, bundle);
                        } else if (item.getData_type().equals("recipel")) {
                            JumpUtil.overlay(context, HealthyDocumentsPrescriptionActivity.class,
                                    BundleUtil.putIntValue("prescription_id", Strings.toInt(item.getData().getId()), BundleUtil.putIntValue("code", 11)));
                        } else if (item.getData_type().equals("mdtcase")) {
                            // A consultation plan is not fetched again. Its content and image list
                            // are copied into an MDTReportEntity and passed as the parcelable
                            // "data" with code 105. MDTReportActivity reads both extras and picks
                            // its plan title from that code.
                            MDTReportEntity reportEntity = new MDTReportEntity();
                            reportEntity.setContent(item.getData().getContent());
                            reportEntity.setImg_list(item.getData().getImgList());
                            JumpUtil.overlay(context, MDTReportActivity.class,
                                    BundleUtil.putParcelableValue("data", reportEntity, BundleUtil.putIntValue("code", 105)));
                        }
                    }

                };
            }
        };
        initRecyclerData();
    }

    /**
     * Used both for the first load and for every pull-to-refresh. bindUntilEvent(DESTROY) ends the
     * request when the activity is destroyed, so no callback touches the binding after that.
     */
    private void initRecyclerData() {
        // The progress indicator is hidden in onComplete on the normal path and in onError on
        // failure, because an Rx stream that errors never calls onComplete.
        showProgress(null);
        RxRetrofitMannager.createApi(IMApi.class).mdtFile(IMCache.getCache().getTaskId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<MDTFileEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<MDTFileEntity>> entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // Clearing before appending makes a refresh replace the rows instead
                            // of adding a second copy.
                            commonAdapter.clearAll();
                            commonAdapter.appendAll(entity.getData().getList());
                            // finishRefresh(true or false) stops the pull-to-refresh header and
                            // shows whether the load worked. Every path through onResult and
                            // onError calls it.
                            binding.refreshView.finishRefresh(true);
                        } else {
                            // When the server reports an error, the old rows stay on screen and
                            // only the message is shown.
                            showMess(entity.getErrmsg());
                            binding.refreshView.finishRefresh(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
                        binding.refreshView.finishRefresh(false);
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
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Load-more is disabled because the request fetches the whole list at once, which is why
        // onLoadmore does nothing. The footer is still set.
        binding.refreshView.setEnableLoadmore(false);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh calls the same method as the first load, so it also shows the progress
        // indicator again.
        initRecyclerData();
    }
}
