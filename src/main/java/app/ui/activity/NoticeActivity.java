/*
 * Lists the user's in-site notices page by page, with pull-to-refresh and load-more, and opens a
 * tapped notice in WebActivity. initRecyclerData fetches one page from SystemApi and sends the
 * outcome to onSuccess or onErro. Those two methods check whether the refresh layout is loading or
 * refreshing to decide whether to append, replace, or just close the header or footer. page and
 * totalPage are shared between onSuccess and onLoadmore to decide when paging stops, and tapping
 * an item also reports it as read to the server.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import app.model.api.SystemApi;
import app.model.data.NoticeEntity;
import app.model.data.event.ServiceEvent;
import app.ui.activity.base.WebActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityNoticeBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AccessTokenCache;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

/**
 * 站内信界面
 */
public class NoticeActivity extends BaseActivity<ActivityNoticeBinding> implements OnRefreshLoadmoreListener {
    private CommonAdapter<NoticeEntity, CommonHolder> commonAdapter;
    /**
     * Index of the last page shown; starts at 0 for the initial load and only moves forward after
     * a load-more succeeds.
     */
    private int page = 0;
    /**
     * Stays at the maximum until the first response arrives, so load-more is not blocked before
     * the server's total is known.
     */
    private int totalPage = Integer.MAX_VALUE;
    private final String BASEURL = AppConfig.getBaseUrl() + "weixin/html/mail_detail.html";

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initUI() {
        initTitle("站内信");
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<NoticeEntity, CommonHolder>(NoticeActivity.this) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_notice;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding itemBinding, int viewType) {
                return new CommonHolder<NoticeEntity, CommonHolder>(itemBinding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        loge("notice_id=" + item.getNotice_id());
                        JumpUtil.overlay(context, WebActivity.class, BundleUtil.putStringValue("url", getUrl(item.getNotice_id()), BundleUtil
                                .putStringValue("title", item.getTitle())));
                        // After the jump, the notice is reported to the server, and its local flag
                        // is updated and the row rebound, so the row reflects the new flag without
                        // reloading the list.
                        read(item.getNotice_id());
                        item.setIs_read(2);
                        binding.setVariable(4, item);
                    }
                };
            }
        };
        initRecyclerData(page);
    }

    /**
     * On a success code it posts a ServiceEvent; errors are only logged and the list is left
     * unchanged.
     */
    private void read(String notice_id) {
        RxRetrofitMannager.createApi(SystemApi.class).read(notice_id)
                .compose(this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onResult(BaseEntity entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            //刷新个人中心站内信条数
                            EventBus.getDefault().post(new ServiceEvent(4));
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private String getUrl(String id) {
        // The token is read from AccessTokenCache on each call, so the link carries whatever token
        // is cached when the item is tapped; for id 7 the URL ends with &notice_id=7.
        String url = BASEURL + "?token=" + AccessTokenCache.get().getToken() + "&token_type=" + AccessTokenCache.get().getTokenType() +
                "&notice_id=" + id;
        return url;
    }

    private void initRecyclerData(int pageNum) {
        List<Integer> types = new ArrayList<>();
        // The request is filtered to the single type value 1.
        types.add(1);
        showProgress(null);
        RxRetrofitMannager.createApi(SystemApi.class).noticeList(pageNum, types)
                .compose(this.<BaseEntity<PageEntity<NoticeEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<NoticeEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onResult(BaseEntity<PageEntity<NoticeEntity>> entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // A non-success code also goes to onErro, so the header or footer is
                            // closed on both paths.
                            onSuccess(entity.getData());
                        } else {
                            onErro(entity.getErrmsg());
                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        onErro(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }


    public void onSuccess(PageEntity<NoticeEntity> data) {
        // The checks run in this order: a finished load-more advances page by one, a finished
        // refresh clears the list and resets page to 0, and the first load, which is neither, just
        // appends and leaves page at 0. For example, with page at 1 a successful load-more of page
        // 2 sets page to 2 and appends its items.
        totalPage = data.getTotalPages();
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }
        if (binding.refreshView.isRefreshing()) {
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    public void onErro(String mess) {
        showMess(mess);
        // Passes false so the active footer or header shows failure; page is not changed, so the
        // next load-more asks for the same page again.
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
        // Lets the footer trigger load-more even when the first page does not fill the screen.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // totalPage is divided by 10 to get a page limit: with totalPage 25 the limit is 3, so
        // load-more fetches pages 1 and 2 and after that only closes the footer. The starting
        // Integer.MAX_VALUE gives MAX_VALUE / 10 + 1 without overflow.
        if (page + 1 >= totalPage / 10 + 1) {
            refreshlayout.finishLoadmore(true);
            return;
        }
        initRecyclerData(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Asks for page 0; onSuccess sees the refreshing state and replaces the list instead of
        // appending.
        initRecyclerData(0);
    }
}
