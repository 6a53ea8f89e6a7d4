/*
 * Shows one record type, chosen by the int extra "code", as three tabbed SevenDaysRecordFragment
 * pages covering 7 days, 30 days and all records. initUI reads the code and picks the title.
 * initData builds the fragments with that code, so the code must already be read when initData
 * runs. fillData then wires the fragments into the pager and the tab strip.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;

import app.ui.fragment.SevenDaysRecordFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityIntelligenceRecordsBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;

public class IntelligenceRecordsActivity extends BaseActivity<ActivityIntelligenceRecordsBinding>{

    private ArrayList<Fragment> fragments = new ArrayList();
    private ArrayList<String> tabs = new ArrayList();
    /**
     * Day spans handed to each fragment; 0 is the value used for the all-records tab.
     */
    private final int ALL_DAYS = 0,SEVEN_DAYS = 7,MONTH_DAYS = 30;
    private int code;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_intelligence_records;
    }

    @Override
    protected void initUI() {
        code = getIntent().getExtras().getInt("code");
        String title = "";
        // A code other than 19, 20 or 21 leaves the title empty, though the fragments below are
        // still built with that same code.
        switch (code) {
            case 19:
                title = "血压记录列表";
                break;
            case 20:
                title = "血糖记录列表";
                break;
            case 21:
                title = "血脂记录列表";
                break;
        }
        initTitle(title);
    }

    @Override
    protected void initData() {
        fragments.add(SevenDaysRecordFragment.getInstance(code, SEVEN_DAYS));
        fragments.add(SevenDaysRecordFragment.getInstance(code, MONTH_DAYS));
        fragments.add(SevenDaysRecordFragment.getInstance(code, ALL_DAYS));
        tabs.add("7天");
        tabs.add("30天");
        tabs.add("全部");
    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), fragments, tabs));
        binding.tab.setViewPager(binding.pager);

    }
}
