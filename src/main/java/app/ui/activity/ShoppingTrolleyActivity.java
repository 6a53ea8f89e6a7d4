/*
 * Shopping-cart screen: it loads the cart from ShopApi into a CommonAdapter, lets the user tick
 * rows and change quantities, and keeps the total of the ticked rows in ShoppingTrolleyModel. Each
 * row holder writes directly into its ShoppingTrolleyEntity (choose flag and numCount) and then
 * calls notifyChange, which can rewrite the row's quantity field and then recomputes the total
 * from all adapter rows. The title's right button toggles the model's edit mode, and leaving edit
 * mode posts every quantity through save(). Each request is bound to the DESTROY event, runs on
 * the io scheduler and reports on the main thread. A successful save, a finished delete, or result
 * code 1 from WriteOrderActivity reloads the whole list.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.model.api.ShopApi;
import app.model.data.shop.ItemJsonEntity;
import app.model.data.shop.ShoppingTrolleyEntity;
import app.model.model.ShoppingTrolleyModel;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityShoppingTrolleyBinding;
import com.welvenor.docteam.databinding.ItemShoppingTrolleyBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.NumberUtil;

public class ShoppingTrolleyActivity extends BaseActivity<ActivityShoppingTrolleyBinding> implements View.OnClickListener {
    /**
     * getItemData() on this adapter is the source for the total, save, delete and checkout, so all
     * four use whatever the holders last wrote into the entities.
     */
    private CommonAdapter<ShoppingTrolleyEntity, CommonHolder> commonAdapter;
    /**
     * Page model bound to the activity layout and, through each row binding, to every row; it
     * holds the edit flag and the formatted total.
     */
    ShoppingTrolleyModel model;
    /**
     * Request code for the order screen, checked again in onActivityResult.
     */
    private static final int ORDER = 1213;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shopping_trolley;
    }

    @Override
    protected void initUI() {
        // The model is created and bound here, and onRightClick and every row holder read this
        // same instance.
        initTitle("购物车", "管理");
        binding.setModel(model = new ShoppingTrolleyModel());
    }

    /**
     * In edit mode it calls save() and leaves the mode switch to save's success path. Otherwise it
     * enters edit mode, but only if the adapter has rows: an empty cart shows a message and the
     * title keeps its manage label.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (model.isCanEdit()) {
            save();
        } else {
            if (commonAdapter.getItemCount() == 0) {
                showMess("购物车为空");
                return;
            }
            model.setCanEdit(!model.isCanEdit());
            initTitle("购物车", model.isCanEdit() ? "保存" : "管理");
        }
    }

    /**
     * Builds one Bean per row, ticked or not, from items_id and the local numCount, and posts them
     * all at once. On success the list is reloaded and edit mode is turned off. On an error code
     * only the message is shown, so the page stays in edit mode with the user's edits intact.
     */
    private void save() {
        showProgress(null);
        List<ItemJsonEntity.Bean> list = new ArrayList<>();
        for (int i = 0; i < commonAdapter.getItemData().size(); i++) {
            ItemJsonEntity.Bean itemJsonEntity = new ItemJsonEntity.Bean(commonAdapter.getItemData().get(i).getItems_id(), commonAdapter.getItemData().get(i).getNumCount());
            list.add(itemJsonEntity);
        }
        ItemJsonEntity itemJsonEntity = new ItemJsonEntity(list);
        RxRetrofitMannager.createApi(ShopApi.class)
                .editSave(itemJsonEntity)
                .compose(ShoppingTrolleyActivity.this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            initRecyclerData();
                            model.setCanEdit(!model.isCanEdit());
                            initTitle("购物车", model.isCanEdit() ? "保存" : "管理");
                            showMess(entity.getErrmsg());
                        } else {
                            showMess(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                        hideProgress();
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected void initData() {
        // Creates the adapter with an inline holder type and then starts the first load; fillData
        // attaches this adapter to the RecyclerView.
        commonAdapter = new CommonAdapter<ShoppingTrolleyEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_shopping_trolley;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {

                // Each holder keeps its row binding and the TextWatcher it last added, so that a
                // rebind to another row can remove the old watcher before adding a new one.
                return new CommonHolder<ShoppingTrolleyEntity, CommonHolder>(binding) {
                    ItemShoppingTrolleyBinding itemBinding;
                    TextWatcher numWatcher;

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                    }

                    @Override
                    public void fillView() {
                        super.fillView();
                        // variable id 7 is the item layout's page model binding
                        binding.setVariable(7, model);
                        itemBinding = (ItemShoppingTrolleyBinding) binding;
                        itemBinding.xbChoose.setHaveChecked(item.isChoose());
                        // Ticking or unticking a row changes only the entity's choose flag and the
                        // total; the quantity field is not touched (flag false, no binding).
                        itemBinding.xbChoose.setOnCheckListner(new XButton.XButtonCheckChangeListener() {
                            @Override
                            public void onCheckChange(boolean check, XButton button) {
                                ((ShoppingTrolleyEntity) item).setChoose(check);
                                notifyChange(false, null);
                            }
                        });
                        // numCount is seeded from the server's items_num string when the list
                        // loads, so a rebind keeps the user's edit.
                        if (numWatcher != null) {
                            itemBinding.etNum.removeTextChangedListener(numWatcher);
                        }
                        // The last row has its field rewritten by notifyChange from the row
                        // binding's model, which also recomputes the total. Other rows get their
                        // numCount written straight into the field. The old watcher was removed
                        // above, so neither setText reaches a watcher.
                        if (position == getAdapter().getItemCount() - 1) {
                            notifyChange(true, itemBinding);
                        } else {
                            itemBinding.etNum.setText(item.getNumCount() + "");
                        }
                        numWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Non-empty text is parsed as the new count and only the total is
                                // refreshed, so the user's typing is not overwritten. An empty
                                // field sets the count to 1 and rewrites the field from the row
                                // binding's model.
                                if (!TextUtils.isEmpty(s.toString())) {
                                    ((ShoppingTrolleyEntity) item).setNumCount(Integer.parseInt(s.toString()));
                                    notifyChange(false, itemBinding);
                                } else {
                                    ((ShoppingTrolleyEntity) item).setNumCount(1);
                                    notifyChange(true, itemBinding);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        };
                        itemBinding.etNum.addTextChangedListener(numWatcher);

                    }

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        switch (v.getId()) {
                            // Plus and minus change numCount and then rewrite the field from the
                            // binding. Minus stops at one: with a count of 1 it shows a message
                            // and returns before changing anything, so the count never goes below
                            // 1 from this button.
                            case R.id.bt_add:
                                item.setNumCount(item.getNumCount() + 1);
                                notifyChange(true, itemBinding);
                                break;
                            case R.id.bt_decrese:
                                if (item.getNumCount() <= 1) {
                                    showMess("至少购买一件商品");
                                    return;
                                }
                                item.setNumCount(item.getNumCount() - 1);
                                notifyChange(true, itemBinding);
                                break;
                        }
                    }
                };
            }
        };
        initRecyclerData();
    }

    /**
     * With flag true it copies the row binding's model count into the quantity field, so
     * itemBinding must not be null. With flag false the binding is not used and may be null. In
     * both cases the total is recomputed over all rows and stored as a string rounded by
     * NumberUtil.roundTwoDecimals.
     */
    private void notifyChange(boolean flag, ItemShoppingTrolleyBinding itemBinding) {
        if (flag) {
            itemBinding.etNum.setText(itemBinding.getModel().getNumCount() + "");
        }
        model.setTotalPrice(NumberUtil.roundTwoDecimals(getTotalPrice()) + "");
    }

    /**
     * Adds price times numCount for ticked rows only, parsing the string price with
     * Double.parseDouble. Example: ticked rows "12.5" x 2 and "3" x 1 give 28.0. Unticked rows add
     * nothing, and an empty list gives 0.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < commonAdapter.getItemData().size(); i++) {
            if (commonAdapter.getItemData().get(i).isChoose()) {
                double price = Double.parseDouble(commonAdapter.getItemData().get(i).getPrice());
                int num = commonAdapter.getItemData().get(i).getNumCount();
                totalPrice += (num * price);
            }
        }
        return totalPrice;
    }

    /**
     * Empties the adapter before sending the request, so a reload never appends to old rows. On
     * success each row's count is set from items_num before the rows are appended. On an error
     * code only the message is shown. The total is recomputed in both cases.
     */
    private void initRecyclerData() {
        commonAdapter.clearAll();
        showProgress(null);
        RxRetrofitMannager.createApi(ShopApi.class)
                .shoppingTrolley()
                .compose(ShoppingTrolleyActivity.this.<BaseEntity<PageEntity<ShoppingTrolleyEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<ShoppingTrolleyEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<ShoppingTrolleyEntity>> entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            for (ShoppingTrolleyEntity e : entity.getData().getList()) {
                                e.setNumCount(Integer.parseInt(e.getItems_num()));
                            }
                            commonAdapter.appendAll(entity.getData().getList());
                        } else {
                            showMess(entity.getErrmsg());
                        }
                        notifyChange(false, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Lays the rows out vertically and makes this activity the click handler for the delete and
     * submit buttons.
     */
    @Override
    protected void fillData() {
        ((ActivityShoppingTrolleyBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((ActivityShoppingTrolleyBinding) binding).recyclerView.setAdapter(commonAdapter);
        binding.setOnclick(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_delete:
                delete();
                break;
            case R.id.bt_submit:
                order();
                break;
            default:
        }
    }

    /**
     * Collects the ticked rows and passes them to WriteOrderActivity as the parcelable "goods"
     * array under ORDER. If nothing is ticked it shows a message and does not leave the screen.
     */
    private void order() {
        ArrayList<ShoppingTrolleyEntity> list = new ArrayList<>();
        for (int i = 0; i < commonAdapter.getItemData().size(); i++) {
            if (commonAdapter.getItemData().get(i).isChoose()) {
                list.add(commonAdapter.getItemData().get(i));
            }
        }
        if (list.size() == 0) {
            showMess("请选择结算物品");
        } else {
            JumpUtil.startForResult(this, WriteOrderActivity.class, ORDER, BundleUtil.putParcelableArray("goods", list));
        }
    }

    /**
     * Only result code 1 for ORDER reloads the cart. Any other result, including the cancel code
     * from a back press, leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER && resultCode == 1) {
            initRecyclerData();
        }
    }

    /**
     * Sends the entity ids (getId, not items_id) of the ticked rows, and sends an empty list if
     * none are ticked. The reload runs in onComplete and onError rather than in onResult, so the
     * list refreshes whatever errcode the server returns.
     */
    private void delete() {
        showProgress(null);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < commonAdapter.getItemData().size(); i++) {
            if (commonAdapter.getItemData().get(i).isChoose()) {
                list.add(commonAdapter.getItemData().get(i).getId());
            }
        }
        RxRetrofitMannager.createApi(ShopApi.class)
                .delete(list)
                .compose(ShoppingTrolleyActivity.this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            showMess(entity.getErrmsg());
                        } else {
                            showMess(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                        showMess(ex.getMessage());
                        hideProgress();
                        // Reloads on failure too. The notifyChange after it recomputes the total
                        // at once, without waiting for the reload's result.
                        initRecyclerData();
                        notifyChange(false, null);

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        initRecyclerData();
                    }
                });
    }
}
