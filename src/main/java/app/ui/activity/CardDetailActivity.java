/*
 * Shows one service card's details. initData builds the presenter, registers this activity as both
 * its detail view and its activation view, and requests the card named by the "cardCode" extra.
 * The success callback fills the text fields, keeps the entity and then styles the card face by
 * card type and status; a failure only shows a toast. The activate button's listener is attached
 * only while styling, so activation can start only after a successful load, and it takes the card
 * code from the stored entity. A successful activation closes the screen.
 */
package app.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import app.model.data.card.CardDetailEntity;
import app.model.presenter.CardAboutPresenterImpl;
import app.model.presenter.contract.CardAboutContract;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityCardDetailBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.Strings;
import obnovel.utils.normal.ToastUtil;

/**
 * 服务卡详情
 */

public class CardDetailActivity extends BaseActivity<ActivityCardDetailBinding> implements CardAboutContract.SelectCardDetailView, View.OnClickListener, CardAboutContract.ActiveCardView {

    /**
     * Created in initData and used again by the activation dialog; it reports back into this
     * activity through both registered views.
     */
    private CardAboutPresenterImpl cardAboutPresenter;
    /**
     * Last loaded card. It stays null until selectCardDetailSuccess runs, and it supplies the code
     * sent on activation.
     */
    private CardDetailEntity entity;

    @Override
    protected void initBeforeBindView() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initUI() {
        // The title extra is optional; a missing or empty value falls back to the default detail
        // title.
        String title = getIntent().getStringExtra("title");
        if (Strings.isEmpty(title))
            title = "服务卡详情";
        initTitle(title);
    }

