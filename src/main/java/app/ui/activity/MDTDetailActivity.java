/*
 * Shows one consultation's details from the Serializable "data" extra. Its doctors are listed in a
 * RecyclerView, and each row opens that doctor's detail page. A submit button passes all doctor
 * ids to an evaluation screen. initData reads the entity and fills the adapter, fillData attaches
 * the adapter, and submit reads the same entity later.
 */
package app.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.model.data.MDTEntity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMdtdetailBinding;

import java.util.ArrayList;

import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class MDTDetailActivity extends BaseActivity<ActivityMdtdetailBinding> implements View.OnClickListener {

    public MDTEntity data;
    private CommonAdapter<MDTEntity.ListBean, CommonHolder> commonAdapter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mdtdetail;
    }

    @Override
    protected void initUI() {
        initTitle("会诊详情");
    }

    @Override
    protected void initData() {
        // The extra must be an MDTEntity, because both the cast and every later data.getList()
        // call depend on it.
        data = (MDTEntity) getIntent().getSerializableExtra("data");
        commonAdapter = new CommonAdapter<MDTEntity.ListBean, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_mdt_detail;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<MDTEntity.ListBean, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // The doctor's uid goes under "data" and the fixed int 111 under "code",
                        // the same pair MDTDocsActivity sends to DoctorDetailActivity.
                        JumpUtil.overlay(getContext(), DoctorDetailActivity.class
                                , BundleUtil.putStringValue("data", item.getDoc_uid()
                                        , BundleUtil.putIntValue("code", 111)));
                    }
                };
            }
        };
        commonAdapter.appendAll(data.getList());
    }

    @Override
    protected void fillData() {
        binding.setOnclick(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        ArrayList<String> uids = new ArrayList<>();
        // The uids keep the list order: with doctors A, B and C the evaluation screen gets [A, B,
        // C]. An empty list still sends an empty array list.
        for (int i = 0; i < data.getList().size(); i++) {
            uids.add(data.getList().get(i).getDoc_uid());
        }
        Bundle bundle = new Bundle();
        // cus_uid travels under "id", while the doctor uids travel under "data".
        bundle.putString("id", data.getCus_uid());
        bundle.putStringArrayList("data", uids);
        JumpUtil.overlay(this, EvaluationActivity.class, bundle);
    }

}
