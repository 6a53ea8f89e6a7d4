/*
 * Shows a short list of recommended articles, plus a button that opens the full article screen.
 * initData builds an adapter whose item click opens the article page with its title, image,
 * content and a URL from getUrl. It then calls initArticle, which fetches the articles and
 * replaces the adapter's content. onResume runs initData again, so each return to the fragment
 * rebuilds the adapter and reloads. onPause disposes the request kept in articleDisposable.
 */
package app.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import app.model.api.SystemApi;
import app.model.data.ArticleEntity;
import app.ui.activity.AritcleActivity;
import app.ui.activity.article.ArticleWebActivity;
import app.ui.viewholder.CommonHolder;
import app.util.widget.RecyclerViewUtil;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentArticleBinding;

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
import obnovel.utils.app.JumpUtil;

public class ArticleFragment extends BaseFragment<FragmentArticleBinding> implements View.OnClickListener {

    private int page = 0;
    private int totalPage = Integer.MAX_VALUE;
    private Disposable articleDisposable;

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Each setter rebinds the whole model so data-bound views pick up the change. binding must
     * already exist, so these may be called only after the view is created.
     */
    public void setName(String name) {
        this.name = name;
        binding.setModel(this);
    }

    private String des;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        binding.setModel(this);
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        binding.setModel(this);
    }

    private CommonAdapter<ArticleEntity, CommonHolder> commonAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initUI() {
        binding.setOnclick(this);

    }


    @Override
    protected void initData() {
        // A new adapter is made on every call. initArticle sets it on the RecyclerView only after
        // a successful reply, so until then the list keeps whatever adapter it had.
        commonAdapter = new CommonAdapter<ArticleEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_article_recommend;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ArticleEntity, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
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
        initArticle();
    }

    public void initArticle() {
        // Requests with no type and no page, passing 1 as the last value. The reply replaces the
        // adapter content instead of appending, so repeated resumes do not duplicate items.
        RxRetrofitMannager.createApi(SystemApi.class)
                .article(null, null, 1)
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                .subscribe(new XObserver<BaseEntity<PageEntity<ArticleEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<ArticleEntity>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            loge(data.getData().getList().size() + "omg");
                            commonAdapter.clearAll();
                            commonAdapter.appendAll(data.getData().getList());
                            binding.recyclerView.setAdapter(commonAdapter);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onPause can cancel the request; a reply arriving after pause is
                        // then dropped.
                        articleDisposable = d;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void fillData() {
        // Nested scrolling is turned off so the list scrolls with its parent container instead of
        // on its own.
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedLinearMannger(this.getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPause() {
        if (articleDisposable != null) {
            articleDisposable.dispose();
        }
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_more:
                JumpUtil.overlay(getContext(), AritcleActivity.class);
                break;
        }
    }

    /**
     * Builds the article page address under the base URL. The query carries the cached access
     * token, a token_type of 1 and the article id.
     */
    private String getUrl(long id) {
        return AppConfig.getBaseUrl() + "weixin/html/article.html?token=" + AccessTokenCache.get().getToken() + "&token_type=1&id=" + id;
    }


}
