/*
 * Tile menu with no data of its own: initUI binds the click handler, and onClick opens one
 * activity per tile through JumpUtil.overlay. Only the drug-use reminder tile passes an argument,
 * and view ids outside the six cases do nothing.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.activity.GoddsDetailActivity;
import app.ui.activity.HealthyDocumentsActivity;
import app.ui.activity.HomeCheckActivity;
import app.ui.activity.IntelligenceActivity;
import app.ui.activity.ThreeHighManageActivity;
import app.ui.activity.heartwork.HeartWorkActivity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentMannagerBinding;

import obnovel.ui.activity.BaseFragment;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class MannagerFragment extends BaseFragment<FragmentMannagerBinding> implements View.OnClickListener {
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mannager;
    }

    @Override
    protected void initUI() {
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_case_management:
                JumpUtil.overlay(getContext(), HealthyDocumentsActivity.class);
                break;
            case R.id.tv_drug_use_reminding:
                // The "id" extra is passed as the string "62", not as a number, through
                // BundleUtil.putStringValue.
                JumpUtil.overlay(getContext(), GoddsDetailActivity.class, BundleUtil.putStringValue("id", "62"));
                break;
            case R.id.tv_chronic_machine:
                JumpUtil.overlay(getContext(), IntelligenceActivity.class);
                break;
            case R.id.tv_three_high:
                JumpUtil.overlay(getContext(), ThreeHighManageActivity.class);
                break;
            case R.id.tv_intellgence_watch:
                JumpUtil.overlay(getContext(), HeartWorkActivity.class);
                break;
            case R.id.tv_homecheck:
                JumpUtil.overlay(getContext(), HomeCheckActivity.class);
                break;
        }
    }
}
