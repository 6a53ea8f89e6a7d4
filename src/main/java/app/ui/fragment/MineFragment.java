/*
 * Builds the personal-center screen: a seven-entry menu grid whose taps open activities or a share
 * dialog, plus header buttons for notices, account and membership details. initData fills the
 * adapter, fillData installs it on a 12-span grid, and initUI binds click handling and the
 * MineModel singleton that the VIP button later reads. The fragment stays subscribed to EventBus
 * between onCreate and onDestroy, so NoticeEvent posts can toggle the notice button's indicator.
 * Two helpers compute the displayed size of the VIP background image and center the card view
 * under it.
 */
package app.ui.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.data.MIneFragmentEntiy;
import app.model.data.ShareEntity;
import app.model.data.event.NoticeEvent;
import app.model.model.MineModel;
import app.ui.activity.HealthyDocumentsActivity;
import app.ui.activity.ManngerContactActivity;
import app.ui.activity.MedicalRecordActivity;
import app.ui.activity.MyAccountActivity;
import app.ui.activity.MyCardsActivity;
import app.ui.activity.NoticeActivity;
import app.ui.activity.OrderActivity;
import app.ui.activity.SettingActivity;
import app.ui.activity.VipDetailActivity;
import app.ui.viewholder.CommonHolder;
import app.ui.widget.ShareDialog;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentMineBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.ScreenUtil;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    /**
     * Holds the seven menu entries; an entry's adapter position is what the click switch in
     * initData keys on.
     */
    private CommonAdapter<MIneFragmentEntiy, CommonHolder> commonAdapter;
    /**
     * Assigned in initUI from MineModel.getInstance() and bound to the layout; onClick reads the
     * VIP number from it, so bt_vip clicks rely on initUI having run first.
     */
    MineModel model;
    /**
     * Set together with realImgShowWidth by getImgDisplaySize from the drawable bounds times the
     * image matrix scale; only the width feeds the card margin.
     */
    private int realImgShowHeight;
    private int realImgShowWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy so that messNumRefresh receives NoticeEvent
        // posts for the whole fragment lifetime; without the unregister the bus would keep this
        // fragment reachable.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void messNumRefresh(NoticeEvent event){
        // Shows or clears the indicator on the notice button, depending on whether the event
        // reports unread news.
        binding.btSetting.setHaveChecked(event.isHaveNews());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initUI() {
        binding.setOnclick(this);
        binding.setModel(model = MineModel.getInstance());

    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<MIneFragmentEntiy, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_fragment_mine;
            }

            @Override
            public CommonHolder<MIneFragmentEntiy, CommonHolder> holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<MIneFragmentEntiy, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
                        // position is the adapter index, so the cases must follow the append order
                        // in initData: 0 is the first entry and 6 the last. Reordering the appends
                        // without reordering these cases sends taps to the wrong screen.
                        switch (position){
                            case 0:
                                JumpUtil.overlay(getContext(), MedicalRecordActivity.class);
                                break;
                            case 1:
                                JumpUtil.overlay(getContext(), HealthyDocumentsActivity.class);
                                break;
                            case 2:
                                JumpUtil.overlay(getContext(), OrderActivity.class);
                                break;
                            case 3:
                                JumpUtil.overlay(getContext(), MyCardsActivity.class);
                                break;
                            // The share entry opens a dialog rather than an activity, building its
                            // payload from the hosting activity, content text, link and title.
                            case 4:
                                //分享
                                ShareEntity shareEntity = new ShareEntity();
                                shareEntity.setActivity(getActivity());
                                shareEntity.setContent("欢迎使用青禾健康集团客户端");
                                shareEntity.setLinkUrl("http://share.example/question/index.html#/register_download");
                                shareEntity.setTitle("青禾健康");
                                new ShareDialog(getContext(),shareEntity).showDialog();
                                break;
                            case 5:
                                JumpUtil.overlay(getContext(), ManngerContactActivity.class);
                                break;
                            case 6:
                                JumpUtil.overlay(getContext(),SettingActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                };
            }
        };
        // Append order fixes each entry's position, which both the click switch and the span
        // lookup in setSpanCount depend on.
        commonAdapter.append(new MIneFragmentEntiy("我的资料", R.drawable.icon_my_information));
        commonAdapter.append(new MIneFragmentEntiy("健康档案", R.drawable.icon_document));
        commonAdapter.append(new MIneFragmentEntiy("订单中心", R.drawable.icon_order));
        commonAdapter.append(new MIneFragmentEntiy("我的卡包", R.drawable.icon_card_pocket));
        commonAdapter.append(new MIneFragmentEntiy("分享给朋友", R.drawable.icon_share));
        commonAdapter.append(new MIneFragmentEntiy("联系人管理", R.drawable.icon_contact));
        commonAdapter.append(new MIneFragmentEntiy("系统设置", R.drawable.icon_setting));
    }

    @Override
    protected void fillData() {
        // Twelve spans divide evenly into rows of four (3 spans each) and rows of three (4 spans
        // each).
        GridLayoutManager manager = new GridLayoutManager(getContext(), 12);
        setSpanCount(manager);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(commonAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void setSpanCount(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 3 take 3 of 12 spans, giving a first row of four. Positions 4 and
                // up take 4 spans, so the remaining three entries fill the second row exactly.
                if (position > 3) {
                    return 4;
                } else {
                    return 3;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_setting:
                JumpUtil.overlay(getContext(), NoticeActivity.class);
                break;
            case R.id.rl_info:
                    JumpUtil.overlay(getContext(), MyAccountActivity.class);
                break;
            case R.id.bt_vip:
                // Passes the VIP number from the model to the detail screen under key "id".
                JumpUtil.overlay(getContext(), VipDetailActivity.class, BundleUtil.putStringValue("id", model.getVipNo()));
                break;
        }
    }

    private void setCardBounds() {
        getImgDisplaySize();
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Centers the card under the scaled image by splitting the leftover width equally; for
        // example, a 1080 px screen and a 900 px image give 90 px on each side.
        int marginWidth = (screenWidth - realImgShowWidth) / 2;
        loge(realImgShowWidth + "\n" + screenWidth + "\n" + marginWidth);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.cardView.getLayoutParams();
        lp.setMargins(marginWidth, 0, marginWidth, 0);//4个参数按顺序分别是左上右下
        binding.cardView.setLayoutParams(lp);
    }

    private void getImgDisplaySize(){
        Drawable mCurrentDrawable = getResources().getDrawable(R.drawable.img_vip_back);
        if (mCurrentDrawable != null) {
            ImageView mCurrentImage = binding.ivVipBack;
            int dw = mCurrentImage.getDrawable().getBounds().width();
            int dh = mCurrentImage.getDrawable().getBounds().height();
            loge("dw:" + dw + "   dh:" + dh);
            // Entries 0 and 4 of an Android Matrix are the X and Y scale factors, so multiplying
            // the bounds by them gives the on-screen size; for example, bounds 600 wide scaled by
            // 1.5 yield 900.
            Matrix m = mCurrentImage.getImageMatrix();
            float[] values = new float[10];
            m.getValues(values);
            float sx = values[0];
            float sy = values[4];

            realImgShowWidth = (int) (dw * sx);
            realImgShowHeight = (int) (dh * sy);
        }
    }
}
