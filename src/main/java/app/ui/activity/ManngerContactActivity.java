/*
 * Lists the user's contacts and lets them be added or deleted. initData builds a CommonAdapter
 * whose rows open a confirm popup from their delete button, then loads the list, and fillData
 * attaches the adapter to the RecyclerView. A delete goes to the server and reloads the list on
 * success. Returning from AddContactActivity with either of its request codes reloads the list as
 * well.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.model.api.SystemApi;
import app.model.data.ContactEntity;
import app.ui.viewholder.CommonHolder;
import app.ui.widget.ShowWindow;
import app.util.widget.RecyclerViewUtil;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityManngerContactBinding;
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

public class ManngerContactActivity extends BaseActivity<ActivityManngerContactBinding> implements View.OnClickListener {

    /**
     * Created in initData and attached in fillData, so fillData relies on initData having run
     * first.
     */
    private CommonAdapter<ContactEntity, CommonHolder> commonAdapter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mannger_contact;
    }

    @Override
    protected void initUI() {
        initTitle("联系人管理");
        // Clicks bound in the layout come to onClick below, which handles bt_add.
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        // Each row uses item_mannger_contact; its holder handles bt_delete clicks, and other ids
        // only get the base onClick.
        commonAdapter = new CommonAdapter<ContactEntity, CommonHolder>(getActivity()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_mannger_contact;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ContactEntity, CommonHolder>(binding) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        switch (v.getId()) {
                            case R.id.bt_delete:
                                // Deletion needs a confirm in the popup, and cancel does nothing;
                                // item is the contact bound to this row, and its id is passed to
                                // delete.
                                ShowWindow.create(getActivity()).content("确认删除？", null).buttons("确认", "取消").callback(new ShowWindow.CallBack() {
                                    @Override
                                    public void submit() {
                                        ManngerContactActivity.this.delete(item.getId());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).build().showCenter(getView());
                        }
                    }
                };
            }
        };
        initRecyclerData();
    }

    private void initRecyclerData() {
        // The progress indicator is hidden in onComplete or in onError, whichever ends the stream.
        showProgress(null);
        // contactList(0) fetches the list; the request is dropped when the activity is destroyed,
        // and the result is handled on the main thread.
        RxRetrofitMannager.createApi(SystemApi.class)
                .contactList(0)
                .compose(this.<BaseEntity<PageEntity<ContactEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<ContactEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity<PageEntity<ContactEntity>> entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // Clearing first makes each reload replace the rows rather than append
                            // a second copy, for example after a delete.
                            commonAdapter.clearAll();
                            commonAdapter.appendAll(entity.getData().getList());
                        } else {
                            // A non-success errcode keeps the current rows and shows the server
                            // message.
                            showMess(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showMess(ex.getMessage());
                    }
                });
    }

    /**
     * Called only after the user confirms in a row's popup.
     */
    private void delete(String id) {
        RxRetrofitMannager.createApi(SystemApi.class)
                .contactDelete(id)
                .compose(this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // A successful delete reloads the list. The server message is
                            // shown on success and on failure.
                            initRecyclerData();
                        }
                        showMess(data.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request leaves the list unchanged and shows the error text.
                        showMess(ex.getMessage());
                    }
                });
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedLinearMannger(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                // NEW_ONE is used as both the request code and the "code" extra. onActivityResult
                // reloads on it.
                JumpUtil.startForResult(this, AddContactActivity.class, AddContactActivity.NEW_ONE, BundleUtil.putIntValue("code", AddContactActivity.NEW_ONE));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新建或添加联系人返回后刷新列表
        if (requestCode == AddContactActivity.NEW_ONE) {
            initRecyclerData();
        } else if (requestCode == AddContactActivity.UPDATE) {
            initRecyclerData();
        }
    }
}
