/*
 * Ranking screen with four XButton tabs, each tied to a ToplistFragment created with its own
 * number argument. initData subscribes the buttons to one XButtonObsever and builds the fragment
 * list, and fillData adds the fragment at lastTag. When another button is chosen,
 * onOneModeCheckChanged hides the current fragment and then shows or first adds the chosen one,
 * tagging it "tab" plus its index. The title button opens the ranking rules in WebActivity.
 */
package app.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import app.ui.activity.base.WebActivity;
import app.ui.fragment.ToplistFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityTopListBinding;

import java.util.ArrayList;
import java.util.List;

import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.ui.widget.XButtonObsever;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class TopListActivity extends BaseActivity<ActivityTopListBinding> implements XButtonObsever.OnSingleModeCheckChangLisener {

    private XButtonObsever obsever;
    /**
     * Index into fragments of the fragment now visible; it starts at 0, the first in the list.
     */
    private int lastTag = 0;
    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_top_list;
    }

    @Override
    protected void initUI() {
        initTitle("医生英雄榜","排行规则");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The rules page is a fixed path under AppConfig.getBaseUrl, shown with the title "排行规则".
        JumpUtil.overlay(getContext(), WebActivity.class,
                BundleUtil.putStringValue("url", AppConfig.getBaseUrl() + "weixin/html/rank_rule.html",
                        BundleUtil.putStringValue("title", "排行规则")));
    }

    @Override
    protected void initData() {
        obsever = new XButtonObsever();
        obsever.subscribe(binding.xbYesterday);
        obsever.subscribe(binding.xbMonth);
        obsever.subscribe(binding.xbWeek);
        obsever.subscribe(binding.xbAll);

        obsever.setOneModeListener(this);
        // Order matters: a button's getXTag value is used as the index into this list, so the tags
        // must run from 0 to 3 in matching order.
        fragments = new ArrayList<>();
        fragments.add(ToplistFragment.newInstance(1));
        fragments.add(ToplistFragment.newInstance(1*30));
        fragments.add(ToplistFragment.newInstance(1*7));
        fragments.add(ToplistFragment.newInstance(77));
    }

    /**
     * Filled in initData and read by fillData, so initData must run first or the list is still
     * null.
     */
    private List<Fragment> fragments;
    @Override
    protected void fillData() {

        // Only the fragment at lastTag is added up front. The others are added on first selection.
        // Pages restored with a recreated screen are removed, as the new list replaces them.
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment old = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (old != null) {
                tr.remove(old);
            }
        }
        // Now, so that restored pages go before they start loading.
        tr.add(binding.frameContent.getId(), fragments.get(lastTag), "tab" + lastTag)
                .commitNow();
    }

    @Override
    public void onOneModeCheckChanged(XButton button) {
        // Fragments already added are only shown. Others are added under "tab" plus their index,
        // the same tag fillData looks up, and in both cases the previous fragment is hidden.
        if (fragments.get(button.getXTag()).isAdded()){
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments.get(lastTag))
                    .show(fragments.get(button.getXTag()))
                    .commit();
        }else {
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments.get(lastTag))                       //将上一个显示的Fragment隐藏
                    .add(binding.frameContent.getId(), fragments.get(button.getXTag()), "tab" + button.getXTag())      //添加将要显示的Fragment
                    .commit();
        }
        lastTag = button.getXTag();
    }
}
