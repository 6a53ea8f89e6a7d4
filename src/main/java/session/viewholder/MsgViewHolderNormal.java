/*
 * Renders a NormalAttachment chat message in the im_sickrecord layout as three text views: a
 * title, a name and a third line whose text depends on the attachment type code. Inflation picks
 * sender-side or receiver-side backgrounds. Binding clears the views, then fills them, and keeps
 * the attachment in a field. A later tap builds a Bundle from its id and opens a detail screen for
 * some types. Binding errors are logged, not thrown.
 */
package session.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import app.ui.activity.HealthyDocumentsDetailsActivity;
import app.ui.activity.HealthyDocumentsPrescriptionActivity;
import app.ui.activity.ThreeHighDetailActivity;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welvenor.docteam.R;

import session.extension.CustomAttachmentType;
import session.extension.NormalAttachment;

import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.MyTimeUtil;
import obnovel.utils.normal.Strings;

public class MsgViewHolderNormal extends MsgViewHolderBase {

    protected TextView name;

    protected TextView content;

    protected TextView time;

    /**
     * Assigned at the start of bindContentView and read by onItemClick, so a click depends on a
     * prior bind.
     */
    private NormalAttachment attachment;

    public MsgViewHolderNormal(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_sickrecord;
    }

    @Override
    protected void inflateContentView() {
        name = (TextView) findViewById(R.id.tv_name);
        content = (TextView) findViewById(R.id.web_content);
        time = (TextView) findViewById(R.id.tv_time);
        // Received messages get the left drawables and sent ones the right drawables.
        name.setBackgroundResource(isReceivedMessage() ? R.drawable.im_mess_left1 : R.drawable.im_mess_right1);
        content.setBackgroundColor(Color.parseColor(isReceivedMessage() ? "#f3e2ce" : "#d5f3f6"));
        time.setBackgroundResource(isReceivedMessage() ? R.drawable.im_mess_left3 : R.drawable.im_mess_right3);
    }

    @Override
    protected void bindContentView() {
        // Clearing first means that if the cast or a getter below throws, a recycled holder shows
        // blanks instead of another message's text.
        name.setText("");
        content.setText("");
        time.setText("");
        try {
            attachment = (NormalAttachment) message.getAttachment();
            name.setText(attachment.getTitle());
            if (attachment.getSex() != null && (attachment.getSex().equals("1") || attachment.getSex().equals("2"))) {
            }
            content.setText(attachment.getName());

            // For AskDoctor, the third line is the ask_trouble text, six spaces, then the period
            // label for time_delay; for example, "2" maps to the second label.
            if (attachment.getType() == CustomAttachmentType.AskDoctor) {
                time.setText(attachment.getAsk_trouble() + "      " + getTimeDelay(attachment.getTime_delay()));
            } else if (attachment.getType() == CustomAttachmentType.Further) {
                // A value of "1" for is_up or is_dose selects the first phrase and any other value
                // selects the second; a null value throws into the outer catch.
                time.setText((attachment.getIs_up().equals("1") ? "未好转，" : "已好转，") + (attachment.getIs_dose().equals("1") ? "已停药" : "还在服药"));
            } else if (attachment.getType() == CustomAttachmentType.Check) {
                // For Check the title is replaced: status "1" and "2" pick fixed labels, and any
                // other status falls through to the third label.
                name.setText(attachment.getStatus().equals("1") ? "FOB" : attachment.getStatus().equals("2") ? "H.P" : "心梗三合一");
                time.setText("阳性");
            } else if (attachment.getType() == CustomAttachmentType.BloodSugar) {
                // Example: val 6.1 with meal_type "1" gives "6.1 mmol/L(", then the first meal
                // label, then ")".
                time.setText(attachment.getVal() + " mmol/L(" + (attachment.getMeal_type().equals("1") ? "餐前" : "餐后") + ")");
            } else if (attachment.getType() == CustomAttachmentType.BloodPressure) {
                // Joins val_h, val_l and heart_rate with slashes, for example 120/80/72.
                time.setText(attachment.getVal_h() + "/" + attachment.getVal_l() + "/" + attachment.getHeart_rate());
            } else if (attachment.getType() == CustomAttachmentType.ThreeHighMannger) {
                try {
                    // If formatting create_time throws, the raw string is shown instead, so a
                    // malformed time still displays.
                    time.setText("时间：" + MyTimeUtil.getTimeWithDay(attachment.getCreate_time()));
                } catch (Exception ex) {
                    time.setText("时间：" + attachment.getCreate_time());
                }
            } else  {
                // Every type code not matched above, including the prescription types, uses this
                // second prefix with the same fallback.
                try {
                    time.setText("开方时间：" + MyTimeUtil.getTimeWithDay(attachment.getCreate_time()));
                } catch (Exception ex) {
                    time.setText("开方时间：" + attachment.getCreate_time());
                }
            }
        } catch (Exception e) {
            // A failed cast or a null field stops binding here, and the views keep whatever was
            // set before the failure.
            Log.e("MsgViewHolderNormal", "bindContentView failed", e);
        }
    }

