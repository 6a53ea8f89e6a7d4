/*
 * Hosts an order screen with a tabbed pager of four OrderFragment pages, created with arguments 1
 * to 4 and matched by index to four tab titles.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;

import app.ui.fragment.OrderFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityOrderBinding;

import java.util.ArrayList;

import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;

public class OrderActivity extends BaseActivity<ActivityOrderBinding> {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order;
    }

    @Override
    protected void initUI() {
        initTitle("订单中心");
        // The pager adapter pairs fragments and titles by position, so both lists must keep the
        // same length and order.
        fragments.add(OrderFragment.newInstance(1));
        fragments.add(OrderFragment.newInstance(2));
        fragments.add(OrderFragment.newInstance(3));
        fragments.add(OrderFragment.newInstance(4));

        tabs.add("全部");
        tabs.add("待付款");
        tabs.add("待发货");
        tabs.add("待收货");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), fragments, tabs));
        binding.tab.setViewPager(binding.pager);
    }
}
