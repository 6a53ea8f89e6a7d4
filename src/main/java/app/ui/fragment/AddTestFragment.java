/*
 * Lets the user record one test result of the kind given by the "code" argument (FOB or HP) by
 * picking one of three result buttons, then shows advice for that pick and saves it with a date.
 * onClick sends each result button to choose. It sends the date label to a day picker, whose pick
 * returns through onTimeSelect, and the submit button to a confirmation dialog before submit.
 * choose keeps the pick in checkIndex (0, 1 or 2, and -1 for none); checkResult and submit send
 * that index plus one as the status. A saved positive result offers sendResult through a dialog.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.model.api.MedicalApi;
import app.model.data.IDEntity;
import app.model.data.TestResultEntity;
import app.ui.activity.CheckRecordsActivity;
import app.ui.widget.ShowWindow;
import app.util.PickerUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentAddTestRecordBinding;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.MyTimeUtil;

/**
 * getInstance must be used to create this fragment, because initUI reads the "code" argument
 * without checking that arguments exist.
 */
public class AddTestFragment extends BaseFragment<FragmentAddTestRecordBinding> implements TimePickerView.OnTimeSelectListener, View.OnClickListener {
    /**
     * These codes are read from the arguments and sent to the server as the test type; any value
     * other than HP gets the FOB layout.
     */
    public static final int FOB = 1;
    public static final int HP = 2;
    public static final String FOB_TITLE = "FOB便隐血";
    public static final String HP_TITLE = "H.P胃幽门螺旋杆菌";

    /**
     * Button backgrounds: index 0 is for unselected buttons and index 1 is for the selected result
     * button.
     */
    int[] backs = {R.drawable.btn_white_normal, R.drawable.btn_blue_checked};

    public static AddTestFragment getInstance(int code) {
        AddTestFragment fragment = new AddTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the result buttons in the order yang, yin, invalid, so a list index equals checkIndex;
     * initData fills it.
     */
    List<LinearLayout> list;
    /**
     * Stays -1 until the first pick; submit refuses to save while it is still -1.
     */
    int checkIndex = -1;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_add_test_record;
    }

