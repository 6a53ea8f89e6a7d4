/*
 * Hosts a tabbed pager that currently holds a single feedback tab. initData fills the fragment and
 * tab-title lists in matching order, and fillData builds the adapter from them, so the lists must
 * be filled before fillData runs. The floating button's click case is present but does nothing.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import app.ui.fragment.FeedbackFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHelpAndFeedbackBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;

public class HelpAndFeedbackActivity extends BaseActivity<ActivityHelpAndFeedbackBinding> implements View.OnClickListener {

    private MyFragmentPageAdapterWithTabs adapter;
    /**
     * Pages and tab titles are matched by index, so both lists must grow together.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();


    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initUI() {
        initTitle("意见反馈");
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        list.add(new FeedbackFragment());

        tabs.add("意见反馈");
    }

    @Override
    protected void fillData() {
        adapter = new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), list, tabs);
        // The tab strip is attached after the adapter is set, so it can read the page titles.
        binding.pager.setAdapter(adapter);
        binding.tab.setViewPager(binding.pager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flaoting_action_button:

                // Clicking the floating button is accepted but performs no action.
                break;
            default:
                break;
        }
    }
}
