/*
 * Shows one order, identified by the "id" intent extra. The detail is fetched from ShopApi, copied
 * field by field into an OrderDetailModel bound to the layout, and its order lines are listed in a
 * nested RecyclerView. Two bottom buttons share one click handler that picks the action from the
 * text each button shows, so one button can cancel, open logistics or confirm receipt. Cancel and
 * confirm each ask first in a centred ShowWindow dialog, then call ShopApi and, on success, run
 * initOrderData again so the screen shows the new state.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.model.api.ShopApi;
import app.model.data.shop.OrderDetailEntity;
import app.model.model.OrderDetailModel;
import app.ui.viewholder.CommonHolder;
import app.ui.widget.ShowWindow;
import app.util.widget.RecyclerViewUtil;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityOrderDetailBinding;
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
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener {
    /**
     * Order id from the intent, used for the detail request, cancel, receive and the logistics
     * screen.
     */
    private String id;
    /**
     * Created and bound once in initUI; later loads only change its fields and never bind a new
     * model.
     */
    private OrderDetailModel model;
    private CommonAdapter<OrderDetailEntity.OrderBean, CommonHolder> commonAdapter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initUI() {
        id = getIntent().getExtras().getString("id");
        initTitle("订单详情");
        binding.setModel(model = new OrderDetailModel());
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<OrderDetailEntity.OrderBean, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_order_detail;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                // Rows use the plain CommonHolder with no extra binding logic.
                return new CommonHolder<>(binding);
            }
        };
        initOrderData();
    }

    /**
     * Shows progress, requests the order, and hides progress on either completion or error; the
     * subscription is disposed when the activity is destroyed.
     */
    private void initOrderData() {
        showProgress(null);
        RxRetrofitMannager.createApi(ShopApi.class).orderDetail(id).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<OrderDetailEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onResult(BaseEntity<OrderDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // getP, getC, getD and getAddress are joined with no separator, and
                            // empty or null parts are skipped: "A", "", "B", "C" give "ABC".
                            model.setAddr((TextUtils.isEmpty(data.getData().getP()) ? "" : data.getData().getP()) + (TextUtils.isEmpty(data.getData().getC()) ? "" : data.getData().getC()) +
                                    (TextUtils.isEmpty(data.getData().getD()) ? "" : data.getData().getD()) + (TextUtils.isEmpty(data.getData().getAddress()) ? "" : data.getData().getAddress()));
                            model.setItemName(data.getData().getTitle());
                            model.setItemCount(data.getData().getNum());
                            model.setPhone(data.getData().getTel());
                            model.setItemPrice(data.getData().getPrice());
                            // Total is price times count as doubles, turned into text; price 12.5
                            // and count 2 give "25.0". Both total fields get the same value.
                            model.setTotalCount("" + Double.valueOf(data.getData().getPrice()) * Double.valueOf(data.getData().getNum()));
                            model.setTotalItemCount("" + Double.valueOf(data.getData().getPrice()) * Double.valueOf(data.getData().getNum()));
                            model.setName(data.getData().getName());
                            model.setItemUrl(data.getData().getImg_url());
                            model.setOrderNum(data.getData().getMpid());
                            model.setOrderTime(data.getData().getCreate_time());
                            model.setRemark(data.getData().getRemark());
                            model.setOrderStateShow(data.getData().getStatus());
                            // Freight is always shown as 0 and the item description as empty.
                            model.setFreight("0");
                            model.setItemDes("");
                            // Clearing first stops a reload after cancel or receive from
                            // duplicating the order lines.
                            commonAdapter.clearAll();
                            commonAdapter.appendAll(data.getData().getOrder());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }
                });
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedLinearMannger(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Only the dialog's confirm button sends the cancel request. This request shows no progress,
     * and a failure only shows a message; on success the whole detail is reloaded.
     */
    public void cancelOrder(String id) {
        ShowWindow.create(getContext()).content("确认取消订单？", null)
                .buttons("确定", "取消")
                .callback(new ShowWindow.CallBack() {
                    @Override
                    public void submit() {
                        RxRetrofitMannager.createApi(ShopApi.class).orderCancel(id).compose(getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new XObserver<BaseEntity>() {

                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        showMess(ex.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onResult(BaseEntity data) {
                                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                                            initOrderData();
                                        } else {
                                            showMess(data.getErrmsg());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build().showCenter(getView());
    }

    /**
     * Same confirm-then-request flow as cancelOrder, here for confirming receipt.
     */
    public void receive(String id) {
        ShowWindow.create(getContext()).content("确认收货？", null)
                .buttons("确定", "取消")
                .callback(new ShowWindow.CallBack() {
                    @Override
                    public void submit() {
                        RxRetrofitMannager.createApi(ShopApi.class).orderReceive(id).compose(getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new XObserver<BaseEntity>() {

                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        showMess(ex.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onResult(BaseEntity data) {
                                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                                            initOrderData();
                                        } else {
                                            showMess(data.getErrmsg());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build().showCenter(getView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_left:
            case R.id.bt_right:
                // The action is chosen by the button's current label, so the labels shown must
                // match these strings exactly; any other label does nothing.
                String text = ((TextView) v).getText().toString();
                switch (text) {
                    case "取消订单":
                        cancelOrder(id);
                        break;
                    case "查看物流":
                        // Opens the logistics screen for this order, passing the id under "id".
                        JumpUtil.overlay(getContext(), LogisticsInfoActivity.class, BundleUtil.putStringValue("id", id));
                        break;
                    case "支付":
                        break;
                    case "确认收货":
                        receive(id);
                        break;
                }
                break;
        }
    }
}