    @Override
    protected void initUI() {
        code = getArguments().getInt("code");

        // HP swaps in its own result images. Both kinds inflate an explanatory view into
        // frameContent, which choose hides on the first pick.
        if (code == HP) {
            binding.ivYang.setImageResource(R.drawable.hp_yang);
            binding.ivYin.setImageResource(R.drawable.hp_yin);
            binding.ivInvaild.setImageResource(R.drawable.hp_invaild);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.hp_show_view, null);
            binding.frameContent.addView(view);
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fob_show_view, null);
            binding.frameContent.addView(view);
        }
        // Starts with today's date; submit sends this label's text as the test date.
        binding.tvTime.setText(MyTimeUtil.getCurrentTimeWithDay());
        binding.tvResult.setText("");
        binding.tvShow.setText("建议");
        binding.setOnclick(this);
    }

    /**
     * Caches advice per status at index status - 1; an empty or null slot is fetched again on the
     * next pick.
     */
    private String[] result = new String[3];
    private String[] show = {"阳性建议", "阴性建议", "无效建议"};
    private int code;

    /**
     * Example: tapping bt_yin after bt_yang resets button 0 to backs[0], sets checkIndex to 1,
     * highlights button 1, calls checkResult(2) and shows show[1]. Tapping bt_invaild next sets
     * checkIndex to 2, which hides the submit button.
     */
    private void choose(View view) {
        if (checkIndex != -1)
            list.get(checkIndex).setBackgroundResource(backs[0]);
        // Only the first pick changes visibility; once frameContent is GONE, later taps skip this
        // block.
        if (binding.frameContent.getVisibility() != View.GONE) {
            binding.frameContent.setVisibility(View.GONE);
            binding.viewResult.setVisibility(View.VISIBLE);
            binding.tvResult.setVisibility(View.VISIBLE);
        }
        switch (view.getId()) {
            case R.id.bt_yang:
                checkIndex = 0;
                break;
            case R.id.bt_yin:
                checkIndex = 1;
                break;
            case R.id.bt_invaild:
                checkIndex = 2;
                break;
        }
        list.get(checkIndex).setBackgroundResource(backs[1]);
        checkResult(checkIndex + 1);
        binding.tvShow.setText(show[checkIndex]);
        binding.btSubmit.setVisibility(checkIndex == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes a status from 1 to 3. It shows the cached advice when the slot is filled, otherwise it
     * requests it with detectionResult for this code.
     */
    private void checkResult(int status) {
        if (TextUtils.isEmpty(result[status - 1])) {
            RxRetrofitMannager.createApi(MedicalApi.class)
                    .detectionResult(status, code)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                    // after observeOn, so that an answer already queued is dropped at destroy
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new XObserver<BaseEntity<TestResultEntity>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onResult(BaseEntity<TestResultEntity> data) {
                            if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                                // The reply is cached even if the user has since picked another
                                // button. It is written to the screen only when its status is
                                // still selected, so a late reply cannot overwrite newer advice.
                                result[status - 1] = data.getData().getAdvise();
                                if (checkIndex == status - 1)
                                    binding.tvResult.setText(result[status - 1] == null ? "" : result[status - 1]);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            Log.e(TAG, "onError: " + ex.getMessage());
                            // Errors are shown only for the current pick; the slot stays empty, so
                            // picking this status again retries.
                            if (checkIndex == status - 1) {
                                binding.tvResult.setText("");
                                showMess(ex.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else
            binding.tvResult.setText(result[status - 1]);

    }

    /**
     * Saves the pick as status checkIndex + 1, together with the code and the date label's text.
     */
    private void submit() {
        // Progress is shown before the check, so the early return below must hide it again.
        showProgress(null);
        if (checkIndex == -1) {
            showMess("请先选择检测结果");
            hideProgress();
            return;
        }
        RxRetrofitMannager.createApi(MedicalApi.class)
                .detectionCreate(checkIndex + 1, code, binding.tvTime.getText().toString())
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                // after observeOn, so that an answer already queued is dropped at destroy
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new XObserver<BaseEntity<IDEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity<IDEntity> data) {
                        // On success a positive pick goes to the dialog, and any other pick opens
                        // the records screen for this code. A failure reply only shows the server
                        // message, and the user stays on the form.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            showMess(data.getErrmsg());
                            // A positive result is first offered to the doctor.
                            if (checkIndex == 0)
                                openWindow(data.getData().getId());
                            else
                                JumpUtil.overlay(getContext(), CheckRecordsActivity.class, BundleUtil.putIntValue("code", code));
                        } else
                            showMess(data.getErrmsg());
                    }

                    // Whichever of onError or onComplete ends the request hides the progress.
                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Asks whether to send the saved positive record to a doctor, using the id returned by
     * detectionCreate. Declining leaves the user on this screen.
     */
    private void openWindow(long id) {
        ShowWindow.create(getContext())
                .content("保存成功", "您好您的检测结果是阳性，是否发送检测结果给医生?")
                .buttons("发送给医生", "暂不")
                .callback(new ShowWindow.CallBack() {
                    @Override
                    public void submit() {
                        sendResult(id);
                    }

                    @Override
                    public void cancel() {

                    }
                }).build()
                .showCenter(getView());
    }

    /**
     * Sends the saved record by id. On success it closes the host activity; the server message is
     * shown in both outcomes.
     */
    private void sendResult(long id) {
        RxRetrofitMannager.createApi(MedicalApi.class)
                .detectionSend(id)
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                // after observeOn, so that an answer already queued is dropped at destroy
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS)
                            getActivity().finish();
                        showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    protected void initData() {
        // Must be filled before any tap, because choose indexes this list by checkIndex.
        list = new ArrayList<>();

        list.add(binding.btYang);
        list.add(binding.btYin);
        list.add(binding.btInvaild);

    }

    @Override
    protected void fillData() {

        list.get(0).setClickable(true);

    }

    //    检测日期
    private Date date;

    /**
     * Keeps the picked date so the next picker opens on it; only the label's text is submitted.
     */
    @Override
    public void onTimeSelect(Date date, View view) {
        this.date = date;
        binding.tvTime.setText(MyTimeUtil.getTimeWithDay(date));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_yang:
            case R.id.bt_yin:
            case R.id.bt_invaild:
                choose(view);
                break;
            case R.id.tv_time:
                // date stays null until the first pick and is passed as the picker's starting day.
                PickerUtil.pickDay(getContext(), this, PickerUtil.getCalender(date));
                break;
            case R.id.bt_submit:
                // Saving goes through a confirmation dialog; only its confirm button calls submit.
                ShowWindow.create(getContext())
                        .buttons("确认", "取消")
                        .content("确定保存？", null)
                        .callback(new ShowWindow.CallBack() {
                            @Override
                            public void submit() {
                                AddTestFragment.this.submit();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).build().showCenter(getView());
                break;
        }
    }


}
