/*
 * Hub screen for three-high management: a calendar fragment in THREEHIGH_RECORD mode placed with
 * blood pressure and blood sugar chart fragments. The add button opens ThreeHighAddActivity. The
 * floating button opens ManageMedicineActivity when MineModel reports isDrug, and otherwise shows
 * a purchase prompt. ThreeHighDetailActivity closes this screen by its class after sending a
 * record in a chat.
 */
package app.ui.activity;

import android.view.View;

import app.SMApplication;
import app.model.model.MineModel;
import app.ui.fragment.CalendarFragment;
import app.ui.fragment.ChornicChartFragment;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.Activity3highManageBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class ThreeHighManageActivity extends BaseActivity<Activity3highManageBinding> implements View.OnClickListener{


    private CalendarFragment calendarFragment;
    private ChornicChartFragment pressureFragment;
    private ChornicChartFragment sugarFragment;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_3high_manage;
    }

    @Override
    protected void initUI() {
        initTitle("三高管理");
        // The fragments are added once and keep their references. THREEHIGH_RECORD is the same code
        // ThreeHighDetailActivity needs before it loads anything. Fragments restored with a
        // recreated screen are kept instead.
        calendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentById(R.id.frame_calendar);
        // The chart fragments were added in the same transaction as the calendar, so a restored
        // calendar lets them be looked up by container rather than created again.
        if (calendarFragment != null) {
            pressureFragment = (ChornicChartFragment) getSupportFragmentManager().findFragmentById(R.id.frame_bloodpressure);
            sugarFragment = (ChornicChartFragment) getSupportFragmentManager().findFragmentById(R.id.frame_bloddsugar);
            return;
        }
        // The references are taken from the newInstance calls, because commit attaches the
        // fragments later.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_calendar, calendarFragment = CalendarFragment.newInstance(CalendarFragment.THREEHIGH_RECORD))
                .add(R.id.frame_bloodpressure, pressureFragment = ChornicChartFragment.newInstance(ChornicChartFragment.BLOOD_PRESSURE))
                .add(R.id.frame_bloddsugar, sugarFragment = ChornicChartFragment.newInstance(ChornicChartFragment.BLOOD_SUGAR))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {
        binding.setOnclick(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                JumpUtil.overlay(this, ThreeHighAddActivity.class);
                break;
            case R.id.flaoting_action_button:
                // isDrug decides between opening the medicine screen and showing the purchase
                // prompt.
                if(MineModel.getInstance().isDrug()){
                    JumpUtil.overlay(getContext(), ManageMedicineActivity.class);
                }else{
                    ShowWindow.create(getContext())
                            .content("是否要购买？", "用药提醒为付费功能，需要购买服务才能使用")
                            .callback(new ShowWindow.CallBack() {
                                // Only the "去购买" button leads here; "算了吧" calls cancel, which does
                                // nothing.
                                @Override
                                public void submit() {
                                    // 结束所有的Activity
                                    SMApplication.getInstance().appManager.finishAllActivity();
                                    // 打开主页
                                    JumpUtil.overlay(ThreeHighManageActivity.this.getContext(), MainActivity.class, BundleUtil.putIntValue("code", 3));
                                }

                                @Override
                                public void cancel() {
                                }
                            })
                            .buttons("去购买","算了吧")
                            .build()
                            .showCenter(getView());
                }
                break;
        }
    }
}
