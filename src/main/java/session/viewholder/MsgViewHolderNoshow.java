/*
 * Hides notification messages in the chat list. When the content view is inflated, it deletes the
 * message from chat history through the NIM MsgService and sets the item view to GONE. Binding
 * does nothing.
 */
package session.viewholder;

import android.view.View;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.welvenor.docteam.R;

import session.extension.NoShowAttachment;

public class MsgViewHolderNoshow extends MsgViewHolderBase {
    private static final String TAG = "MsgViewHolderNoshow";

    private NoShowAttachment attachment;


    public MsgViewHolderNoshow(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_sickrecord;
    }

    @Override
    protected void inflateContentView() {
        //通知提醒 不存入数据源
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        // GONE keeps the row in the adapter but takes no space on screen.
        view.setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {

    }
}
