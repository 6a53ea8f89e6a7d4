/*
 * Shows shipment tracking for an order. A fixed list of sample tracking steps fills a
 * RecyclerView, and order details fetched from ShopApi.orderTrack are bound to the layout as its
 * model. initData builds and fills the adapter, then starts the request. fillData attaches the
 * adapter and sets up a refresh layout with both refresh and load-more turned off. The order id
 * comes from the "id" string extra.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import app.model.api.ShopApi;
import app.model.data.shop.LogisticEntity;
import app.model.data.shop.LogisticsEntity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityLogisticsInfoBinding;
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
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class LogisticsInfoActivity extends BaseActivity<ActivityLogisticsInfoBinding> implements OnRefreshLoadmoreListener {

    private CommonAdapter<LogisticEntity, CommonHolder> commonAdapter;
    private String title = "物流跟踪";

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initUI() {
        initTitle(title);
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<LogisticEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_logistics_info;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder(binding);
            }
        };

        // Only this top entry is flagged with setFirst; the others keep the default. Entries are
        // appended newest first.
        LogisticEntity entity = new LogisticEntity("已签收，感谢使用顺丰");
        entity.setFirst(true);
        commonAdapter.append(entity);
        commonAdapter.append(new LogisticEntity("快件到达『示例路一号楼』"));
        commonAdapter.append(new LogisticEntity("快件在『杭州集散中心』已装车，准备发往『示例路一号楼』"));
        commonAdapter.append(new LogisticEntity("快件到达『杭州集散中心』"));
        commonAdapter.append(new LogisticEntity("快件在『杭州』已装车，准备发往『杭州集散中心』"));
        commonAdapter.append(new LogisticEntity("顺丰速运已收取快件"));
        commonAdapter.append(new LogisticEntity("您的订单已经开始拣货"));
        commonAdapter.append(new LogisticEntity("您的订单已经提交仓库处理"));

        initRecyclerData();
    }

    private void initRecyclerData() {
        // Progress is shown before the request and hidden from onError and onComplete, the two
        // ways an RxJava stream ends, so it closes whether the call fails or finishes.
        showProgress(null);
        // bindUntilEvent(DESTROY) ends the subscription once the activity is destroyed, so no
        // callback reaches the binding afterwards. The call runs on the io scheduler and its
        // results arrive on the main thread.
        RxRetrofitMannager.createApi(ShopApi.class).orderTrack(getIntent().getExtras().getString("id"))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<LogisticsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<LogisticsEntity> data) {
                        // A non-success errcode only shows the server message and leaves the model
                        // unset. In either case the sample list stays as built.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            binding.setModel(data.getData());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected void fillData() {
        // commonAdapter must already exist from initData at this point, or the RecyclerView is
        // given a null adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);

        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // With both disabled the pull gestures do not start, which is why onRefresh and onLoadmore
        // can stay empty; the header and footer are still attached.
        binding.refreshView.setEnableLoadmore(false);
        binding.refreshView.setEnableRefresh(false);

        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }
}
