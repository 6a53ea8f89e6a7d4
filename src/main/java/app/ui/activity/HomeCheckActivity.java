/*
 * Presents two home-test tabs, each an AddTestFragment created with type 1 or 2, in a pager.
 * initUI fills the fragment and title lists, and fillData then builds the adapter and registers
 * the click handler. The title's right button opens the check records screen for the test on the
 * visible tab. The floating button clears the activity stack and opens the main screen with code
 * 3.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import app.SMApplication;
import app.ui.fragment.AddTestFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHomeCheckBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class HomeCheckActivity extends BaseActivity<ActivityHomeCheckBinding> implements View.OnClickListener {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> tabs = new ArrayList<>();

    /**
     * Never assigned in this class.
     */
    private int code;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home_check;
    }

    @Override
    protected void initUI() {
        initTitle("居家检测", "检测记录");
        // Fragment types 1 and 2 line up with the two tab titles that follow and with the records
        // code chosen in onRightClick.
        fragments.add(AddTestFragment.getInstance(1));
        fragments.add(AddTestFragment.getInstance(2));
        tabs.add("FOB便隐血");
        tabs.add("H.P胃幽门螺旋杆菌");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Page 0 maps to records code 1 and page 1 maps to code 2, so the records screen opens for
        // the test being viewed.
        JumpUtil.overlay(getContext(), CheckRecordsActivity.class, BundleUtil.putIntValue("code", binding.pager.getCurrentItem() == 0 ? 1 : 2));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), fragments, tabs));
        binding.tab.setViewPager(binding.pager);
        binding.setOnclick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flaoting_action_button:
                // Every tracked activity is finished before the main screen is opened, so pressing
                // back afterwards does not return here.
                SMApplication.getInstance().appManager.finishAllActivity();
                JumpUtil.overlay(this, MainActivity.class, BundleUtil.putIntValue("code", 3));
                break;
            default:
                break;
        }
    }
}
