/*
 * Lists detection records of one kind in a paged, pull-to-refresh list. The "code" extra picks the
 * title and is sent with every request. initData builds the adapter and loads page 0, and fillData
 * wires up the list, the adapter and the refresh layout. Each response goes to onSuccess or
 * onErro, which check whether the layout is refreshing or loading more to decide how to change the
 * page counter and the list. The request is bound to the activity's destroy event, so responses
 * arriving after destruction are dropped.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import app.model.api.MedicalApi;
import app.model.data.DetectionEntity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class CheckRecordsActivity extends BaseActivity<ViewRecycleviewRefreshBinding> implements OnRefreshLoadmoreListener {
    /**
     * The adapter is shared by all requests: a refresh clears it first, and every other response
     * appends to it.
     */
    private CommonAdapter<DetectionEntity, CommonHolder> commonAdapter;
    /**
     * Index of the last page appended. It moves forward only when a load-more succeeds and is
     * reset to 0 on refresh.
     */
    private int page = 0;
    /**
     * Starts at the maximum so the limit check in onLoadmore cannot stop paging before the first
     * response sets it.
     */
    private int totalPage = Integer.MAX_VALUE;
    private int code;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.view_recycleview_refresh;
    }

    @Override
    protected void initUI() {
        // Bundle.getInt returns 0 for a missing key, which selects the generic title; 1 and 2
        // select the two test types.
        code = getIntent().getExtras().getInt("code");
        switch (code) {
            case 1:
                initTitle("FOB便隐血检测记录");
                break;
            case 2:
                initTitle("H.P胃幽门螺旋杆菌检测记录");
                break;
            default:
                initTitle("检测记录");
                break;
        }

    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<DetectionEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_test_record;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<>(binding);
            }
        };
        // On this first load neither loading nor refreshing is active, so onSuccess only appends
        // and leaves page at 0.
        initRecyclerData(page);
    }

    private void initRecyclerData(int page) {
        RxRetrofitMannager.createApi(MedicalApi.class)
                .detectionIndex(code, page)
                .compose(this.<BaseEntity<PageEntity<DetectionEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<DetectionEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<PageEntity<DetectionEntity>> data) {
                        // A successful transport can still carry a server error code, which takes
                        // the same path as a network failure.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            CheckRecordsActivity.this.onSuccess(data.getData());
                        } else {
                            CheckRecordsActivity.this.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        CheckRecordsActivity.this.onErro(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onSuccess(PageEntity<DetectionEntity> data) {
        totalPage = data.getTotalPages();
        // A load-more advances page only after its response arrives; the request itself was made
        // with page + 1.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page += 1;
        }
        if (binding.refreshView.isRefreshing()) {
            // A refresh replaces the list and restarts counting from page 0.
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    public void onErro(String mess) {
        showMess(mess);
        // Both indicators are closed as failed so the layout stops animating. page is left
        // unchanged, so the next load-more asks for the same page again.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(false);
        }
        if (binding.refreshView.isRefreshing()) {
            binding.refreshView.finishRefresh(false);
        }
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Worked example: totalPage 25 gives 25 / 10 + 1 = 3, so pages 1 and 2 are requested and
        // loading stops once page is 2. Finishing with true ends the footer animation without
        // making a request.
        if (page + 1 >= (totalPage / 10 + 1)) {
            refreshlayout.finishLoadmore(true);
        } else {
            initRecyclerData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always asks for page 0; onSuccess then clears the list and resets page.
        initRecyclerData(0);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