    @Override
    protected void initData() {
        // Both views are registered before the request is made, since the presenter reports every
        // result through them.
        cardAboutPresenter = new CardAboutPresenterImpl()
                .setSelectCardDetailView(this)
                .setActiveCardView(this);
        // Loading starts here. Until the presenter answers, the fields keep whatever the layout
        // defines.
        cardAboutPresenter.selectCardDetail(getIntent().getStringExtra("cardCode"));
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void selectCardDetailSuccess(CardDetailEntity entity) {

        // Status 1, 2 and 3 map to not active, in use and used. Any other value leaves the status
        // text as the layout set it.
        switch (entity.getStatus()) {
            case 1:
                binding.tvCardStatus.setText("未激活");
                break;
            case 2:
                binding.tvCardStatus.setText("使用中");
                break;
            case 3:
                binding.tvCardStatus.setText("已使用");
                break;
            default:
                break;
        }
        binding.tvCardType.setText(entity.getName());
        binding.tvCardBuyTime.setText(entity.getCreate_time());
        binding.tvCardNo.setText(entity.getCard_code());
        // The useful type gives the length shown: 1 is 365 days, 2 a single use, 3 is 180 days, 4
        // is 30 days and 5 is 90 days. Other values leave the field unchanged. initCardUI maps the
        // same codes to card names.
        switch (entity.getUseful_type()) {
            case 1:
                binding.tvCardUseTime.setText("365天");
                break;
            case 2:
                binding.tvCardUseTime.setText("一次卡");
                break;
            case 3:
                binding.tvCardUseTime.setText("180天");
                break;
            case 4:
                binding.tvCardUseTime.setText("30天");
                break;
            case 5:
                binding.tvCardUseTime.setText("90天");
                break;
            default:
                break;
        }
        binding.tvCardPeriodValidity.setText(entity.getStart_date() + " - " + entity.getEnd_time());
        // The entity is stored before styling, so the activation dialog has a card code to send.
        // That dialog is reachable only after initCardUI attaches the listener.
        this.entity = entity;
        initCardUI(entity);
    }

    /**
     * 初始化卡界面
     */
    private void initCardUI(CardDetailEntity entity) {
        // The listener is attached here rather than in initUI, so a click cannot reach onClick
        // before entity is set.
        binding.btnToActive.setOnClickListener(this);

        binding.tvCardName.setText(entity.getName());
        // These defaults are reset on every call: no VIP icon, no activate button, and the label
        // shown. The branches below change only what differs, so a card type or status outside the
        // handled values keeps these defaults and the label's layout text.
        binding.ivVip.setVisibility(View.GONE);
        binding.btnToActive.setVisibility(View.GONE);
        binding.layoutLabel.setVisibility(View.VISIBLE);
        // Within each type, status 1 and 2 share the type's accent colour and background. Status 3
        // uses grey #bfbfbf and a separate background.
        switch (entity.getCard_type()) {//卡类型
            case 2://私人医生
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                        binding.tvCardLabel.setText("未激活");
                        binding.ivBg.setImageResource(R.mipmap.ic_private_doctor_card_bg);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_private_doctor_card_bg);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_private_doctor_used_card_bg);
                        break;
                    default:
                        break;
                }
                break;
            // Card type 3 is the only branch that shows the VIP icon and rewrites the displayed
            // name.
            case 3:
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        // For card types 3 to 6, an inactive card whose useful type is not 2
                        // (single use) replaces its label with the activate button. An inactive
                        // single-use card only gets the not-active label. Types 2, 7 and 8 never
                        // show the button.
                        if (entity.getUseful_type() != 2) {
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCardLabel.setTextColor(Color.parseColor("#87cd99"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        // The background is set after the if/else, so for status 1 it does not
                        // depend on the useful type.
                        binding.ivBg.setImageResource(R.mipmap.ic_not_active_card_bg);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#87cd99"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_not_active_card_bg);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_over_time_card_bg);
                        break;
                    default:
                        break;
                }
                // The "vip" part, in any case, is removed from the name, because the VIP icon is
                // shown in its place. For example, "VIP年卡" shows "年卡". The rest of the name keeps
                // its original case.
                String cardName = entity.getName();
                // Only the first match is removed; for example, "VIP vip卡" becomes " vip卡".
                int vipIndex = cardName.toLowerCase().indexOf("vip");
                if (vipIndex >= 0) {
                    cardName = cardName.substring(0, vipIndex) + cardName.substring(vipIndex + 3);
                }
                binding.tvCardName.setText(cardName);
                binding.ivVip.setVisibility(View.VISIBLE);
                break;
            case 4://专家阅片
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        // This is the same activate-button rule as for card type 3, with this
                        // type's blue accent.
                        if (entity.getUseful_type() != 2) {
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCardLabel.setTextColor(Color.parseColor("#4c8af4"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        binding.ivBg.setImageResource(R.mipmap.ic_expert_read_card_bg);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#4c8af4"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_expert_read_card_bg);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_expert_read_used_card_bg);
                        break;
                    default:
                        break;
                }
                break;
            case 5://多学科联合会诊
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        if (entity.getUseful_type() != 2) {
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCardLabel.setTextColor(Color.parseColor("#74cfda"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        binding.ivBg.setImageResource(R.mipmap.ic_mdt_card_bg);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#74cfda"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_mdt_card_bg);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_mdt_used_card_bg);
                        break;
                    default:
                        break;
                }
                break;
            case 6: //一对一会诊
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        if (entity.getUseful_type() != 2) {
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        binding.ivBg.setImageResource(R.mipmap.ic_one_to_one_card_bg);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_one_to_one_card_bg);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_one_to_one_used_card_bg);
                        break;
                    default:
                        break;
                }
                break;
            case 7://用药提醒
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#f0be48"));
                        binding.tvCardLabel.setText("未激活");
                        binding.ivBg.setImageResource(R.mipmap.ic_drug_use_reminding);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#f0be48"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_drug_use_reminding);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_drug_use_reminding_gray);
                        break;
                    default:
                        break;
                }
                break;
            case 8://SOS呼叫
                switch (entity.getStatus()) {//卡状态（1未生效，2使用中，3已使用）
                    case 1:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#69a169"));
                        binding.tvCardLabel.setText("未激活");
                        binding.ivBg.setImageResource(R.mipmap.ic_card_sos);
                        break;
                    case 2:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#69a169"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_card_sos);
                        break;
                    case 3:
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_card_sos_gray);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // The second validity line repeats the period with a prefix. It then names the card by the
        // same useful-type codes as tvCardUseTime: 1 year, 2 single use, 3 half year, 4 month, 5
        // quarter.
        binding.tvActiveTime1.setText("有效时间:" + entity.getStart_date() + " - " + entity.getEnd_time());
        switch (entity.getUseful_type()) {
            case 1:
                binding.tvActiveTime2.setText("年卡");
                break;
            case 2:
                binding.tvActiveTime2.setText("一次卡");
                break;
            case 3:
                binding.tvActiveTime2.setText("半年卡");
                break;
            case 4:
                binding.tvActiveTime2.setText("月卡");
                break;
            case 5:
                binding.tvActiveTime2.setText("季卡");
                break;
            default:
                break;
        }

    }

    @Override
    public void selectCardDetailFailure(String msg) {
        // A failure only shows a toast. The fields keep their layout values, and the activate
        // button never gets its listener.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void onClick(View v) {
        // Only the activate button is wired to this listener, so clicks from any other view do
        // nothing.
        if (v.getId() == R.id.btn_to_active) {//激活服务卡
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否激活该服务卡？");
            // The null listener means cancel just closes the dialog, with no request.
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This runs only on confirm. The result comes back through activeCardSuccess
                    // or activeCardFailure.
                    cardAboutPresenter.activeCard(entity.getCard_code());
                }
            });
            builder.show();
        }
    }

    @Override
    public void activeCardSuccess() {
        ToastUtil.showShort(this, "操作成功");
        // The screen closes after activation, so the detail is not reloaded here.
        CardDetailActivity.this.finish();
    }

    @Override
    public void activeCardFailure(String msg) {
        // On failure the screen stays open, and the activate button is still shown, so the user
        // can try again.
        ToastUtil.showShort(this, msg);
    }
}
