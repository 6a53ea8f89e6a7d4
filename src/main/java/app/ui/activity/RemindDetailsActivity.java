/*
 * Shows one medication reminder and lets the user delete it, mark it done or cancelled, or open
 * RemindMedicationActivity to edit it. The "code" extra picks both the mode and the request
 * arguments: code 0, or an active chat (IMCache.inChat), gives a read-only view, and any other
 * code enables delete and the edit action. initData fetches the reminder, and fillView fills the
 * form and lays out its time labels through addTime. Every successful change, and a result of 1
 * from the editor, reports result 1 to the caller and finishes.
 */
package app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.api.MedicalApi;
import app.model.data.DrugDetailEntity;
import app.model.data.DrugTaskEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityRemindDetailsBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class RemindDetailsActivity extends BaseActivity<ActivityRemindDetailsBinding> implements View.OnClickListener{
    private String title = "提醒详情";
    private String action = "编辑";
    private long id;
    /**
     * Defaults to 0 when the extra is absent; 0 selects the read-only layout, and 1 sends id as
     * the second argument of drugDetail.
     */
    private int code;
    private RemindDetailsActivity instance;
    private boolean canTouch;
    /**
     * Time labels in the order they were added; its size decides row breaks in addTime, so it must
     * be created before the first call.
     */
    List<TextView> times;
    /**
     * Null until the detail request succeeds; onRightClick passes this value to the editor.
     */
    private DrugDetailEntity data ;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_remind_details;
    }

    @Override
    protected void initUI() {

        id = getIntent().getExtras().getLong("id");

        code = getIntent().getExtras().getInt("code", 0);
        // An active chat forces read-only mode even when a code is given.
        if (code == 0 || IMCache.inChat  ) {
            initTitle(title);
            binding.btDelete.setVisibility(View.GONE);
            int status = getIntent().getExtras().getInt("status", 0);
            // Status 3 and 4 are the same values the cancel and submit buttons send through
            // complete, and for them both buttons are hidden.
            if (status==3 || status==4){
                binding.btCancel.setVisibility(View.GONE);
                binding.btSubmit.setVisibility(View.GONE);
            }
        } else {
            canTouch = true;
            binding.btDelete.setVisibility(View.VISIBLE);
            initTitle(title, action);
        }

        binding.setOnclick(this);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Repeats the editable-mode test from initUI, so the right-hand action does nothing in
        // read-only mode even if the base class shows it.
        if (code != 0 && !IMCache.inChat  ) {
            // Request code 1 is matched in onActivityResult.
            JumpUtil.startForResult(this , RemindMedicationActivity.class, 1, BundleUtil.putSerializableValue("data", data));
        }

    }

    private void delete() {
        RxRetrofitMannager.createApi(MedicalApi.class).drugDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode()== AppConfig.REQUEST_SUCCESS){
                            // Result 1 tells the caller the list changed; the message is shown
                            // whether or not the call succeeded.
                            setResult(1);
                            finish();
                        }
                        showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void complete(int type) {
        // The type is 3 from the cancel button or 4 from the submit button; on success the same
        // result 1 is returned as after a delete.
        RxRetrofitMannager.createApi(MedicalApi.class).drugComplete(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode()== AppConfig.REQUEST_SUCCESS){
                            setResult(1);
                            finish();
                        }
                        showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void initData() {
        // Reset here because addTime reads its size to lay out rows.
        times = new ArrayList<>();
        // The id goes in exactly one argument: code 1 sends (null, id), any other code sends (id,
        // null); e.g. code 0 and id 5 give (5, null).
        RxRetrofitMannager.createApi(MedicalApi.class).drugDetail(code==1?null:id,code==1?id:null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<DrugDetailEntity>>() {
                    @Override
                    public void onResult(BaseEntity<DrugDetailEntity> data) {
                        if (data.getErrcode()== AppConfig.REQUEST_SUCCESS){
                            fillView(data.getData());
                        }   else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void fillView(DrugDetailEntity data) {
        this.data = data ;
        if (code==0){
            // In this mode the fields live under the nested task, and day_type is copied up so the
            // repeat text below reads the same field in both modes.
            data.setDay_type(data.getTask().getDay_type());
            // This mode has one time; the other branch adds one label per plan entry.
            addTime(data.getTime_h() + ":" + data.getTime_i());
            // The dosage text is built from param_h, param_l and the unit name from switchUnit.
            binding.tvDosage.setText(data.getTask().getParam_h() + data.getTask().getParam_l() + " " + switchUnit(data.getTask().getUnit()));
            binding.etRemark.setText(data.getTask().getRemark()==null?"":data.getTask().getRemark());
            binding.etName.setText(data.getTask().getName());
        }   else {
            for (int i = 0; i < data.getDrugTaskPlans().size(); i++) {
                addTime(((DrugTaskEntity.DrugTaskPlansBean) data.getDrugTaskPlans().get(i)).getTime_h()+ ":"
                        +((DrugTaskEntity.DrugTaskPlansBean) data.getDrugTaskPlans().get(i)).getTime_i());
            }
            binding.tvDosage.setText(data.getParam_h() + data.getParam_l() + " " + switchUnit(data.getUnit()));

            binding.etRemark.setText(data.getRemark()==null?"":data.getRemark());
            binding.etName.setText(data.getName());
        }
        String repeat = "";
        // Day type 1 means daily, 2 weekly, and any other value is read as an interval of getDay()
        // days.
        if (data.getDay_type() == 1) {
            repeat = "每天";
        } else if (data.getDay_type() == 2) {
            // Each decimal digit of getDay() is one weekday: e.g. 135 becomes "每周 一 三 五 ", with a
            // trailing space.
            char[] arry = (data.getDay() + "").toCharArray();
            repeat += "每周 ";
            for (int i = 0; i < arry.length; i++) {
                repeat += swticthNumber(arry[i]) + " ";
            }
        } else {
            repeat += "每隔 " + data.getDay() + " 天";
        }
        binding.tvRepeat.setText(repeat);
    }


    /**
     * Maps unit codes 1 to 7 to their display names; any other code gives an empty string, leaving
     * only the space before it in the dosage text.
     */
    private String switchUnit(int i) {
        String s = "";
        switch (i) {
            case 1:
                s = "片";
                break;
            case 2:
                s = "g";
                break;
            case 3:
                s = "mg";
                break;
            case 4:
                s = "ml";
                break;
            case 5:
                s = "IU";
                break;
            case 6:
                s = "杯";
                break;
            case 7:
                s = "瓶";
                break;
        }
        return s;
    }

    /**
     * Adds one time label, placing four per horizontal row inside llTime.
     */
    private void addTime(String time) {

        LinearLayout ll;
        // Four time labels per row
        if (times.size()%4==0){
            ll = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(lp);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            binding.llTime.addView(ll);
        }
        // Row index is count / 4: the fifth label (count 4) opens a new row and lands in row 1.
        // This holds only while llTime contains nothing but these rows.
        ll = (LinearLayout) binding.llTime.getChildAt(times.size()/4);

        TextView tv = new TextView(this);
        tv.setText(time);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are in pixels, text size in sp.
        lp.setMargins(20, 20, 20, 20);
        tv.setLayoutParams(lp);
        tv.setPadding(20, 20, 20, 20);
        tv.setTextColor(0xffffffff);
        tv.setBackgroundColor(Color.parseColor("#f7b566"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ll.addView(tv);
        times.add(tv);
    }

    @Override
    protected void fillData() {

    }

    /**
     * Maps digits '1' to '7' to weekday characters, with '7' as 日; other characters give an empty
     * string.
     */
    public String swticthNumber(char num) {
        String s = "";
        switch (num) {
            case '1':
                s = "一";
                break;
            case '2':
                s = "二";
                break;
            case '3':
                s = "三";
                break;
            case '4':
                s = "四";
                break;
            case '5':
                s = "五";
                break;
            case '6':
                s = "六";
                break;
            case '7':
                s = "日";
                break;
        }
        return s;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the editor returns 1 the reminder changed, so the same result is passed up and this
        // stale screen closes.
        if (requestCode==1 && resultCode==1){
            setResult(1);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        // Delete and the two completion buttons start requests directly, with no guard against
        // repeated taps.
        switch (v.getId()){
            case R.id.bt_delete:
                delete();
                break;
            case R.id.bt_cancel:
                complete(3);
                break;
            case R.id.bt_submit:
                complete(4);
                break;
        }
    }

}
