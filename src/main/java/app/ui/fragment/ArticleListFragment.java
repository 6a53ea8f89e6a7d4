/*
 * Shows one category of articles, given by the "type" argument, as a list with pull-to-refresh and
 * load-more. initRecyclerData requests one page, and the reply's error code picks onSuccess or
 * onErro. Either one closes the refresh or load-more indicator that started the request, and
 * onSuccess also updates page and totalPage. onLoadmore uses those two fields to stop at the last
 * page. Item clicks open the article page, and the close button hands the item id to the host
 * activity.
 */
package app.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.model.api.SystemApi;
import app.model.data.ArticleEntity;
import app.ui.activity.AritcleActivity;
import app.ui.activity.article.ArticleWebActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentArticleListBinding;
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
import obnovel.model.AccessTokenCache;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class ArticleListFragment extends BaseFragment<FragmentArticleListBinding> implements OnRefreshLoadmoreListener {

    //  pageSize
    private static int NUM = 10;
    /**
     * page is the index of the last page added to the list. totalPage starts at Integer.MAX_VALUE,
     * so load-more is allowed before the first reply.
     */
    private int page = 0;
    private int totalPage = Integer.MAX_VALUE;

    //     文章分类
    private String type;

    private CommonAdapter<ArticleEntity, CommonHolder> commonAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_article_list;
    }

    /**
     * type may be null; initUI reads it only when arguments exist.
     */
    public static ArticleListFragment getInstance(String type) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = BundleUtil.putStringValue("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initUI() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }


    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<ArticleEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_article;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ArticleEntity, CommonHolder>(binding) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        // The close button casts the host to AritcleActivity, so this fragment may
                        // only be shown in that activity. It passes the item id as a string.
                        switch (v.getId()) {
                            case R.id.tv_close:
                                ((AritcleActivity) getActivity()).finish(item.getId() + "");
                                break;
                        }
                    }

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        Bundle bundle = new Bundle();
                        bundle.putString("articleTitle", getTheItem(position).getTitle());
                        bundle.putString("imgUrl", getTheItem(position).getImg_url());
                        bundle.putString("content", getTheItem(position).getContent());
                        bundle.putString("url", getUrl(item.getId()));
                        bundle.putString("title", item.getTitle());
                        bundle.putLong("articleId", item.getId());
                        JumpUtil.overlay(getContext(), ArticleWebActivity.class, bundle);
                    }
                };
            }
        };
        // The first load uses page, which is 0 here. Neither indicator is active then, so
        // onSuccess only appends.
        initRecyclerData(page);
    }

    private String getUrl(long id) {
        return AppConfig.getBaseUrl() + "weixin/html/article.html?token=" + AccessTokenCache.get().getToken() + "&token_type=1&id=" + id;
    }


    /**
     * The requested page is only a parameter here; the page field changes in onSuccess after a
     * reply.
     */
    private void initRecyclerData(int page) {
        RxRetrofitMannager.createApi(SystemApi.class)
                .article(type, page, 2)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                .subscribe(new XObserver<BaseEntity<PageEntity<ArticleEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<PageEntity<ArticleEntity>> data) {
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
                    public void onComplete() {

                    }
                });
    }

    public void onSuccess(PageEntity<ArticleEntity> data) {
        // Example: from page 1, a load-more reply moves page to 2 and appends. A refresh reply
        // clears the list first and resets page to 0, so the new first page does not follow old
        // items.
        totalPage = data.getTotalPages();
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page += 1;
        }
        if (binding.refreshView.isRefreshing()) {
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    public void onErro(String mess) {
        // A failed request leaves page and the list unchanged and marks the active indicator as
        // failed.
        showMess(mess);
        if (binding.refreshView.isLoading())
            binding.refreshView.finishLoadmore(false);
        if (binding.refreshView.isRefreshing())
            binding.refreshView.finishRefresh(false);
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Relies on initData having created commonAdapter before this runs.
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Lets load-more fire even when the items do not fill the screen.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Treats totalPage / NUM + 1 as the page count. Example: with totalPage 25 that is 3, so
        // from page 2 the check 3 >= 3 ends load-more, while from page 1 it requests page 2.
        if (page + 1 >= totalPage / NUM + 1)
            refreshlayout.finishLoadmore(true);
        else
            initRecyclerData(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Asks for page 0; onSuccess sees the refresh state and replaces the list.
        initRecyclerData(0);
    }
}
