/*
 * Hosts one map fragment, created with the argument 999, in the content frame under a fixed title.
 * The activity loads no data of its own, and both data hooks are left empty.
 */
package app.ui.activity.heartwork;

import app.ui.fragment.heartwork.MapFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityGuideMapBinding;

import obnovel.ui.activity.BaseActivity;

public class GuideMapActivity extends BaseActivity<ActivityGuideMapBinding> {

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_guide_map;
    }

    @Override
    protected void initUI() {
        initTitle("定位服务");
        // A map restored with a recreated screen is kept.
        if (getSupportFragmentManager().findFragmentById(binding.frameContent.getId()) == null)
            getSupportFragmentManager().beginTransaction()
                    .add(binding.frameContent.getId(), MapFragment.getInstance(999))
                    .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }
}
