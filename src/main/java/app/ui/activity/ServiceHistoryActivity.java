/*
 * Shows past services in four tabs, one ServiceListFragment each, filtered by service type: all
 * (-1), type 4, type 2 and MDT (5). Every keystroke in the search box passes the text to all four
 * fragments, or null when the box is empty, but a search only runs on the visible tab, from the
 * keyboard action or the button. The static MessCallBack.isEnd flag is true from onCreate until
 * onDestroy.
 */
package app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.fragment.ServiceListFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityServiceHistoryBinding;

import custom.MessCallBack;

import java.util.ArrayList;

import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.KeyBoardUtil;

public class ServiceHistoryActivity extends BaseActivity<ActivityServiceHistoryBinding> implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    /**
     * Fragments and tab titles must stay index-aligned for the pager adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();
    private String searchName;
    /**
     * Service-type values passed to each fragment; ALL uses -1.
     */
    private final Integer ALL = -1;
    private final Integer ONE_TO_ONE_PRFOFESSION = 4;
    private final Integer PRFOFESSION_DECODE = 2;
    private final Integer MDT = 5;
    private ServiceListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared static flag set for as long as this screen exists; onDestroy clears it.
        MessCallBack.isEnd = true;
    }

    @Override
    protected void initBeforeBindView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_service_history;
    }


    @Override
    protected void initUI() {
        initTitle("历史服务");
        binding.etSearch.addTextChangedListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        // Each page is built with first argument 2 and its own type value.
        fragments.add(ServiceListFragment.getInstance(2, ALL));
        fragments.add(ServiceListFragment.getInstance(2, ONE_TO_ONE_PRFOFESSION));
        fragments.add(ServiceListFragment.getInstance(2, PRFOFESSION_DECODE));
        fragments.add(ServiceListFragment.getInstance(2, MDT));
        tabs.add("全部");
        tabs.add("专家一对一");
        tabs.add("专家解读");
        tabs.add("MDT");
    }

    @Override
    protected void fillData() {
        binding.pager.setAdapter(new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), fragments, tabs));
        binding.tab.setViewPager(binding.pager);
        // A limit of 4 keeps every page alive, so each fragment keeps the search name it was
        // given.
        binding.pager.setOffscreenPageLimit(4);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The button reads "取消" when the box is empty and "确认" otherwise, yet both labels run the same
     * search.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchName = s.toString();
        if (TextUtils.isEmpty(searchName)) {
            searchName = null;
            binding.tvCancel.setText("取消");
        } else {
            binding.tvCancel.setText("确认");
        }
        // Every fragment gets the text, so switching tabs later and searching uses the same term.
        for (Fragment fragment : fragments) {
            ((ServiceListFragment) fragment).setSearchName(searchName);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        search();
        // Returning true consumes every editor action, whatever its id.
        return true;
    }

    private void search() {
        // Hides the keyboard, then searches only on the page that is showing now.
        KeyBoardUtil.closeKeybord(binding.etSearch, getContext());
        ((ServiceListFragment) fragments.get(binding.pager.getCurrentItem())).search();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                search();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate.
        MessCallBack.isEnd = false;

    }
}
