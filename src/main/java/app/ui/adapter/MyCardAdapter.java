/*
 * Fills each row of a card list with a label text, label color and background image chosen from
 * the card's type and status. onBindViewHolder first resets the views whose visibility differs
 * between rows: it hides the VIP icon and the activate button and shows the label. A nested switch
 * on card type, then status, overrides those defaults. Type 3 also has "vip" cut from its
 * displayed name and shows the VIP icon. Every row then gets a validity range from the card's
 * dates and a duration label from its useful type. The nested ViewHolder only narrows the binding
 * type and reports a fixed listener id.
 */
package app.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import app.model.data.card.CardEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.LayoutMyCardsItemBinding;

import obnovel.ui.view.BaseRViewAdapter;
import obnovel.ui.view.BaseViewHolder;

/**
 * The type arguments tie the base adapter's items to CardEntity and its holders to the nested
 * ViewHolder, so getItem and holderInstance work with these types directly.
 */
public class MyCardAdapter extends BaseRViewAdapter<CardEntity, MyCardAdapter.ViewHolder> {

    public MyCardAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int layoutResId(int position) {
        // Every position uses the same row layout, so the base adapter never needs to tell rows
        // apart by view type.
        return R.layout.layout_my_cards_item;
    }

    @Override
    public ViewHolder holderInstance(ViewDataBinding binding) {
        // Wrapping the inflated binding in this ViewHolder is what later lets getBinding return
        // the typed row binding without a cast at the call site.
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base bind runs first, so every setting made below is the last one written to the
        // row's views.
        super.onBindViewHolder(holder, position);
        CardEntity entity = getItem(position);
        LayoutMyCardsItemBinding binding = holder.getBinding();

        //卡名称
        binding.tvCardName.setText(entity.getName());
        // These three visibility settings apply to every row before the type switch. Without them
        // a reused holder could keep the VIP icon or activate button left by a card bound earlier.
        binding.ivVip.setVisibility(View.GONE);
        //未开卡
        binding.btnToActive.setVisibility(View.GONE);
        binding.layoutLabel.setVisibility(View.VISIBLE);

        // A card type not listed here, or a status other than 1 to 3, leaves the label text, color
        // and background from the holder's previous use; only the visibility defaults above are
        // reset.
        switch (entity.getCard_type()) {
            //私人医生卡
            case 2:
                // Statuses 1 and 2 share one color and background and differ only in label text;
                // status 3 switches to grey and the used background.
                switch (entity.getStatus()) {
                    case 1:
                        //未激活
                        binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                        binding.tvCardLabel.setText("未激活");
                        binding.ivBg.setImageResource(R.mipmap.ic_private_doctor_card_bg);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_private_doctor_card_bg);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_private_doctor_used_card_bg);
                        break;
                }
                break;
            //VIP卡
            case 3:
                // Status 3 uses the over-time background, while statuses 1 and 2 share the
                // not-active background.
                switch (entity.getStatus()) {
                    // In status 1, a useful type other than 2 hides the label and shows the
                    // activate button instead. Useful type 2, the one-time kind also mapped in the
                    // duration switch below, keeps the label with the not-activated text.
                    case 1:
                        //如果不属于一次卡
                        if (entity.getUseful_type() != 2) {
                            //未开卡
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            //未激活
                            binding.tvCardLabel.setTextColor(Color.parseColor("#87cd99"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        // Set after the if, so both status-1 branches share the same background.
                        binding.ivBg.setImageResource(R.mipmap.ic_not_active_card_bg);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#87cd99"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_not_active_card_bg);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_over_time_card_bg);
                        break;
                }
                //名称去掉vip前缀,由vip图标代替
                // The "vip" part, in any case, is removed as on the card's detail screen. Example:
                // "VIP Gold" gives " Gold" with the leading space kept.
                String cardName = entity.getName();
                // Only the first occurrence is cut, and the 3 added to the index is the length of
                // "vip". Example: "vip vip" has index 0 and becomes "" + " vip", so " vip" is
                // shown. A name without "vip" gives -1 and is shown unchanged.
                int vipIndex = cardName.toLowerCase().indexOf("vip");
                if (vipIndex >= 0)
                    cardName = cardName.substring(0, vipIndex) + cardName.substring(vipIndex + 3);
                binding.tvCardName.setText(cardName);
                // Overrides the GONE default set before the switch; type 3 is the only type that
                // shows this icon.
                binding.ivVip.setVisibility(View.VISIBLE);
                break;
            //名医卡
            case 4:
                switch (entity.getStatus()) {
                    // Same structure as type 3, with its own color and backgrounds; the name and
                    // VIP icon are left at their defaults.
                    case 1:
                        //如果不属于一次卡
                        if (entity.getUseful_type() != 2) {
                            //未开卡
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            //未激活
                            binding.tvCardLabel.setTextColor(Color.parseColor("#4c8af4"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        binding.ivBg.setImageResource(R.mipmap.ic_expert_read_card_bg);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#4c8af4"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_expert_read_card_bg);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_expert_read_used_card_bg);
                        break;
                }
                break;
            //专家卡
            case 5:
                // Same pattern again: status 1 branches on useful type, status 3 uses grey text
                // and a separate used background.
                switch (entity.getStatus()) {
                    case 1:
                        //如果不属于一次卡
                        if (entity.getUseful_type() != 2) {
                            //未开卡
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            //未激活
                            binding.tvCardLabel.setTextColor(Color.parseColor("#74cfda"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        binding.ivBg.setImageResource(R.mipmap.ic_mdt_card_bg);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#74cfda"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_mdt_card_bg);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_mdt_used_card_bg);
                        break;
                }
                break;
            //一对一卡
            case 6:
                // Same pattern, using the same label color as type 2 but its own backgrounds.
                switch (entity.getStatus()) {
                    case 1:
                        //如果不属于一次卡
                        if (entity.getUseful_type() != 2) {
                            //未开卡
                            binding.layoutLabel.setVisibility(View.GONE);
                            binding.btnToActive.setVisibility(View.VISIBLE);
                        } else {
                            //未激活
                            binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                            binding.tvCardLabel.setText("未激活");
                        }
                        binding.ivBg.setImageResource(R.mipmap.ic_one_to_one_card_bg);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#ee7856"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_one_to_one_card_bg);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_one_to_one_used_card_bg);
                        break;
                }
                break;
            //用药提醒卡
            case 7:
                // Like type 2, status 1 has no activate-button branch, so the label always shows;
                // status 3 swaps to a grey image variant.
                switch (entity.getStatus()) {
                    case 1:
                        //未激活
                        binding.tvCardLabel.setTextColor(Color.parseColor("#f0be48"));
                        binding.tvCardLabel.setText("未激活");
                        binding.ivBg.setImageResource(R.mipmap.ic_drug_use_reminding);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#f0be48"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_drug_use_reminding);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_drug_use_reminding_gray);
                        break;
                }
                break;
            //SOS呼叫
            case 8:
                // Same shape as type 7: the label always shows, and only status 3 changes color
                // and image.
                switch (entity.getStatus()) {
                    case 1:
                        //未激活
                        binding.tvCardLabel.setTextColor(Color.parseColor("#69a169"));
                        binding.tvCardLabel.setText("未激活");
                        binding.ivBg.setImageResource(R.mipmap.ic_card_sos);
                        break;
                    case 2:
                        //使用中
                        binding.tvCardLabel.setTextColor(Color.parseColor("#69a169"));
                        binding.tvCardLabel.setText("使用中");
                        binding.ivBg.setImageResource(R.mipmap.ic_card_sos);
                        break;
                    case 3:
                        //已使用
                        binding.tvCardLabel.setTextColor(Color.parseColor("#bfbfbf"));
                        binding.tvCardLabel.setText("已使用");
                        binding.ivBg.setImageResource(R.mipmap.ic_card_sos_gray);
                        break;
                }
                break;
        }

        // Filled for every card, whatever its type or status, from start_date and end_time exactly
        // as the entity returns them, joined by " - ".
        binding.tvActiveTime1.setText("有效时间:" + entity.getStart_date() + " - " + entity.getEnd_time());
        // Useful type 2 is the value the status-1 branches above test for. A value outside 1 to 5
        // writes nothing, leaving the text from the holder's previous card.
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
        }

    }

    /**
     * Holder whose only additions are a typed binding accessor and a fixed listener id.
     */
    class ViewHolder extends BaseViewHolder {

        protected ViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public LayoutMyCardsItemBinding getBinding() {
            // The cast holds because holderInstance only builds this holder from bindings of the
            // single row layout.
            return (LayoutMyCardsItemBinding) super.getBinding();
        }

        @Override
        public int getListenerId() {
            // Every holder of this adapter reports the same listener id, 6, whatever its position.
            return 6;
        }
    }
}
