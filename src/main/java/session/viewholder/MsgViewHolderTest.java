/*
 * Displays a TestAttachment in the im_sickrecord layout. Inflation looks up the name, content and
 * time views. Each bind sets their sender-side or receiver-side backgrounds and copies the
 * attachment's name, content and time strings into them. Tapping shows a short toast, and both
 * bubble background methods return 0.
 */
package session.viewholder;

import android.graphics.Color;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welvenor.docteam.R;

import session.extension.TestAttachment;

import obnovel.utils.normal.ToastUtil;

public class MsgViewHolderTest extends MsgViewHolderBase {

    protected TextView name;

    protected TextView content;

    protected TextView time;

    public MsgViewHolderTest(BaseMultiItemFetchLoadAdapter adapter) {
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
    }

    @Override
    protected void bindContentView() {
        // Backgrounds are reapplied on every bind, so a recycled holder switches sides when the
        // message direction changes.
        name.setBackgroundResource(isReceivedMessage() ? R.drawable.im_mess_left1 : R.drawable.im_mess_right1);
        content.setBackgroundColor(Color.parseColor(isReceivedMessage() ? "#f3e2ce" : "#d5f3f6"));
        time.setBackgroundResource(isReceivedMessage() ? R.drawable.im_mess_left3 : R.drawable.im_mess_right3);
        // Any other attachment type throws ClassCastException here, since nothing catches it.
        TestAttachment attachment = (TestAttachment) message.getAttachment();
        name.setText(attachment.getName());
        content.setText(attachment.getContent());
        time.setText(attachment.getTime());
    }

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
        ToastUtil.showShort(context, "点击事件的处理");
    }
}
