/*
 * Shows a two-column, pull-to-refresh, paged list of shop items, either for one category or, when
 * no category is given, hot items. initRecyclerData sends the request for a page, and its reply
 * goes to onSuccess or onErro, which read the refresh layout's state to tell a refresh from a
 * load-more and finish that gesture. The fields page, totalPage, type and isHot are shared between
 * the request and those callbacks. page holds the last page loaded and moves forward only after a
 * load-more succeeds.
 */
package app.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import app.model.api.ShopApi;
import app.model.data.shop.ShopItemEntity;
import app.ui.activity.GoddsDetailActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class ShopItemFragment extends BaseFragment<ViewRecycleviewRefreshBinding> implements OnRefreshLoadmoreListener {

    public static final int RECOMMED_TYPE = -1;

    private CommonAdapter<ShopItemEntity, CommonHolder> commonAdapter;
    private String type;
    /**
     * Stays null unless type is empty, in which case it becomes 2; it is passed with every
     * request.
     */
    private Integer isHot = null;
    /**
     * Index of the last page loaded; the first request asks for page 0.
     */
    private int page = 0;
    /**
     * MAX_VALUE until the first reply, so onLoadmore does not stop early: MAX_VALUE / 10 + 1 is
     * 214748365.
     */
    private int totalPage = Integer.MAX_VALUE;

    /**
     * Stores type in the arguments; initData dereferences getArguments(), so the fragment must be
     * created through this method.
     */
    public static ShopItemFragment newInstance(String type) {
        ShopItemFragment fragment = new ShopItemFragment();
        Bundle args = BundleUtil.putStringValue("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_recycleview_refresh;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        type = getArguments().getString("type");
        // no type given: show hot items instead
        if (TextUtils.isEmpty(type)) {
            // Null rather than "" is passed to items() as the category.
            type = null;
            isHot = 2;
        }
        commonAdapter = new CommonAdapter<ShopItemEntity, CommonHolder>(getContext()) {

            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_shop_item;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ShopItemEntity, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // "" + turns the id into a String for the bundle.
                        JumpUtil.overlay(context, GoddsDetailActivity.class, BundleUtil.putStringValue("id", "" + item.getId()));
                    }
                };
            }
        };
        // On this first load neither refresh nor load-more is running, so onSuccess only appends
        // and page stays 0.
        initRecyclerData(page);
    }

    private void initRecyclerData(int page) {
        RxRetrofitMannager.createApi(ShopApi.class)
                .items(page, type, isHot)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<ShopItemEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<ShopItemEntity>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            onSuccess(data.getData());
                        } else {
                            onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        onErro(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onSuccess(PageEntity<ShopItemEntity> data) {
        totalPage = data.getTotalPages();
        // A load-more reply: the footer is finished and page moves on to the page just fetched.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }
        // A refresh reply replaces the list: old items are cleared and page reset to 0, and the
        // new items are appended below.
        if (binding.refreshView.isRefreshing()) {
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    public void onErro(String mess) {
        showMess(mess);
        // Whichever gesture is running is finished as failed so the header or footer stops; page
        // is left as it was, so the next load-more asks for the same page again.
        if (binding.refreshView.isLoading()) binding.refreshView.finishLoadmore(false);
        if (binding.refreshView.isRefreshing()) binding.refreshView.finishRefresh(false);
    }

    @Override
    protected void fillData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops once page + 1 reaches totalPage / 10 + 1; with totalPage 25 the limit is 3, so
        // from page 1 it requests page 2, and from page 2 it finishes without a request.
        if (page + 1 >= totalPage / 10 + 1) {
            refreshlayout.finishLoadmore(true);
        } else {
            initRecyclerData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Always starts again from page 0; onSuccess resets page when the refresh reply arrives.
        initRecyclerData(0);
    }
}
