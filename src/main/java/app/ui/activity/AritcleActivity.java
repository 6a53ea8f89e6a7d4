/*
 * Shows articles as a horizontal strip of tab buttons above a ViewPager of article list fragments,
 * one page per tab. A local "全部" tab and its default fragment sit at index 0, and the tabs fetched
 * from SystemApi are appended after it, each paired with a fragment built from that tab's id, so
 * tab i and page i refer to the same category. The field tag holds the selected index; tapping a
 * tab and swiping the pager both move the chosen flag and the page together. The intent's "code"
 * extra sets SHOW_BUTTON, and finish(String) hands a picked id back to the caller.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;

import app.model.api.SystemApi;
import app.model.data.ArticleTabEntity;
import app.ui.fragment.ArticleListFragment;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityAritcleBinding;
import com.welvenor.docteam.databinding.ItemArticleTabBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.model.MyFragmentPagerAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.ECObserver;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.app.BundleUtil;

public class AritcleActivity extends BaseActivity<ActivityAritcleBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Public and static, so it is read without a reference to this activity; every initUI call
     * overwrites it, so it reflects the most recently opened instance and is true only if that one
     * got code PUSE_ARITCLE.
     */
    public static boolean SHOW_BUTTON ;
    public static final int PUSE_ARITCLE = 39;
    /**
     * Index-aligned with commonAdapter's items: entry 0 is the "全部" page and entry i+1 belongs to
     * the i-th fetched tab.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter tabAdapter;
    private CommonAdapter<ArticleTabEntity, CommonHolder> commonAdapter;

    /**
     * tag must always name the one item whose isChoose() is true; it starts at 0 to match the "全部"
     * tab created as chosen.
     */
    private int code,tag = 0;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_aritcle;
    }

    @Override
    protected void initUI() {
        initTitle("文章");
        binding.pagerFragment.addOnPageChangeListener(this);
        // Without extras code keeps 0, so SHOW_BUTTON ends false.
        if (getIntent() != null && getIntent().getExtras() != null){
            code = getIntent().getExtras().getInt("code");
        }
        SHOW_BUTTON = code == PUSE_ARITCLE;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(new ArticleListFragment());
        tabAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        commonAdapter = new CommonAdapter<ArticleTabEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_article_tab;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ArticleTabEntity, ItemArticleTabBinding>(binding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        onTabClick(position);
                    }

                    @Override
                    public void fillView() {
                        // Chosen tab gets white text on half_blue_round; others get dark text and
                        // background resource 0, which removes the background, so a recycled row
                        // never keeps an old highlight.
                        super.fillView();
                        ((ItemArticleTabBinding) binding).xbutton.setTextColor(Color.parseColor(item.isChoose() ? "#ffffff" : "#333333"));
                        ((ItemArticleTabBinding) binding).xbutton.setBackgroundResource(item.isChoose() ? R.drawable.half_blue_round : 0);
                    }
                };
            }
        };
        // Created already chosen so it agrees with tag = 0 and with page 0, the
        // ArticleListFragment added above without an id.
        commonAdapter.append(new ArticleTabEntity("全部", true));
    }

    /**
     * Moves the chosen flag from this.tag to tag, redraws only those two rows and turns the pager
     * to match; tapping the current tab does nothing. Example: tag 0, tab 2 tapped: item 0
     * unflagged, item 2 flagged, rows 0 and 2 redrawn, page 2 shown, tag becomes 2. onPageSelected
     * sets the same flags, so both paths end in the same state.
     */
    private void onTabClick(int tag) {
        loge(tag + "   :  onTabClick");
        if (tag != this.tag) {
            commonAdapter.getTheItem(this.tag).setChoose(false);
            commonAdapter.getTheItem(tag).setChoose(true);
            commonAdapter.notifyItemChanged(this.tag);
            commonAdapter.notifyItemChanged(tag);
            binding.pagerFragment.setCurrentItem(tag);
            this.tag = tag;
        }
    }

    /**
     * Loads the server tab list and appends it after "全部", adding buttons and fragments in the
     * same order so tab and page indices stay equal. The request runs on the io scheduler,
     * delivers on the main thread and is disposed when the activity is destroyed.
     */
    private void initRecyclerData() {
        RxRetrofitMannager.createApi(SystemApi.class)
                .articleTab(0)
                .compose(this.<BaseEntity<PageEntity<ArticleTabEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ECObserver<BaseEntity<PageEntity<ArticleTabEntity>>>(){

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseEntity<PageEntity<ArticleTabEntity>> t) {
                        // A reply with another errcode adds no tabs and shows no message.
                        if (t.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            commonAdapter.appendAll(t.getData().getList());
                            for (ArticleTabEntity tab:t.getData().getList()){
                                fragments.add(ArticleListFragment.getInstance(tab.getId()));
                            }
                            tabAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Relies on initData having created both adapters; the request starts only after both are
     * attached, so fetched tabs appear in views already showing.
     */
    @Override
    protected void fillData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tab.setLayoutManager(manager);
        binding.tab.setAdapter(commonAdapter);
        binding.pagerFragment.setAdapter(tabAdapter);

        // Turning off change animations stops notifyItemChanged from cross-fading the two rows
        // whose highlight moved.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.tab.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);

        initRecyclerData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the highlight in step when the page changes by swipe or by setCurrentItem, using the
     * same unflag, flag and redraw steps as onTabClick but without turning the pager again.
     */
    @Override
    public void onPageSelected(int position) {

        if (position != tag) {
            commonAdapter.getTheItem(tag).setChoose(false);
            commonAdapter.getTheItem(position).setChoose(true);
            commonAdapter.notifyItemChanged(tag);
            commonAdapter.notifyItemChanged(position);
            tag = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns the picked article id under "id" with result code 1, then closes.
     */
    public void finish(String id){
        Intent data = new Intent();
        Bundle bundle = BundleUtil.putStringValue("id",id);
        data.putExtras(bundle);
        setResult(1,data);
        finish();
    }
}
