package app.ui.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.FenceEntity;
import app.ui.activity.heartwork.EditFenceActivity;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ItemFenceBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.widget.XButton;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.ToastUtil;

/**
 * Row of the fence list. Its on/off switch reports to turn(check) and its navigation button to
 * onCheckChange(check, button), both shown from the fence's status and nav_status ("1" = on).
 * Edit opens the fence in EditFenceActivity; delete asks first, deletes it on the server and
 * drops the row.
 */
public class FenceHolder extends CommonHolder<FenceEntity.FenceListEntity, FenceHolder> implements XButton.XButtonCheckChangeListener {
    /**
     * Any code other than EditFenceActivity.NEW_ONE opens the editor on an existing fence.
     */
    private static final int EDIT = 29;

    public FenceHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void fillView() {
        super.fillView();
        final ItemFenceBinding itemBinding = (ItemFenceBinding) binding;
        // States are set without callbacks, so showing a row reports nothing.
        itemBinding.btSwitch.setHaveChecked("1".equals(item.getStatus()), false);
        itemBinding.btSetLocation.setHaveChecked("1".equals(item.getNav_status()), false);
        itemBinding.btSwitch.setOnCheckListner(new XButton.XButtonCheckChangeListener() {
            @Override
            public void onCheckChange(boolean check, XButton holder) {
                turn(check);
            }
        });
        itemBinding.btSetLocation.setOnCheckListner(this);
    }

    /**
     * The navigation button was toggled.
     */
    @Override
    public void onCheckChange(boolean check, XButton xButton) {
    }

    /**
     * The on/off switch was toggled.
     */
    public void turn(boolean check) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_edit:
                JumpUtil.overlay(context, EditFenceActivity.class,
                        BundleUtil.putStringValue("id", item.getId(), BundleUtil.putIntValue("code", EDIT)));
                break;
            case R.id.bt_delete:
                final FenceEntity.FenceListEntity fence = item;
                ShowWindow.create(context)
                        .content("确认删除？", null)
                        .buttons("确认", "取消")
                        .callback(new ShowWindow.CallBack() {
                            @Override
                            public void submit() {
                                deleteFence(fence);
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build()
                        .showCenter(v);
                break;
            case R.id.tv_set_location:
                // The label beside the navigation button toggles it as a tap on the button would.
                ((ItemFenceBinding) binding).btSetLocation.performClick();
                break;
        }
    }

    private void deleteFence(final FenceEntity.FenceListEntity fence) {
        RxRetrofitMannager.createApi(HeartWorkApi.class).delete(fence.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS && getAdapter() != null) {
                            int index = getAdapter().getItemData().indexOf(fence);
                            if (index >= 0) {
                                getAdapter().delete(index);
                            }
                        }
                        ToastUtil.showShort(context, data.getErrmsg());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtil.showShort(context, ex.getMessage());
                    }
                });
    }
}
