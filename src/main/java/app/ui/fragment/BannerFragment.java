/*
 * Shows an auto-playing image carousel and, unless the banner code is SHOP_BANNER, a vertically
 * scrolling text strip, both filled from SystemApi requests. getInstance stores the banner code in
 * the arguments. initData reads it back, hides the text strip or starts the text request, and then
 * requests the banner data. Both requests run on the io scheduler, deliver on the main thread and
 * are bound to the DESTROY event. Banner results go to initBanner, which sizes, configures and
 * starts the carousel, and text results go to setVerticalText.
 */
package app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.model.api.SystemApi;
import app.ui.activity.base.WebActivity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentBannerBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BannerEntity;
import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.ui.widget.GlideImageLoader;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.ScreenUtil;

public class BannerFragment extends BaseFragment<FragmentBannerBinding> {

    /**
     * Banner codes for getInstance; the chosen code is also sent as the banner request parameter
     * in text form, e.g. "1" for MAIN_BANNER.
     */
    public static final int MAIN_BANNER = 1;
    public static final int SHOP_BANNER = 2;
    /**
     * Read from the arguments in initData and used later by initBannerData, so initData must run
     * before any banner request.
     */
    private int code;
    /**
     * Banner height is screen width times this factor; for a screen 1080 pixels wide, (int)(1080 ×
     * ZOOM) gives 461 pixels.
     */
    private final double ZOOM = 0.42685185185185187;//banner位图的缩放比例
    /**
     * Milliseconds between automatic page changes, passed to setDelayTime.
     */
    private final int interval=1500;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_banner;
    }

    /**
     * Use this instead of the no-argument constructor: initData calls
     * getArguments().getInt("code"), and getArguments returns null on a fragment that was never
     * given arguments.
     */
    public static BannerFragment getInstance(int code) {
        BannerFragment bannerFragment = new BannerFragment();
        Bundle bundle = BundleUtil.putIntValue("code", code);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Any code other than SHOP_BANNER, including MAIN_BANNER, keeps the text strip and fetches
        // its content.
        code = getArguments().getInt("code");
        if (code == SHOP_BANNER) {
            binding.llText.setVisibility(View.GONE);
        } else {
            initTrumpet();
        }
        initBannerData();

    }

    /**
     * 获取小喇叭数据
     */
    private void initTrumpet() {
        // On success with a non-null payload and list, the items go to setVerticalText; a null
        // payload or list leaves the strip as it is, and a failing errcode shows the server
        // message.
        RxRetrofitMannager.createApi(SystemApi.class)
                .trumpet(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // after observeOn, so that an answer already queued is dropped at destroy
                .compose(this.<BaseEntity<PageEntity<String>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new XObserver<BaseEntity<PageEntity<String>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<String>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            if (data.getData() != null && data.getData().getList() != null) {
                                // Copied into a new ArrayList because setVerticalText takes an
                                // ArrayList, whatever List type the payload holds.
                                setVerticalText((ArrayList<String>) new ArrayList(data.getData().getList()));
                            }
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        showMess(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void fillData() {

    }

    /**
     * 获取Banner数据
     */
    private void initBannerData() {
        // The progress shown here is hidden in onError or onComplete; onResult itself never hides
        // it.
        showProgress(null);
        RxRetrofitMannager.createApi(SystemApi.class)
                .banner("" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // after observeOn, so that an answer already queued is dropped at destroy
                .compose(this.<BaseEntity<PageEntity<BannerEntity>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new XObserver<BaseEntity<PageEntity<BannerEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<BannerEntity>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // A null payload is passed on as a null list, which initBanner turns
                            // into placeholder images.
                            initBanner(data.getData() == null ? null : data.getData().getList());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        showMess(e.getMessage());
                        hideProgress();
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

    /**
     * Builds the image source: one image URL per entry, in list order, when list is non-null, or
     * five copies of R.drawable.banner when it is null. setImages takes the URL list when it has
     * entries and the placeholder list otherwise.
     */
    private void initBanner(final List<BannerEntity> list) {
        binding.banner.setBannerStyle(1);
        binding.banner.setImageLoader(new GlideImageLoader());
        List<String> bannerList = new ArrayList<>();
        List<Integer> bannerList2=new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                bannerList.add(list.get(i).getImg_url());
            }
        } else {
            for (int i = 0; i < 5; i++) {
                bannerList2.add(R.drawable.banner);
            }
        }
        // The cast requires the banner's parent to be a LinearLayout. Width is set to the full
        // screen width and height to width × ZOOM.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        linearParams.height = (int) (ScreenUtil.getScreenWidth(getContext()) * ZOOM);
        linearParams.width = (int) (ScreenUtil.getScreenWidth(getContext()));
        binding.banner.setLayoutParams(linearParams);
        binding.banner.setImages(bannerList.size()==0?bannerList2:bannerList);
        binding.banner.setBannerAnimation(Transformer.DepthPage);
        binding.banner.isAutoPlay(true);
        binding.banner.setDelayTime(interval);
        binding.banner.setIndicatorGravity(6);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With a null or empty list (placeholders only) clicks do nothing.
                if (list == null || position >= list.size() || list.get(position) == null) {
                    return;
                }
                // Positions line up with list because URLs were added in the same order. An empty
                // param or show_type 1 means no page opens.
                String url = list.get(position).getParam();
                if (TextUtils.isEmpty(url) || list.get(position).getShow_type() == 1) {
                    return;
                }
                // Opens WebActivity with the param as "url" and the entry name as "title"; a null
                // name becomes an empty title.
                JumpUtil.overlay(getContext(), WebActivity.class, BundleUtil.putStringValue("url", url, BundleUtil.putStringValue("title", list.get(position).getName() == null ? "" : list.get(position).getName())));
            }
        });
        // Started only after images, size, timing and the click listener are set.
        binding.banner.start();
    }

    /**
     * 小喇叭
     */
    private void setVerticalText(ArrayList<String> titleList) {
        binding.text.setTextList(titleList);
        binding.text.setText(12, 5, Color.BLACK);//设置属性
        binding.text.setTextStillTime(3000);//设置停留时长间隔
        binding.text.setAnimTime(300);//设置进入和退出的时间间隔
        // Scrolling starts only after the list, text style and timings are set.
        binding.text.startAutoScroll();
    }
}
