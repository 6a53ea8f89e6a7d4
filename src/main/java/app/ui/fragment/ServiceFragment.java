/*
 * Hosts the in-progress service list in a child fragment under a toolbar whose left icon opens
 * notices and whose right text opens service history. The fragment listens on the default EventBus
 * from onCreate to onDestroy so that notice events can swap the left icon between its read and
 * unread images.
 */
package app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.data.event.NoticeEvent;
import app.ui.activity.NoticeActivity;
import app.ui.activity.ServiceHistoryActivity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentServiceBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import obnovel.ui.activity.BaseFragment;
import obnovel.utils.app.JumpUtil;

public class ServiceFragment extends BaseFragment<FragmentServiceBinding> implements View.OnClickListener {
    /**
     * Kept as a field because messNumRefresh updates this icon long after initToolBar has run.
     */
    private ImageView mIvBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_service;
    }

    private ServiceListFragment fragment;

    @Override
    protected void initUI() {
        initToolBar();
        // After recreation the child manager may already hold the list fragment, so one is added
        // only when none is found, which avoids stacking a duplicate.
        fragment = (ServiceListFragment) getChildFragmentManager().findFragmentById(R.id.frame);
        if (fragment == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frame, fragment = ServiceListFragment.getInstance(1)).commit();
        }
    }

    private void initToolBar() {
        mIvBack = binding.toolbar.findViewById(R.id.iv_left);
        TextView mTvRight = binding.toolbar.findViewById(R.id.tv_right);
        TextView mTvTitle = binding.toolbar.findViewById(R.id.tv_title);
        ImageView mIvTitle = binding.toolbar.findViewById(R.id.iv_title);
        ImageView mIvRight = binding.toolbar.findViewById(R.id.iv_right);

        mIvTitle.setVisibility(View.GONE);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);

        mIvBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        // The right-hand text reads service history and the title reads in progress, both in the
        // same orange.
        mTvTitle.setTextColor(Color.parseColor("#fb854b"));
        mTvRight.setTextColor(Color.parseColor("#fb854b"));
        mTvRight.setText("历史服务");
        mIvBack.setImageResource(R.drawable.icon_mess_normal);
        mIvRight.setImageResource(R.drawable.icon_service_his);
        mTvTitle.setText("进行中");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    @Subscribe
    public void messNumRefresh(NoticeEvent event) {
        // The checked icon marks that news exists; otherwise the normal one is restored.
        mIvBack.setImageResource(event.isHaveNews() ? R.drawable.icon_mess_checked : R.drawable.icon_mess_normal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                JumpUtil.overlay(getContext(), NoticeActivity.class);
                break;
            // The history text and icon go to the same screen, though only the text is made
            // visible in initToolBar.
            case R.id.tv_right:
            case R.id.iv_right:
                JumpUtil.overlay(getContext(), ServiceHistoryActivity.class);
                break;
        }
    }
}
