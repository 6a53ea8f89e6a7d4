/*
 * Shows medication reminders on two pages of TodayRemindFragment, today's reminders and the
 * reminder list, in a ViewPager with tabs. The title bar's right action opens
 * RemindMedicationActivity, and a result of 1 from it refreshes both pages.
 */
package app.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.ui.fragment.TodayRemindFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentStatePageWithTabs;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.JumpUtil;

public class ManageMedicineActivity extends BaseActivity<ActivityHealthyDocumentsBinding> {
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> tabs = new ArrayList<String>();
    private String title = "用药管理";
    private String action = "添加";

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_healthy_documents;
    }

    @Override
    protected void initUI() {
        initTitle(title,action);

    }
    @Override
    public void onRightClick() {
        super.onRightClick();
        // Request code 1 is the value onActivityResult checks for.
        JumpUtil.startForResult(instance,RemindMedicationActivity.class,1,null);
    }

    @Override
    protected void initData() {
        // Order matters: onActivityResult casts indexes 0 and 1, and the titles in tabs follow the
        // same order as fragments.
        fragments.add(TodayRemindFragment.getInstance(TodayRemindFragment.REMIDE_DETAIL));
        fragments.add(TodayRemindFragment.getInstance(TodayRemindFragment.MEDICINE_DETAIL));
        tabs.add("今日提醒");
        tabs.add("提醒列表");
    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentStatePageWithTabs(getSupportFragmentManager(),fragments,tabs));
        binding.tab.setViewPager(binding.pager);
        // A limit equal to the page count, here 2, keeps both pages loaded while either one is
        // visible.
        binding.pager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code and result code must be 1; any other result, such as a cancel, leaves
        // the pages unchanged.
        if (requestCode == 1 && resultCode == 1) {

            TodayRemindFragment fragment = (TodayRemindFragment) fragments.get(0);
            fragment.refresh();
            TodayRemindFragment fragment1 = (TodayRemindFragment) fragments.get(1);
            fragment1.refresh();
        }
    }
}