    /**
     * Maps time_delay codes "1" to "6" to period labels. Any other code gives an empty string, and
     * a null code throws NullPointerException from the string switch.
     */
    private String getTimeDelay(String time_delay) {
        String s = "";
        switch (time_delay) {
            case "1":
                s = "今天";
                break;
            case "2":
                s = "三天内";
                break;
            case "3":
                s = "一周内";
                break;
            case "4":
                s = "一月内";
                break;
            case "5":
                s = "半年内";
                break;
            case "6":
                s = "大于半年";
                break;
        }
        return s;
    }

    /**
     * Both sides return 0, while the content views carry their own backgrounds set at inflation.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // The shared bundle parses the id as a long. A null or non-numeric id throws here, before
        // any type is checked.
        Bundle bundle = BundleUtil.putLongValue("id", Long.parseLong(attachment.getId()));
        bundle.putBoolean("detail", true);
        switch (attachment.getType()) {
            // Only ThreeHighMannger opens a screen with this shared bundle. OtherChronic and
            // DrDrugTask only add values to it, and the appointment and transfer types hand it to
            // requestAppoint and requestTransfer.
            case CustomAttachmentType.ThreeHighMannger:
                bundle.putString("date", attachment.getCreate_time());
                bundle.putInt("code", 1000);
                JumpUtil.overlay(context, ThreeHighDetailActivity.class, bundle);
                break;
            case CustomAttachmentType.OtherChronic:
                // Keeps the text before the first space of create_time, dropping a time-of-day
                // part if one follows.
                bundle.putString("date", attachment.getCreate_time().split(" ")[0]);
                break;
            case CustomAttachmentType.Advise:
            case CustomAttachmentType.Prescription:
            case CustomAttachmentType.MedicalAdvise:
            case CustomAttachmentType.DrAdvise:
            case CustomAttachmentType.DrPrescrption:
            case CustomAttachmentType.DrMedicalAdvise:
                // Prescription-related types build a separate bundle through BundleUtil, with
                // prescription_id converted by Strings.toInt and code 11. The shared bundle is not
                // used.
                JumpUtil.overlay(context, HealthyDocumentsPrescriptionActivity.class, BundleUtil.putIntValue("prescription_id", Strings.toInt(attachment.getId()), BundleUtil.putIntValue("code", 11)));
                break;
            case CustomAttachmentType.TJBG_ZZTX:
                // Same pattern as the prescription case, keyed as document_id.
                JumpUtil.overlay(context, HealthyDocumentsDetailsActivity.class, BundleUtil.putIntValue("document_id", Strings.toInt(attachment.getId()), BundleUtil.putIntValue("code", 11)));
                break;
            case CustomAttachmentType.Appointment:
            case CustomAttachmentType.DrAppoitment:
                requestAppoint(bundle);
                break;
            case CustomAttachmentType.Transfer:
            case CustomAttachmentType.DrTransfer:
                requestTransfer(bundle);
                break;
            case CustomAttachmentType.DrDrugTask:
                bundle.putInt("code", 1);
                break;
        }
    }

    private void requestPrescripiton(Bundle bundle) {

    }

    private void requestTransfer(Bundle bundle) {

    }

    private void requestAppoint(Bundle bundle) {

    }
}
