/*
 * Hosts a four-page health record screen. initUI builds parallel fragment and tab-title lists, and
 * fillData wires them into a pager with a tab strip, then opens the page given by the "code"
 * extra. The page listener shows an "添加" title action on pages 1 and 3, and that action opens
 * HealthyDocumentsAddActivity with a document_type chosen by the current page.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.ui.fragment.DocumentsFragment;
import app.ui.fragment.PersonalInfoFragment;
import app.ui.fragment.TestReportFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentStatePageWithTabs;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.FastBundle;
import obnovel.utils.app.JumpUtil;

public class HealthyDocumentsActivity extends BaseActivity<ActivityHealthyDocumentsBinding>
        implements ViewPager.OnPageChangeListener {
    /**
     * Page indexes a caller can pass as the "code" extra: 1 is the check-report tab and 2 the
     * prescription tab.
     */
    public final static int CHECK_REPORT = 1;
    public final static int PRESCRIPTION = 2;

    /**
     * Kept in the same order as tabs, so index i of each list forms one page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();
    private String title = "健康档案";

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
        initTitle(title);
        fragments.add(new PersonalInfoFragment());
        fragments.add(new TestReportFragment());
        // These two DocumentsFragment pages differ only in the argument 4 or 5 given to
        // newInstance.
        fragments.add(DocumentsFragment.newInstance(4));
        fragments.add(DocumentsFragment.newInstance(5));

        tabs.add("个人资料");
        tabs.add("检查报告");
        tabs.add("电子处方");
        tabs.add("体检档案");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentStatePageWithTabs(getSupportFragmentManager(), fragments, tabs));
        binding.tab.setViewPager(binding.pager);
        // The limit equals the page count, so all four pages stay created while swiping.
        binding.pager.setOffscreenPageLimit(fragments.size());
        // Registered before setCurrentItem, so moving to the requested page also runs
        // onPageSelected and sets the matching title.
        binding.pager.addOnPageChangeListener(this);
        // Missing extras throw inside the try and are ignored, leaving the pager on page 0.
        try {
            binding.pager.setCurrentItem(getIntent().getExtras().getInt("code"));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the check-report and physical-exam pages offer the add action.
        if (position == 1 || position == 3) {
            initTitle(title, "添加");
        } else {
            initTitle(title);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Page 1 opens the add screen with document_type 0; any other page, page 3 being the other
        // one that shows the action, uses 1.
        if (binding.pager.getCurrentItem() == 1) {
            JumpUtil.overlay(this, HealthyDocumentsAddActivity.class,
                    new FastBundle().putInt("document_type", 0));
        } else {
            JumpUtil.overlay(this, HealthyDocumentsAddActivity.class,
                    new FastBundle().putInt("document_type", 1));
        }
    }
}
