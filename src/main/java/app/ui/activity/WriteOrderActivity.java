/*
 * Builds and submits a shop order. The items come either from a "goods" list of cart entries or
 * from one "data" ItemDetailEntity turned into a single cart line. The adapter holds them, and
 * binding its last row recomputes the total into WriteOrderModel. Name and phone default from the
 * login cache, and the address is chosen through a chained province, city and area selection.
 * Depending on product and card type, initData may submit at once or first ask for a doctor. A
 * successful order opens PayWayActivity with the order id and total.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.model.api.ShopApi;
import app.model.data.shop.ItemDetailEntity;
import app.model.data.shop.ItemJsonEntity;
import app.model.data.shop.OrderEntity;
import app.model.data.shop.OrderJsonEntity;
import app.model.data.shop.ShoppingTrolleyEntity;
import app.model.model.WriteOrderModel;
import app.ui.viewholder.CommonHolder;
import app.util.widget.RecyclerViewUtil;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityWriteOrderBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.model.UserCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.NumberUtil;

public class WriteOrderActivity extends BaseActivity<ActivityWriteOrderBinding> implements View.OnClickListener {

    /**
     * Bound model holding contact details, address ids, quantity, doctor id and total. It is
     * created in initUI, and the other methods read it without null checks.
     */
    WriteOrderModel model;
    /**
     * Display names of the chosen province, city and area; they are joined into one string only
     * after the area step returns.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Request code for the name editor, matched in onActivityResult together with result code 1.
     */
    private final int WIRTE_NAME = 11177;
    private CommonAdapter<ShoppingTrolleyEntity, CommonHolder> commonAdapter;
    private String docuid;
    /**
     * Cart entries from the "goods" extra, used only when no "data" item is passed.
     */
    ArrayList<ShoppingTrolleyEntity> items;
    /**
     * Single product passed as "data". onError and onComplete also check it to decide whether to
     * close the screen for product type 1.
     */
    ItemDetailEntity data;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_write_order;
    }

    @Override
    protected void initUI() {
        initTitle("填写订单");
        binding.setModel(model = new WriteOrderModel());
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<ShoppingTrolleyEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_order_item;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder(binding) {
                    @Override
                    public void fillView() {
                        super.fillView();
                        // When the last row binds, the total is recomputed from all rows, so the
                        // total follows whatever the list holds after it is filled.
                        if (position == (commonAdapter.getItemCount() - 1)) {
                            notifyChange();
                        }
                    }
                };
            }
        };
        data = getIntent().getSerializableExtra("data") == null ? null : (ItemDetailEntity) getIntent().getSerializableExtra("data");
        if (data == null) {
            items = getIntent().getExtras().getParcelableArrayList("goods");
            commonAdapter.appendAll(items);
        } else {
            fillView(data);
            // Branches on product type. For type 1 with card type 2, the order submits at once
            // only when dialogChoice is 0 and have_doc is 2, using the item's doctor uid;
            // otherwise the doctor picker opens. Other card types submit at once. Type 3 submits
            // at once, and type 2 or any other type waits for the user to press submit.
            if (data.getPro_type() == 1) {
                if (data.getCard_type() == 2) {//体验卡
                    if (getIntent().getIntExtra("dialogChoice", -1) == 0 && data.getHave_doc() == 2) {//不用选择医生
                        model.setDocuid(data.getDoc_uid());
                        submit();
                    } else {//要选择医生
                        // The picker's result is handled under CHOOSE_DOCTOR in onActivityResult,
                        // where any result other than 1 closes this screen.
                        JumpUtil.startForResult(this, DoctorChooseActivity.class, CHOOSE_DOCTOR, null);
                    }
                } else {//vip卡
                    submit();
                }
            } else if (data.getPro_type() == 2) {
                // 无需处理
            } else if (data.getPro_type() == 3) {//不用选择医院预约时间
                submit();
            }
        }
    }

    /**
     * Turns the product into a one-unit cart line with id and price stored as strings, and sets
     * the model total straight from the item price.
     */
    private void fillView(ItemDetailEntity item) {
        ShoppingTrolleyEntity data = new ShoppingTrolleyEntity();
        data.setItems_id(item.getId() + "");
        data.setImg_url(item.getImg_url());
        data.setItems_num("1");
        data.setPrice(item.getPrice() + "");
        data.setTitle(item.getTitle());
        model.setTotalPrice(item.getPrice());
        commonAdapter.append(data);
    }

    @Override
    protected void fillData() {
        // Name and phone default from the login cache; the name can later be replaced with the
        // value returned by WriteNameActivity.
        model.setName(UserCache.getLoginInfo().getNickname());
        model.setPhone(UserCache.getLoginInfo().getPhone());
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedLinearMannger(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
    }


    private void notifyChange() {
        model.setTotalPrice(NumberUtil.roundTwoDecimals(getTotalPrice()) + "");
    }

    /**
     * 计算总价格
     */
    private double getTotalPrice() {
        // Sums price times quantity over every adapter row. Both values are stored as strings and
        // parsed here, so non-numeric text throws NumberFormatException. For example, rows 12.5 x
        // 2 and 3 x 1 give 28.0.
        double totalPrice = 0;
        for (int i = 0; i < commonAdapter.getItemData().size(); i++) {
            double price = Double.parseDouble(commonAdapter.getItemData().get(i).getPrice());
            int num = Integer.parseInt(commonAdapter.getItemData().get(i).getItems_num());
            totalPrice = totalPrice + price * num;

        }
        return totalPrice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_customer_name:
                JumpUtil.startForResult(this, WriteNameActivity.class, WIRTE_NAME, BundleUtil.putStringValue("result", model.getName()));
                break;
            case R.id.bt_area:
                jumpSelect(111, null);
                break;
            case R.id.bt_decrese:
                // The quantity never drops below 1; at 1, a message is shown instead of
                // decrementing.
                if (Integer.parseInt(model.getNum()) <= 1) {
                    showMess("至少购买一件商品");
                    return;
                }
                model.setNum((Integer.parseInt(model.getNum()) - 1) + "");
                break;
            case R.id.bt_add:
                model.setNum((Integer.parseInt(model.getNum()) + 1) + "");
                break;

            case R.id.bt_submit:
                submit();
                break;
        }
    }

    /**
     * Builds one bean per adapter row from its item id and parsed quantity. It then posts the
     * order with the model's contact, address, hospital, total, doctor, remark and start-time
     * fields, passing null as the sixth argument.
     */
    private void submit() {
        showProgress(null);
        List<ItemJsonEntity.Bean> list = new ArrayList<>();
        for (int i = 0; i < commonAdapter.getItemCount(); i++) {
            list.add(new ItemJsonEntity.Bean(commonAdapter.getItemData().get(i).getItems_id(),
                    Integer.parseInt(commonAdapter.getItemData().get(i).getItems_num())));
        }
        RxRetrofitMannager.createApi(ShopApi.class).orderCreate(new OrderJsonEntity(model.getName(), model.getPhone(),
                model.getProvince(), model.getCity(), model.getArea(), null, model.getTotalPrice(),
                model.getAddr(), model.getHosId(), list, model.getDocuid(), model.getRemark(), model.getStartTime()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<OrderEntity>>() {
                    @Override
                    public void onResult(BaseEntity<OrderEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // On success, opens the payment screen with the order's mpid under
                            // "id" and the model total under "data".
                            JumpUtil.overlay(getContext(), PayWayActivity.class, BundleUtil.putStringValue("id", data.getData().getMpid(),
                                    BundleUtil.putStringValue("data", model.getTotalPrice())));
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
                        // For product type 1, the screen closes once the request ends, whether it
                        // failed here or completed normally below.
                        if (data != null && data.getPro_type() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        if (data != null && data.getPro_type() == 1) {
                            finish();
                        }
                    }
                });
    }


    /**
     * Opens SelectListActivity with the request code under "code". The parent id goes under
     * "province" for the city step (112) and under "CITY" otherwise, so the area step (114)
     * receives the city id; the first step (111) passes no id.
     */
    private void jumpSelect(int code, @Nullable Long id) {
        Bundle b = new Bundle();
        b.putInt("code", code);
        if (id != null) {
            if (code == 112) {
                b.putLong("province", id);
            } else {
                b.putLong("CITY", id);
            }
        }
        JumpUtil.startForResult(instance, SelectListActivity.class, code, b);
    }

    /**
     * Request code for DoctorChooseActivity; a result code other than 1 from it finishes this
     * screen.
     */
    private final int CHOOSE_DOCTOR = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each successful selection stores the name and id, then starts the next level: province,
        // then city, then area. Only after the area step is the combined "province city area" text
        // shown.
        if (requestCode == 111 && resultCode == 1) {
            province = data.getExtras().getString("result");
            model.setProvince(data.getExtras().getLong("resultID"));
            jumpSelect(112, model.getProvince());
        } else if (requestCode == 112 && resultCode == 1) {
            city = data.getExtras().getString("result");
            model.setCity(data.getExtras().getLong("resultID"));
            jumpSelect(114, model.getCity());
        } else if (requestCode == 114 && resultCode == 1) {
            area = data.getExtras().getString("result");
            model.setArea(data.getExtras().getLong("resultID"));
            model.setAreaShow(province + " " + city + " " + area);
        }
        if (requestCode == WIRTE_NAME && resultCode == 1) {
            model.setName(data.getExtras().getString("result"));
        }
        if (requestCode == CHOOSE_DOCTOR) {
            // A result of 1 stores the chosen doctor uid from "data" and submits the order. Any
            // other result, including a cancel, closes the order screen without reading the
            // intent.
            if (resultCode == 1) {//返回
                model.setDocuid(data.getExtras().getString("data"));
                submit();
            } else {
                finish();
            }
        }
    }
}
