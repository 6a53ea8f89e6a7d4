/*
 * Shows offices fetched from MedicalApi in a four-column grid so the user can pick one. Tapping an
 * office opens OfficeDetailActivity for a result and passes the office's id and name. When that
 * screen answers with result code 1, this activity returns result code 1 to its own caller and
 * closes. The list is fetched once in initData, and the adapter built there is attached to the
 * grid in fillData.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;

import app.model.api.MedicalApi;
import app.model.data.OfficeEntity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityOfficeBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class OfficeActivity extends BaseActivity<ActivityOfficeBinding>  {
    /**
     * Built in initData and attached in fillData, so fillData depends on initData having run
     * first.
     */
    private CommonAdapter<OfficeEntity, CommonHolder> commonAdapter;
    private String name;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_office;
    }

    @Override
    protected void initUI() {
        initTitle("选择科室");
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<OfficeEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_office_all;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding itemBinding, int viewType) {
                return new CommonHolder<OfficeEntity, CommonHolder>(itemBinding){
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // The 3 matches the requestCode checked in onActivityResult; the name goes
                        // under the key data and the id under id.
                        JumpUtil.startForResult(OfficeActivity.this, OfficeDetailActivity.class, 3, BundleUtil.putStringValue("id", item.getId(), BundleUtil.putStringValue("data", item.getName())));
                    }
                };
            }
        };
        initRecyclerData();
    }

    private void initRecyclerData() {
        // Fetches once with fixed arguments; there is no paging or refresh here, so the grid shows
        // only this one response.
        RxRetrofitMannager.createApi(MedicalApi.class).officeList(0, 2, null)
                .compose(this.<BaseEntity<PageEntity<OfficeEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<OfficeEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onResult(BaseEntity<PageEntity<OfficeEntity>> entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // Clearing before appending makes a repeated call replace the grid
                            // rather than duplicate its entries.
                            commonAdapter.clearAll();
                            commonAdapter.appendAll(entity.getData().getList());
                        } else {
                            // On a non-success code the current grid is kept and only the server
                            // message is shown; transport errors below are only logged.
                            showMess(entity.getErrmsg());
                        }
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


    @Override
    protected void fillData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(commonAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, including the canceled result from a back press on the
        // detail screen, leaves this activity open.
        if (requestCode == 3 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

}
