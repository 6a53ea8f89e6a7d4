/*
 * Shows a grid of offices fetched from MedicalApi, with a fixed 英雄榜 entry placed ahead of the
 * server list. initUI creates the adapter and starts the request, initData attaches the adapter to
 * a five-column grid, and fillData does nothing. Tapping an entry opens TopListActivity,
 * OfficeActivity or OfficeDetailActivity. The last two are started for result with request code 3,
 * and a result of 1 makes the parent MainFragment start its guide.
 */
package app.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import app.model.api.MedicalApi;
import app.model.data.OfficeEntity;
import app.ui.activity.OfficeActivity;
import app.ui.activity.OfficeDetailActivity;
import app.ui.activity.TopListActivity;
import app.ui.viewholder.CommonHolder;
import app.util.widget.GlideShowImageUtils;
import app.util.widget.RecyclerViewUtil;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentOfficeBinding;
import com.welvenor.docteam.databinding.ItemOfficeBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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

public class OfficeFragment extends BaseFragment<FragmentOfficeBinding> {
    private CommonAdapter<OfficeEntity, CommonHolder> commonAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_office;
    }

    @Override
    protected void initUI() {
        commonAdapter = new CommonAdapter<OfficeEntity, CommonHolder>(getContext()) {

            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_office;
            }



            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<OfficeEntity, CommonHolder>(binding) {

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // Entries are told apart by name only, so getName must be non-null. The
                        // two fixed labels route to their own screens, and every other name opens
                        // the detail screen with its id under "id" and its name under "data".
                        if (item.getName().equals("英雄榜"))
                            JumpUtil.overlay(getContext(), TopListActivity.class);
                        else if (item.getName().equals("更多"))
                            JumpUtil.startForResult(OfficeFragment.this, OfficeActivity.class, 3, null);
                        else
                            JumpUtil.startForResult(OfficeFragment.this, OfficeDetailActivity.class, 3, BundleUtil.putStringValue("id", item.getId(), BundleUtil.putStringValue("data", item.getName())));
                    }

                    @Override
                    public void fillView() {
                        super.fillView();
                        ItemOfficeBinding itemBinding = (ItemOfficeBinding) binding;
                        // The same two labels use bundled icons. Server entries have their logo
                        // URL displayed as a circular network image, with circle_white passed to
                        // the helper.
                        if (item.getName().equals("英雄榜")) {
                            itemBinding.iv.setImageResource(R.drawable.icon_office_hero);
                        } else if (item.getName().equals("更多"))
                            itemBinding.iv.setImageResource(R.drawable.icon_office_more);
                        else
                            GlideShowImageUtils.displayCircleNetImage(getContext(), item.getLogo(), itemBinding.iv, R.drawable.circle_white);
                    }
                };
            }
        };

        initRecyclerData();
    }

    private void initRecyclerData() {
        // The request is tied to the fragment's DESTROY event, runs on the io scheduler and
        // delivers results to the main thread, where the adapter is modified.
        RxRetrofitMannager.createApi(MedicalApi.class)
                .officeList(0, 1, null)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<OfficeEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<PageEntity<OfficeEntity>> entity) {
                        // Only a success errcode fills the grid. The 英雄榜 entry is appended first,
                        // so on this path it sits at position 0, ahead of the server data.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            commonAdapter.append(new OfficeEntity("英雄榜"));
                            commonAdapter.appendAll(entity.getData().getList());

                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The progress indicator is hidden when the stream completes.
                        hideProgress();
                    }
                });
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedGridMannger(getContext(), 5));
        binding.recyclerView.setAdapter(commonAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void fillData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches both startForResult calls above. getParentFragment must return a
        // MainFragment, or the cast throws ClassCastException.
        if (requestCode == 3 && resultCode == 1){

            ((MainFragment)getParentFragment()).startGuide(requestCode);
        }
    }
}
