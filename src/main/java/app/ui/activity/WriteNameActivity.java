/*
 * Small editor screen for a name. It starts from the "result" extra, lets the user edit the value
 * through the bound public field, and on submit returns the non-empty name to the caller under
 * "result" with result code 1.
 */
package app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityWriteNameBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.BundleUtil;

public class WriteNameActivity extends BaseActivity<ActivityWriteNameBinding> implements View.OnClickListener {

    public String name;

    @Override
    protected void initBeforeBindView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_write_name;
    }

    @Override
    protected void initUI() {
        initTitle("姓名");
    }

    @Override
    protected void initData() {
        // Any exception here, such as missing extras, is swallowed, and name stays null.
        try {
            name = getIntent().getExtras().getString("result");
        } catch (Exception e) {
        }
    }

    @Override
    protected void fillData() {
        binding.setModel(this);
        binding.setOnclick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Null or empty names are rejected with a message, and the screen stays open.
                if (TextUtils.isEmpty(name)) {
                    showMess("请输入名字");
                    return;
                }
                Intent it = new Intent();
                it.putExtras(BundleUtil.putStringValue("result", name));
                // WriteOrderActivity checks for result code 1 before it reads the returned name.
                setResult(1, it);
                finish();
                break;
        }
    }
}
