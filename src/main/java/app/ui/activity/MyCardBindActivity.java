/*
 * Binds a VIP card. Submit sends the trimmed card number to the presenter's addCard, which replies
 * through one of two callbacks. addCardSuccess shows a toast and closes the screen, while
 * addCardFailure shows the given message and leaves it open.
 */
package app.ui.activity;

import android.view.View;

import app.model.presenter.CardAboutPresenterImpl;
import app.model.presenter.contract.CardAboutContract;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMyCardBindBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.ToastUtil;

public class MyCardBindActivity extends BaseActivity<ActivityMyCardBindBinding> implements CardAboutContract.AddCardView {

    private CardAboutPresenterImpl cardAboutPresenter;

    @Override
    protected void initBeforeBindView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_card_bind;
    }

    @Override
    protected void initUI() {
        initTitle("绑定VIP卡");
    }

    @Override
    protected void initData() {
        // The presenter gets this screen as its callback target through the setter, and the field
        // stores the setter's return value.
        cardAboutPresenter = new CardAboutPresenterImpl().setAddCardView(this);
    }

    @Override
    protected void fillData() {

    }

    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Surrounding spaces are trimmed here. An empty number is not checked before the
                // call.
                cardAboutPresenter.addCard(binding.etCardNum.getText().toString().trim());
                break;
        }
    }

    @Override
    public void addCardSuccess() {
        ToastUtil.showShort(this, "操作成功");
        finish();
    }

    @Override
    public void addCardFailure(String msg) {
        ToastUtil.showShort(this, msg);
    }
}
