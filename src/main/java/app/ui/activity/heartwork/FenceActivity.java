/*
 * Lists the user's geofences and sends per-row actions to the server. initData builds the adapter,
 * whose row holders forward a check change to setNavtion and a toggle to turn; fillData attaches
 * that adapter to the recycler view. initFenceData reloads the list at init, on every onResume so
 * that changes saved in EditFenceActivity appear on return, and after a successful setNavtion. The
 * add button opens EditFenceActivity in create mode.
 */
package app.ui.activity.heartwork;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.FenceEntity;
import app.ui.viewholder.FenceHolder;
import app.util.widget.RecyclerViewUtil;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityFenceBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class FenceActivity extends BaseActivity<ActivityFenceBinding> implements View.OnClickListener {
    /**
     * Holds the list rows; initFenceData replaces its contents on every reload.
     */
    private CommonAdapter<FenceEntity.FenceListEntity, FenceHolder> commonAdapter;


    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fence;
    }

    @Override
    protected void initUI() {
        initTitle("智能围栏列表");
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<FenceEntity.FenceListEntity, FenceHolder>(getActivity()) {

            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_fence;
            }

            @Override
            public FenceHolder holderInstance(ViewDataBinding binding, int viewType) {
                // Each holder is an anonymous FenceHolder subclass so that its callbacks can reach
                // this activity's request methods, using the id of the row's item.
                return new FenceHolder(binding) {
                    @Override
                    public void onCheckChange(boolean check, XButton xButton) {
                        // The super call runs FenceHolder's own handling first; then the row's id
                        // goes to setNavtion.
                        super.onCheckChange(check, xButton);
                        setNavtion(item.getId());
                    }

                    @Override
                    public void turn(boolean check) {
                        super.turn(check);
                        // FenceActivity.this picks the activity's turn(boolean, String) rather
                        // than the holder's own turn(boolean), which would otherwise shadow it.
                        FenceActivity.this.turn(check,item.getId());

                    }
                };
            }
        };
        initFenceData();
    }

    /**
     * Sends only the row id to swtich. Success is silent and does not reload the list, while a
     * failure code shows the server message.
     */
    private void turn(boolean check, String id) {
        RxRetrofitMannager.createApi(HeartWorkApi.class).swtich(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() != AppConfig.REQUEST_SUCCESS) {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen; EditFenceActivity finishes after a successful
        // save or delete, so its changes show up here.
        initFenceData();
    }

    private void setNavtion(String id) {
        RxRetrofitMannager.createApi(HeartWorkApi.class).setNavtion(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // A successful setNavtion reloads the whole list so that every row
                            // shows the server's state after the change.
                            initFenceData();
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    private void initFenceData() {
        RxRetrofitMannager.createApi(HeartWorkApi.class).fencelist()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<FenceEntity>>() {
                    @Override
                    public void onResult(BaseEntity<FenceEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // Clearing before appending replaces the rows instead of adding to
                            // them, so repeated reloads from onResume and setNavtion do not
                            // duplicate entries.
                            commonAdapter.clearAll();
                            commonAdapter.appendAll(data.getData().getList());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedLinearMannger(getContext()));
        // Nested scrolling is turned off, so the recycler view does not take part in nested scroll
        // handling.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                // Only the code NEW_ONE is passed and no id, which puts EditFenceActivity in
                // create mode with the delete button hidden.
                JumpUtil.overlay(getActivity(), EditFenceActivity.class, BundleUtil.putIntValue("code", EditFenceActivity.NEW_ONE));

                break;
        }
    }

}
