/*
 * Builds the shop tab: a toolbar with a message icon, a banner and an item list hosted as child
 * fragments, and a three-column grid of shop categories. initData creates the category adapter and
 * starts the category request, and fillData attaches that same adapter to the grid and gives the
 * layout binding this click listener. The message icon found in initToolBar is shared with
 * messNumRefresh, which swaps its image on each NoticeEvent posted through EventBus. Tapping a
 * category, the message icon or the floating button opens another activity.
 */
package app.ui.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.api.ShopApi;
import app.model.data.event.NoticeEvent;
import app.model.data.shop.ShopTypeEntity;
import app.ui.activity.NoticeActivity;
import app.ui.activity.ShopItemActivity;
import app.ui.activity.ShoppingTrolleyActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentShopBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

public class ShopFragment extends BaseFragment<FragmentShopBinding> implements View.OnClickListener {

    /**
     * Filled by the category reply in initTypeData and shown by the grid in initTypeView; both use
     * this one instance.
     */
    private CommonAdapter<ShopTypeEntity, CommonHolder> commonAdapter;
    /**
     * Column count of the category grid.
     */
    private int count = 3;
    /**
     * Assigned in initToolBar; messNumRefresh writes to it, so it must be set before a NoticeEvent
     * is delivered.
     */
    private ImageView mIvBack;
    private ShopItemFragment itemFragment;
    private BannerFragment bannerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus stops delivering NoticeEvents to
        // this fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initUI() {
        initToolBar();
        // The item fragment gets an empty type, which ShopItemFragment turns into a hot-item query
        // (type null, isHot 2) rather than one category.
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame_banner, bannerFragment = BannerFragment.getInstance(2))
                .add(R.id.frame_shop, itemFragment = ShopItemFragment.newInstance(""))
                .commit();
    }

    @Subscribe
    public void messNumRefresh(NoticeEvent event) {
        // isHaveNews true shows the checked message icon, false the normal one.
        mIvBack.setImageResource(event.isHaveNews() ? R.drawable.icon_mess_checked : R.drawable.icon_mess_normal);
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<ShopTypeEntity, CommonHolder>(getContext()) {

            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_shop_type;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ShopTypeEntity, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // The tapped category's id is passed on under the "type" key.
                        JumpUtil.overlay(getContext(), ShopItemActivity.class, BundleUtil.putStringValue("type", item.getId()));
                    }
                };
            }
        };
        initTypeData();
    }

    private void initTypeData() {
        // The spinner is hidden in onComplete after a reply and in onError on failure.
        showProgress(null);
        // Requests categories with argument 0 on an io thread and delivers on the main thread,
        // where the adapter and messages are touched; bindUntilEvent drops the subscription at
        // DESTROY so no callback reaches a destroyed fragment.
        RxRetrofitMannager.createApi(ShopApi.class)
                .itemType(0)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<ShopTypeEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<ShopTypeEntity>> data) {
                        // Any errcode other than REQUEST_SUCCESS leaves the grid empty and shows
                        // the server's errmsg instead.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            commonAdapter.appendAll(data.getData().getList());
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


    private void initToolBar() {
        mIvBack = (ImageView) binding.toolbar.findViewById(R.id.iv_left);
        TextView mTvRight = (TextView) binding.toolbar.findViewById(R.id.tv_right);
        TextView mTvTitle = (TextView) binding.toolbar.findViewById(R.id.tv_title);
        ImageView mIvTitle = (ImageView) binding.toolbar.findViewById(R.id.iv_title);
        mIvTitle.setVisibility(View.GONE);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        // The right text stays invisible, and onClick has no case for its id.
        mTvRight.setVisibility(View.INVISIBLE);
        mIvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvTitle.setTextColor(Color.parseColor("#fb854b"));
        mTvRight.setTextColor(Color.parseColor("#fb854b"));
        mIvBack.setImageResource(R.drawable.icon_mess_normal);
        mTvTitle.setText("商城");
    }


    @Override
    protected void fillData() {
        initTypeView();
        // Gives the layout binding this listener, so views the layout wires to it end up in
        // onClick.
        binding.setOnclick(this);
    }

    private void initTypeView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), count);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(commonAdapter);
        // Turns off nested scrolling for the grid, so it does not dispatch nested scroll events to
        // a scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onClick(View v) {
        // Only the floating button and the message icon open screens; any other id, the right text
        // included, does nothing.
        switch (v.getId()) {
            case R.id.flaoting_action_button:
                JumpUtil.overlay(getContext(), ShoppingTrolleyActivity.class);
                break;
            case R.id.iv_left:
                JumpUtil.overlay(getContext(), NoticeActivity.class);
                break;
            default:
        }
    }

}
