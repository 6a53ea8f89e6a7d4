/*
 * Shows a paged ranking of doctors from MedicalApi in an XRecyclerView, where row 0 shows the
 * first three entries of the first page together and each later row shows one entry. Pull to
 * refresh resets state and loads from offset zero; initData also starts this once. Load more
 * appends the next page. Both go through initRecyclerData, which hands the response to showData on
 * the main thread, after which hideProgress stops the spinner. LOADING_TYPE, startPage, totalCount
 * and baseEntities are shared by these callbacks and decide how each response is merged, and
 * tapping an entry opens DoctorDetailActivity with that doctor's uid.
 */
package app.ui.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.ToplistEntity;
import app.ui.activity.DoctorDetailActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentToplistBinding;
import com.welvenor.docteam.databinding.ItemToplistThreeBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.BaseData;
import obnovel.ui.activity.BaseFragment;
import obnovel.ui.base.MyBaseRViewAdapter;
import obnovel.ui.base.MyBaseViewHolder;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.PageUtil;

public class ToplistFragment extends BaseFragment<FragmentToplistBinding> implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Values for the code argument, which initRecyclerData passes unchanged to the toplist
     * request.
     */
    public final static int ALL = 77;
    public final static int TODAY_DAY = 0;
    public final static int LAST_DAY = 1;
    public final static int WEEK = 7;
    public final static int MONTH = 30;

    private MyBaseRViewAdapter<BaseData, MyBaseViewHolder> adapter;
    XRecyclerView xRecyclerView;

    private int code;

    /**
     * Stores code in the arguments so it survives recreation; initUI reads it back from there, so
     * it expects the bundle this factory sets.
     */
    public static ToplistFragment newInstance(int code) {
        ToplistFragment toplistFragment = new ToplistFragment();
        Bundle args = BundleUtil.putIntValue("code", code);
        toplistFragment.setArguments(args);
        return toplistFragment;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_toplist;
    }

    @Override
    protected void initUI() {
        code = getArguments().getInt("code");
        xRecyclerView = binding.frvData;
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row 0 uses the three-slot layout and holds the whole first PageEntity, while every other
        // row holds one ToplistEntity; bindData and doClick choose their cast by binding type or
        // position, so this must match how showData fills the list.
        xRecyclerView.setAdapter(adapter = new MyBaseRViewAdapter<BaseData, MyBaseViewHolder>(getContext()) {
            @Override
            public int layoutResId(int position) {
                return position == 0 ? R.layout.item_toplist_three : R.layout.item_toplist;
            }

            @Override
            public MyBaseViewHolder holderInstance(ViewDataBinding binding) {
                return new MyBaseViewHolder(binding) {
                    @Override
                    public void bindData(Object item) {
                        // Up to three leading entries fill the top slots, and with fewer the later
                        // slots stay unset. Any other row gets its rank as text: row 1 holds the
                        // fourth entry, so it is labelled "4".
                        if (getBinding() instanceof ItemToplistThreeBinding) {
                            PageEntity<ToplistEntity> data = (PageEntity<ToplistEntity>) item;
                            if (data.getList() != null && !data.getList().isEmpty()) {
                                if (data.getList().size() > 0)
                                    ((ItemToplistThreeBinding) getBinding()).setTopOne(data.getList().get(0));
                                if (data.getList().size() > 1)
                                    ((ItemToplistThreeBinding) getBinding()).setTopTwo(data.getList().get(1));
                                if (data.getList().size() > 2)
                                    ((ItemToplistThreeBinding) getBinding()).setTopThree(data.getList().get(2));
                            }
                        } else {
                            ((ToplistEntity) item).setPoi(String.valueOf(position + 3));
                        }
                        super.bindData(item);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // On row 0 the tapped button picks which slot's doctor to open; on any
                        // other row the row's own entry supplies the uid.
                        if (position == 0)
                            switch (view.getId()) {
                                case R.id.bt_one:
                                    JumpUtil.overlay(ToplistFragment.this.getContext(), DoctorDetailActivity.class,
                                            BundleUtil.putStringValue("data", ((ItemToplistThreeBinding) getBinding()).getTopOne().getDoc_uid()));
                                    break;
                                case R.id.bt_two:
                                    JumpUtil.overlay(ToplistFragment.this.getContext(), DoctorDetailActivity.class,
                                            BundleUtil.putStringValue("data", ((ItemToplistThreeBinding) getBinding()).getTopTwo().getDoc_uid()));
                                    break;
                                case R.id.bt_three:
                                    JumpUtil.overlay(ToplistFragment.this.getContext(), DoctorDetailActivity.class,
                                            BundleUtil.putStringValue("data", ((ItemToplistThreeBinding) getBinding()).getTopThree().getDoc_uid()));
                                    break;
                            }
                        else
                            JumpUtil.overlay(ToplistFragment.this.getContext(), DoctorDetailActivity.class, BundleUtil.putStringValue("data",
                                    ((ToplistEntity) getItem(position)).getDoc_uid()));
                    }
                };
            }
        });
        // Load more stays off until a refresh returns a non-empty page, so no load-more request
        // starts before the first page has arrived.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setRefreshProgressStyle(5);
    }


    /**
     * startPage is the offset sent through PageUtil.toPage, totalCount the page total from the
     * server, and LOADING_TYPE marks the running request: 0 for refresh, 1 for load more.
     */
    private int startPage = 0;
    private int totalCount;
    private int LOADING_TYPE = -1;//默认类型为空

    private void initRecyclerData() {
        // Binding to DESTROY drops the response if the fragment is destroyed first. A non-success
        // errcode only shows the message, and the spinner is then stopped in onComplete.
        RxRetrofitMannager.createApi(MedicalApi.class)
                .toplist(PageUtil.toPage(startPage), code)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<ToplistEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<ToplistEntity>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            showData(data.getData());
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
    protected void initData() {
        // Starts the first load through the refresh path handled by onRefresh via the listener set
        // in initUI, so initUI must have run first.
        xRecyclerView.refresh();
    }

    @Override
    protected void fillData() {

    }

    /**
     * Backing list for refreshes; onRefresh clears it before each reload.
     */
    List<BaseData> baseEntities = new ArrayList<>();

    // The first item holds the whole page (top three); the rest of the list follows as single items
    public void showData(PageEntity<ToplistEntity> pageEntity) {
        // Example: a refresh returning 10 entries stores the page plus entries 4 to 10, giving 8
        // rows. The page is stored even when its list is empty, so row 0 exists after every
        // refresh.
        if (LOADING_TYPE == 0) {
            //刷新数据
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                xRecyclerView.setLoadingMoreEnabled(true);
            }
            baseEntities.add(pageEntity);
            if (pageEntity.getList() != null && pageEntity.getList().size() > 3) {
                baseEntities.addAll(pageEntity.getList().subList(3, pageEntity.getList().size()));
            }
            adapter.setData(baseEntities);
        } else if (LOADING_TYPE == 1) {
            //加载更多数据
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                List<BaseData> loadMoreList = new ArrayList<>();
                loadMoreList.addAll(pageEntity.getList());
                // Appends the new page's entries after the existing rows, each as its own row.
                adapter.insert(adapter.getItemCount(), loadMoreList);
            }
        }
        totalCount = pageEntity.getTotalPages();
        // Three entries share row 0, so the row count plus two equals the number of entries loaded
        // when the first page had at least three: the 8 rows in the example above give a startPage
        // of 10.
        startPage = adapter.getItemCount() + 2 ;
    }

    @Override
    public void onRefresh() {
        // Resets the offset and the list so the response replaces everything; load more is
        // disabled again until showData sees data.
        startPage = 0;
        LOADING_TYPE = 0;
        xRecyclerView.setLoadingMoreEnabled(false);
        baseEntities.clear();
        initRecyclerData();
    }

    @Override
    public void onLoadMore() {
        // Keeps startPage as showData last set it, so the request continues after the entries
        // already shown.
        LOADING_TYPE = 1;
        initRecyclerData();
    }

    @Override
    public void hideProgress() {
        // Any LOADING_TYPE other than 0, including the initial -1, ends the load-more spinner.
        // Once startPage reaches totalCount the list stops offering more.
        if (LOADING_TYPE == 0) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        if (startPage >= totalCount)
            xRecyclerView.setNoMore(true);
    }


    @Override
    public void onClick(View view) {
        // Reads the three slots from the fragment's own binding, not from the row binding that
        // doClick uses.
        switch (view.getId()) {
            case R.id.bt_one:
                JumpUtil.overlay(getContext(), DoctorDetailActivity.class,
                        BundleUtil.putStringValue("data", binding.getTopOne().getDoc_uid()));
                break;
            case R.id.bt_two:
                JumpUtil.overlay(getContext(), DoctorDetailActivity.class,
                        BundleUtil.putStringValue("data", binding.getTopTwo().getDoc_uid()));
                break;
            case R.id.bt_three:
                JumpUtil.overlay(getContext(), DoctorDetailActivity.class,
                        BundleUtil.putStringValue("data", binding.getTopThree().getDoc_uid()));
                break;
        }
    }
}
