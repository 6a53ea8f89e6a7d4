/*
 * Shows and edits a personal medical record. initData asks the presenter for the record, and
 * showData fills the bound entity and checks radio buttons from numeric codes. doClick reads the
 * form back and passes it to updateMedicalRecord. The binding's enabled flag is the edit mode:
 * onRightClick flips it and switches the two text fields between text and no input, and updateOk
 * flips it again after a save. The eight disease buttons are kept exclusive by hand: "none" at
 * index 0 clears the others, and "other" at index 7 controls the free-text field.
 */
package app.ui.activity;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.model.data.MedicalRecordEntity;
import app.model.presenter.MedicalRecordPresenter;
import app.model.presenter.contract.MedicalRecordContract;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMedicalRecordBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.DateUtil;
import obnovel.utils.normal.Strings;

public class MedicalRecordActivity extends BaseActivity<ActivityMedicalRecordBinding> implements MedicalRecordContract.View {


    private MedicalRecordPresenter medicalRecordPresenter;
    /**
     * Position matters: index 0 is the "none" button and index 7 is the "other" button. The
     * listener compares tags to tell buttons apart, so each button needs a distinct, non-null tag.
     */
    private RadioButton[] diseases = new RadioButton[8];

    @Override
    protected void initBeforeBindView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_medical_record;
    }

    @Override
    protected void initUI() {
        // Setting true and then calling onRightClick inverts the flag to false, so the screen
        // opens read-only with both text fields set to no input.
        binding.setEnabled(true);
        initTitle("个人资料");
        onRightClick();


        diseases[0] = binding.rbNo;
        diseases[1] = binding.rb1;
        diseases[2] = binding.rb2;
        diseases[3] = binding.rb3;
        diseases[4] = binding.rb4;
        diseases[5] = binding.rb5;
        diseases[6] = binding.rb6;
        diseases[7] = binding.rbOther;

        // Mutual exclusion is done in this listener rather than by a group. Each setChecked call
        // below re-enters the listener for the button it changes.
        for (RadioButton rb : diseases) {
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Checking "none" unchecks every other button. If "other" was checked, its
                        // uncheck re-enters the listener with b false and disables the free-text
                        // field.
                        if (compoundButton.getTag().equals(diseases[0].getTag())) {
                            for (RadioButton radioButton : diseases) {
                                if (!compoundButton.getTag().equals(radioButton.getTag())) radioButton.setChecked(false);
                            }
                        } else {
                            // Checking any disease clears "none", so "none" and a disease are
                            // never checked together.
                            if (diseases[0].isChecked()) diseases[0].setChecked(false);
                        }
                        if (compoundButton.getTag().equals(diseases[7].getTag())) {
                            // The field is opened only in edit mode. When showData checks "other"
                            // while the screen is read-only, the field's state is left as it was.
                            if (binding.getEnabled()) {
                                binding.etOther.setEnabled(true);
                                binding.etOther.setFocusable(true);
                                binding.etOther.setFocusableInTouchMode(true);
                                binding.etOther.requestFocus();
                            }
                        }
                    } else {

                        if (compoundButton.getTag().equals(diseases[7].getTag())) {
                            binding.etOther.setEnabled(false);
                        }
                    }
                }
            });
        }


    }

    @Override
    protected void initData() {
        medicalRecordPresenter = new MedicalRecordPresenter(this);

        medicalRecordPresenter.getMedicalRecord();
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Flips edit mode: true becomes false and false becomes true. Each click or successful
        // save alternates between editing and viewing.
        boolean isEnabled = !binding.getEnabled();
        setEditInput(isEnabled, binding.etName, binding.etSensitiveHistory);
        binding.setEnabled(isEnabled);
        binding.executePendingBindings();
    }


    /**
     * 设置editInput是否可编辑
     */
    private void setEditInput(boolean enabled, EditText... editInput) {
        for (EditText editText : editInput) {
            if (enabled) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                // TYPE_NULL stops the soft keyboard from entering text, which makes the field
                // read-only.
                editText.setInputType(InputType.TYPE_NULL);
            }
        }
    }

    @Override
    public void updateOk() {
        showMess("保存成功");
        // After a save, edit mode is toggled again, which returns the screen to read-only.
        onRightClick();
    }

    @Override
    public void showData(MedicalRecordEntity data) {
        if (data != null) {
            binding.setItem(data);
            // Codes are 1-based positions in the button list given, as handled by setRbCheck. For
            // example, sex "2" checks rbSexWoman, and "0" checks nothing.
            setRbCheck(Strings.toInt(data.getSex()), binding.rbSexMan, binding.rbSexWoman);
            setRbCheck(Strings.toInt(data.getBlood_type()), binding.rbBlood1, binding.rbBlood2, binding.rbBlood3,
                    binding.rbBlood4, binding.rbBlood5, binding.rbBlood6);
            setRbCheck(Strings.toInt(data.getMedical().getIll_history()), binding.rbHis1, binding.rbHis2,
                    binding.rbHis3, binding.rbHis4, binding.rbHis5, binding.rbHis6);
            setRbCheck(Strings.toInt(data.getMedical().getIs_smoke()), binding.rbSmokeYes, binding.rbSmokeNo);
            setRbCheck(Strings.toInt(data.getMedical().getIs_drink()), binding.rbDrinkYes, binding.rbDrinkNo);
            setRbCheck(Strings.toInt(data.getMedical().getIs_night()), binding.rbNightNo,
                    binding.rbNightLess, binding.rbNightAlways, binding.rbNightAll);
            setRbCheck(Strings.toInt(data.getMedical().getIs_glycuresis()), binding.rbGlycuresisYes, binding.rbGlycuresisNo);
            setRbCheck(Strings.toInt(data.getMedical().getIs_feritin()), binding.rbFeritinYes, binding.rbFeritinNo);
            setRbCheck(Strings.toInt(data.getMedical().getIs_inherit()), binding.rbInheritYes, binding.rbInheritNo);



            if (data.getChronic() != null) {
                // Each chronic name is matched against the disease buttons by visible label. A
                // matched entry is removed and i is decremented, so the entry that shifts into
                // slot i is not skipped. For [A, B], if A matches at i = 0, i becomes -1 and the
                // loop's increment visits B at 0. This edits the same list the bound entity holds.
                for (int i = 0; i < data.getChronic().size(); i++) {
                    MedicalRecordEntity.ChronicBean bean = data.getChronic().get(i);
                    for (RadioButton radioButton : diseases) {
                        if (bean.getName() .equals(radioButton.getText().toString())){
                            radioButton.setChecked(true);
                            data.getChronic().remove(i);
                            i--;
                            break;
                        }
                    }
                }
                // whatever did not match a listed disease goes into "other"
                if (!data.getChronic().isEmpty()){
                    // Only the first unmatched name is shown in the free-text field, even when
                    // several are left.
                    diseases[7].setChecked(true);
                    binding.etOther.setText(data.getChronic().get(0).getName());
                }

            }

        }

    }

    /**
     * flag must be in 1..length. With two buttons, flag 2 checks index 1, while 0 or 3 leaves both
     * untouched.
     */
    private void setRbCheck(int flag, RadioButton... radioButton) {
        if (flag > 0 && flag < radioButton.length + 1) {
            radioButton[flag - 1].setChecked(true);
        }
    }

    private String getRBTag(RadioGroup rg) {
        // With nothing checked, the group reports -1, so the lookup returns null and the method
        // returns null.
        RadioButton rb = (RadioButton) findViewById(rg.getCheckedRadioButtonId());
        return rb == null ? null : rb.getTag().toString();
    }

    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.bt_edit:
                onRightClick();
                break;
            case R.id.bt_submit:
                String name = binding.etName.getText().toString();
                // Submitting stops here with a message when the name is empty. Nothing is sent in
                // that case.
                if (TextUtils.isEmpty(name)) {
                    showMess("请先输入姓名");
                    break;
                }

                String sex = null;
                // Same as getRBTag: the value sent is the checked button's tag, or null when none
                // is selected.
                RadioButton sexRB = findViewById(binding.rgSex.getCheckedRadioButtonId());
                if (sexRB != null) sex = sexRB.getTag().toString();

                String blood = null;
                RadioButton bloodRB = findViewById(binding.rgBlood.getCheckedRadioButtonId());
                if (bloodRB != null) blood = bloodRB.getTag().toString();

                String date = binding.tvDate.getText().toString();
                List<String> disease_ids = new ArrayList<>();

                // Diseases are sent by their display text, not their tag. A checked "other"
                // contributes its own label here as well.
                for (RadioButton rb : diseases) {
                    if (rb.isChecked()) {
                        disease_ids.add(rb.getText().toString());
                    }
                }

                // The typed text for "other" is appended after the button labels.
                if (diseases[7].isChecked()) disease_ids.add(binding.etOther.getText().toString());

                // Each group answer is the tag of its checked button, or null when that group has
                // no selection.
                medicalRecordPresenter.updateMedicalRecord(
                        name, sex, blood, date,  disease_ids,
                        binding.etSensitiveHistory.getText().toString(),
                        getRBTag(binding.rgIllHistory), getRBTag(binding.rgSmoke),
                        getRBTag(binding.rgDrink), getRBTag(binding.rgNight),
                        getRBTag(binding.rgSickSugar), getRBTag(binding.rgBloodPresure), getRBTag(binding.rgSickHereditary));

                break;
            case R.id.tv_date:
                // Hides the soft keyboard before showing the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                //时间选择器
                Calendar startDate = Calendar.getInstance();
                // The earliest selectable date is the current time minus this millisecond offset.
                // Together with the upper bound of now, this fixes the picker's range.
                startDate.setTimeInMillis(startDate.getTimeInMillis() - 4821120000000L);
                // The type flags enable year, month and day and disable time fields. The chosen
                // date is written back as yyyy-MM-dd.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        binding.tvDate.setText(DateUtil.formatDateTime(date, "yyyy-MM-dd"));
                    }
                })
                        .setRangDate(startDate, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // An empty field starts the picker at a fixed offset before now. Otherwise the
                // current text is parsed with the same yyyy-MM-dd pattern used to write it.
                if (binding.tvDate.getText().toString().isEmpty()) {
                    startDate.setTimeInMillis(Calendar.getInstance().getTimeInMillis() - 964224000000L);
                    pvTime.setDate(startDate);
                } else {
                    Calendar selectDate = Calendar.getInstance();
                    selectDate.setTimeInMillis(DateUtil.strToDate(binding.tvDate.getText().toString(), "yyyy-MM-dd").getTime());
                    pvTime.setDate(selectDate);
                }
                pvTime.show();

                break;
        }
    }
}
