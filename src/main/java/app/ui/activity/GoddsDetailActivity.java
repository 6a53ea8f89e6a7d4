/*
 * Shows one shop item's detail screen. initData fetches the item by the "id" intent extra and
 * stores it in the data field. It then binds the item to the layout, feeds its images to the top
 * banner and loads its description page into the web view. The bottom buttons read that stored
 * item: submit goes to the order form, sometimes through a doctor-binding dialog or the doctor
 * chooser (whose result returns through onActivityResult), and the cart button posts the item to
 * the cart. The submit and cart buttons check that the item has loaded first.
 */
package app.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.model.api.ShopApi;
import app.model.data.shop.ItemDetailEntity;
import app.model.data.shop.ShopItemEntity;
import app.util.widget.GlideFitCenterImageLoader;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityGoddsDetailBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AccessTokenCache;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.ScreenUtil;

public class GoddsDetailActivity extends BaseActivity<ActivityGoddsDetailBinding> implements View.OnClickListener {
    /**
     * 图片宽度比例
     */
    private final double ZOOM = 0.6018518518518519;
    /**
     * Delay handed to the banner's setDelayTime between automatic slides.
     */
    private final int interval = 3000;
    /**
     * Item id read from the launching intent's "id" extra in initUI; it is used for both the
     * detail request and the description page query.
     */
    private String id;
    /**
     * Loaded item, null until a successful detail response. The click handlers, the doctor-choice
     * result and putInTrolley all read it, and the have_doc 3 dialog changes it before passing it
     * on.
     */
    ItemDetailEntity data;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_godds_detail;
    }

    @Override
    protected void initUI() {
        initTitle("商品详情");
        binding.setOnclick(this);
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // contain "id".
        id = getIntent().getExtras().getString("id");
    }

    @Override
    protected void initData() {
        // The indicator is hidden in onComplete or onError; a response with a non-success errcode
        // still completes normally, so it is hidden in that case too.
        showProgress(null);
        RxRetrofitMannager.createApi(ShopApi.class)
                .itemDetail(id)
                .compose(this.<BaseEntity<ItemDetailEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<ItemDetailEntity>>() {
                    @Override
                    public void onResult(BaseEntity<ItemDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // Written to the activity field rather than the callback parameter,
                            // which shadows the field's name, so the click handlers can use it
                            // later.
                            GoddsDetailActivity.this.data = data.getData();
                            binding.setModel(data.getData());
                            List<ShopItemEntity.ItemImgBean> itemImgBeans = data.getData().getItemImgs();
                            // With no gallery images, the item's single main image becomes a
                            // one-entry list, so initBanner always gets a non-null list from here.
                            if (itemImgBeans == null || itemImgBeans.isEmpty()) {
                                ShopItemEntity.ItemImgBean imgBean = new ShopItemEntity.ItemImgBean();
                                imgBean.setImg_url(data.getData().getImg_url());
                                itemImgBeans = new ArrayList<>();
                                itemImgBeans.add(imgBean);
                            }
                            initBanner(itemImgBeans);
                            // The add-to-cart button is shown only for pro_type 2; any other type
                            // hides it.
                            binding.btTrolley.setVisibility(data.getData().getPro_type() == 2 ? View.VISIBLE : View.GONE);
                            // The description page is loaded from the app's base URL with the
                            // access token, token type and item id as query parameters.
                            String url = AppConfig.getBaseUrl() + "weixin/html/commodity_detail.html?token="
                                    + AccessTokenCache.get().getToken()
                                    + "&token_type="
                                    + AccessTokenCache.get().getTokenType()
                                    + "&id="
                                    + id;
                            Log.e(TAG, "fillView: id=" + id);
                            binding.webContent.loadUrl(url);
                        } else {
                            // On a non-success errcode only the server message is shown; nothing
                            // is bound and data stays null, so later button presses report that no
                            // item is loaded.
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

    private void initBanner(List<ShopItemEntity.ItemImgBean> list) {
        binding.banner.setBannerStyle(1);
        //设置图片加载器
        binding.banner.setImageLoader(new GlideFitCenterImageLoader());
        List<String> imgs = new ArrayList<>();
        List defaultImgs = new ArrayList<>();
        // A null list yields five copies of the bundled banner drawable; otherwise each item's
        // image URL is collected in list order.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                imgs.add(list.get(i).getImg_url());
            }
        } else {
            for (int i = 0; i < 5; i++) {
                defaultImgs.add(R.drawable.banner);
            }
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
        // Height is the screen width times ZOOM, truncated to int: on a 1000 px wide screen the
        // banner becomes 1000 × 601.
        lp.height = (int) (ZOOM * ((double) ScreenUtil.getScreenWidth(getContext())));
        lp.width = ScreenUtil.getScreenWidth(getContext());
        binding.banner.setLayoutParams(lp);
        //设置图片集合
        binding.banner.setImages(imgs.size() == 0 ? defaultImgs : imgs);
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        binding.banner.isAutoPlay(true);
        //设置轮播时间
        binding.banner.setDelayTime(interval);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        binding.banner.start();
    }

    @Override
    protected void fillData() {
        // JavaScript must be enabled for the javascript: URLs in onPageFinished to run.
        binding.webContent.getSettings().setJavaScriptEnabled(true);
        binding.webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, these four element ids are removed from its DOM. Each
                // removal is a separate script, so a missing element fails only its own line and
                // the others still run.
                view.loadUrl("javascript:document.getElementById('statusholder').remove();");
                view.loadUrl("javascript:document.getElementById('progresstextholder').remove();");
                view.loadUrl("javascript:document.getElementById('ftsiappholder').remove();");
                view.loadUrl("javascript:document.getElementById('tlbstoolbar').remove();");
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // No item yet, because the request is pending or failed, so the click only shows a
                // message.
                if (data == null) {
                    showMess("没有商品数据");
                } else if (data.getPro_type() == 1 && data.getCard_type() == 2) {
                    // have_doc selects the dialog; a value outside 1–3 matches no case, and the
                    // click then does nothing.
                    switch (data.getHave_doc()) {
                        case 1:
                            new AlertView.Builder().setContext(this)
                                    .setStyle(AlertView.Style.Alert)
                                    .setTitle("您还未绑定医生")
                                    .setMessage("您还未绑定医生，是否绑定医生")
                                    .setCancelText("取消")
                                    .setDestructive("确认")
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Only position 0 proceeds, passing the item without a
                                            // dialogChoice extra; any other position just closes
                                            // the dialog.
                                            if (position == 0) {
                                                JumpUtil.overlay(getContext(), WriteOrderActivity.class,
                                                        BundleUtil.putSerializableValue("data", data));
                                            }
                                        }
                                    }).build().show();
                            break;
                        case 2:
                            new AlertView.Builder().setContext(this)
                                    .setStyle(AlertView.Style.Alert)
                                    .setTitle("您已有绑定医生")
                                    .setMessage(data.getDoc_name() + "医生是您的私人医生，"
                                            + (data.getDate_status() == 2 ? "此次购买服务卡可更换医生或延长有效期，是否更换医生？" : "是否继续绑定此医生？"))
                                    .setCancelText(data.getDate_status() == 2 ? "更换" : "否")
                                    .setDestructive(data.getDate_status() == 2 ? "不更换" : "是")
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Position 0 goes straight to the order form with
                                            // dialogChoice 0. Any other position opens
                                            // DoctorChooseActivity for a result with request code
                                            // 121, which onActivityResult handles.
                                            if (position == 0) {
                                                JumpUtil.overlay(getContext(), WriteOrderActivity.class,
                                                        BundleUtil.putSerializableValue("data", data,
                                                                BundleUtil.putIntValue("dialogChoice", position)));
                                            } else {
                                                JumpUtil.startForResult(GoddsDetailActivity.this,
                                                        DoctorChooseActivity.class, 121, null);
                                            }
                                        }
                                    }).build().show();
                            break;
                        case 3:
                            new AlertView.Builder().setContext(this)
                                    .setStyle(AlertView.Style.Alert)
                                    .setTitle("绑定您的医生")
                                    .setMessage("您已经是" + data.getDoc_name() + "医生的线下患者\n点击确认即可绑定该医生")
                                    .setCancelText("取消")
                                    .setDestructive("确认")
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == 0) {
                                                // Marks the item as bound before handing it to the
                                                // order form, which also receives dialogChoice 0.
                                                data.setHave_doc(2);
                                                JumpUtil.overlay(getContext(), WriteOrderActivity.class,
                                                        BundleUtil.putSerializableValue("data", data,
                                                                BundleUtil.putIntValue("dialogChoice", position)));
                                            } else {
                                                // Any other position continues to the order form
                                                // with the item unchanged and no dialogChoice.
                                                JumpUtil.overlay(getContext(), WriteOrderActivity.class,
                                                        BundleUtil.putSerializableValue("data", data));
                                            }
                                        }
                                    }).build().show();
                            break;
                    }
                } else {
                    JumpUtil.overlay(getContext(), WriteOrderActivity.class,
                            BundleUtil.putSerializableValue("data", data));
                }
                break;
            case R.id.bt_trolley:
                putInTrolley();
                break;
            case R.id.flaoting_action_button:
                // Opens the cart whether or not the item has loaded.
                JumpUtil.overlay(getContext(), ShoppingTrolleyActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // doctor chosen in DoctorChooseActivity: continue to the order with that doctor
        if (requestCode == 121 && data != null && resultCode == 1) {
            // The check above requires request code 121 (from the have_doc 2 dialog), resultCode 1
            // and a non-null intent. The chosen uid, read from the "data" string extra, is written
            // onto the stored item, so the order form receives it with dialogChoice 0.
            this.data.setDoc_uid(data.getStringExtra("data"));
            JumpUtil.overlay(getContext(), WriteOrderActivity.class,
                    BundleUtil.putSerializableValue("data", this.data,
                            BundleUtil.putIntValue("dialogChoice", 0)));
        }
    }

    private void putInTrolley() {
        // Guards against presses before initData has stored the item.
        if (data == null) {
            showMess("请等待加载完成后操作");
            return;
        }
        RxRetrofitMannager.createApi(ShopApi.class)
                .putinTrolley("" + data.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        // Both outcomes show the server's errmsg, so the success text also comes
                        // from the response.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            showMess(data.getErrmsg());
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
}
