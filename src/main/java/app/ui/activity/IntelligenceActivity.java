/*
 * Shows three tabbed pages, each an IntelligenceFragment created with its own code (19, 20 or 21),
 * under tab labels for blood pressure, blood sugar and blood lipid records. initData fills the
 * fragment list and the label list in matching order. fillData hands both lists to a tabbed pager
 * adapter and links the tab strip to the pager.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;

import app.ui.fragment.IntelligenceFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityIntelligenceBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;

public class IntelligenceActivity extends BaseActivity<ActivityIntelligenceBinding>{

    private IntelligenceActivity instance;
    private  String title = "智能设备";
    private ArrayList<Fragment> list = new ArrayList();
    private ArrayList<String> tabs = new ArrayList();

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_intelligence;
    }

    @Override
    protected void initUI() {
        instance=this;
        initTitle(title);
    }

    @Override
    protected void initData() {
        // Position i of list must line up with position i of tabs, because the adapter pairs
        // fragments and labels by index.
        list.add(IntelligenceFragment.getInstance(19));
        list.add(IntelligenceFragment.getInstance(20));
        list.add(IntelligenceFragment.getInstance(21));
        tabs.add("血压记录");
        tabs.add("血糖记录");
        tabs.add("血脂记录");
    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), list, tabs));
        binding.tab.setViewPager(binding.pager);
    }

}
