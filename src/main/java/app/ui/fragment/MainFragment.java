/*
 * Home screen that hosts four child fragments in fixed frames and routes its tiles to other
 * screens. initData asks MainPresenter for a version check and the unread message counts; the
 * presenter answers through versionOk and messOk, which offer an update download or update the
 * message icon and the activity's count. Starting a guide also goes through the presenter, and
 * onSuccess opens an IM chat for the returned task. The fragment stays registered on the default
 * EventBus from onCreate to onDestroy, so any ServiceEvent post, including its own, triggers a new
 * message count.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.model.data.DignoseGuideEntity;
import app.model.data.MessNumEntity;
import app.model.data.VersionEntity;
import app.model.data.event.NoticeEvent;
import app.model.data.event.ServiceEvent;
import app.model.model.MineModel;
import app.model.presenter.MainPresenter;
import app.model.presenter.contract.MainContract;
import app.model.receiver.DownService;
import app.ui.activity.IntroduceActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.NoticeActivity;
import app.ui.activity.QrCodeActivity;
import app.ui.activity.ShopItemActivity;
import app.ui.widget.ShowWindow;
import app.util.IMFactory;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentMainBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import obnovel.ui.activity.MVPBaseFragment;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.VersionUtil;

public class MainFragment extends MVPBaseFragment<FragmentMainBinding, MainPresenter> implements View.OnClickListener, MainContract.View, View.OnLongClickListener {

    private BannerFragment bannerFragment;
    private ArticleFragment articleFragment;
    private OfficeFragment officeFragment;
    private MannagerFragment mannagerFragment;

    ImageView mIvBack;


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_main;
    }

    public boolean isVip = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUI() {
        initToolBar();
        binding.setOnclick(this);
        binding.setOnLongClick(this);
        binding.setModel(MineModel.getInstance());
        initFragments();
    }
    /**
     * All four children are added in one transaction into their frames, unless the manager has
     * already restored them.
     */
    private void initFragments() {
        // The banner frame alone is taken as proof that all four children exist. The fields are
        // then pointed at the manager's instances, so no duplicates are added on top of them.
        if (getChildFragmentManager().findFragmentById(R.id.frame_banner) != null) {
            bannerFragment = (BannerFragment) getChildFragmentManager().findFragmentById(R.id.frame_banner);
            articleFragment = (ArticleFragment) getChildFragmentManager().findFragmentById(R.id.frame_aritcle);
            officeFragment = (OfficeFragment) getChildFragmentManager().findFragmentById(R.id.frame_office);
            mannagerFragment = (MannagerFragment) getChildFragmentManager().findFragmentById(R.id.frame_mannger);
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.frame_banner, bannerFragment = BannerFragment.getInstance(1))
                .add(R.id.frame_aritcle, articleFragment = new ArticleFragment())
                .add(R.id.frame_office, officeFragment = new OfficeFragment())
                .add(R.id.frame_mannger, mannagerFragment = new MannagerFragment())
                .commit();
    }

    @Override
    protected void initData() {
        // Replies arrive through versionOk and messOk.
        presenter.versionConfirm();
        presenter.messNum();
    }

    @Override
    protected void fillData() {

    }

    /**
     * @purpose 初始化Toolbar
     */
    private void initToolBar() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // These three tiles only show a not-yet-available message.
            case R.id.iv_test_service:
            case R.id.ll_reminde_medicine:
            case R.id.iv_difficult_diseases:
                showMess("正在开发中，敬请期待");
                break;

            case R.id.iv_scan_qrcode:
                JumpUtil.overlay(getContext(), QrCodeActivity.class);
                break;
            // 消息中心
            case R.id.iv_message:
                JumpUtil.overlay(getContext(), NoticeActivity.class);
                break;
            // 在线咨询
            case R.id.iv_online_consult:
                // Online consult starts guide type 1 directly; the decode and diagnose tiles go
                // through IntroduceActivity first and start types 2 and 3 from onActivityResult.
                startGuide(1);
                break;
            // 健康解码
            case R.id.iv_profession_decode:
                // The request code equals the "code" extra, and onActivityResult later reuses it
                // as the guide type.
                JumpUtil.startForResult(this, IntroduceActivity.class, 2, BundleUtil.putIntValue("code", 2));
                break;
            // 健康诊断
            case R.id.iv_profession_diagnose:
                JumpUtil.startForResult(this, IntroduceActivity.class, 3, BundleUtil.putIntValue("code", 3));
                break;

            case R.id.ll_disease_manager:
                JumpUtil.overlay(getContext(), ShopItemActivity.class, BundleUtil.putStringValue("type", "1"));
                break;

            case R.id.ll_tumour_service:
                JumpUtil.overlay(getContext(), ShopItemActivity.class, BundleUtil.putStringValue("type", "14"));
                break;

            case R.id.ll_vip_passageway:
                JumpUtil.overlay(getContext(), ShopItemActivity.class, BundleUtil.putStringValue("type", "15"));
                break;

            case R.id.rl_sos:
                // A short press on SOS calls presenter.phone(); a long press goes to onLongClick
                // and calls presenter.sos() instead.
                presenter.phone();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new MainPresenter(this);
    }

    /**
     * 检查是否可以开启导诊 并开启服务
     *
     * @param type 服务类型
     */
    protected void startGuide(int type) {
        presenter.startGuide(type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 1 from the two IntroduceActivity launches starts a guide, and the
        // request code (2 or 3) becomes the type.
        if ((requestCode == 2 || requestCode == 3) && resultCode == 1) {
            startGuide(requestCode);
        }
    }

    @Override
    public void onSuccess(DignoseGuideEntity data) {
        // Because this fragment is registered, its own refresh also receives this ServiceEvent and
        // re-fetches the message count. The progress shown next is hidden only in the IM
        // completion callback.
        EventBus.getDefault().post(new ServiceEvent(1));
        showProgress(null);
        IMFactory.create(getContext())
                .mainUser()       //IM的主账号
                .taskId(data.getId())       //自定义消息 审核中的审核id
                .onComplete(new IMFactory.CompleteCallBack() {
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                })           //操作后的回调
                .chatWith(data.getCusaccid())      //IM对话目标的accid
                .isP2P(true)            //是否为1v1，如果为false则为群聊
                .isDoctor(false)         //当前为病人
                .cache()        //创建/更新本地对话缓存
                .startCommunicate()//启动对话 （其他方法均为可选）
                .build()
                .login();       //创建IMbuilder 并登陆
    }

    @Override
    public void versionOk(VersionEntity version) {
        // The dialog appears only when the local code is lower: local 5 against server 6 shows it,
        // while equal codes or a higher local code show nothing. version.getCode() must be a plain
        // integer string, or parseInt throws NumberFormatException.
        int locationCode = VersionUtil.getVerCode(getContext());

        int serverCode = Integer.parseInt(version.getCode());

        Log.e(TAG, "onResponse: 本地" + locationCode + "服务器" + serverCode);
        if (locationCode < serverCode) {

            ShowWindow.create(getContext())
                    .buttons("立即更新", "下次再说")
                    .content(version.getInfor(), null)
                    .callback(new ShowWindow.CallBack() {
                        @Override
                        public void submit() {

                            // The version name and APK URL go to DownService as extras; onDestroy
                            // stops that service.
                            Intent it = new Intent(getActivity(), DownService.class);
                            it.putExtra("verName", version.getEdi_num());
                            it.putExtra("apkUrl", version.getApk());
                            getActivity().startService(it);
                        }

                        @Override
                        public void cancel() {

                        }
                    })
                    .build()
                    .showCenter(getView());
        }
    }

    @Override
    public void messOk(MessNumEntity messNum) {
        // The notice flag is true for any nonzero notice count, and the same test chooses the
        // message icon. The service count goes into the event and to MainActivity.setMessCount,
        // and that cast requires the fragment to be hosted by MainActivity.
        EventBus.getDefault().post(new NoticeEvent(messNum.getNotice_readnum() != 0, messNum.getService_readnum()));

        binding.ivMessage.setImageResource(messNum.getNotice_readnum() != 0 ? R.drawable.icon_mess_checked : R.drawable.icon_mess_normal);
        ((MainActivity) getActivity()).setMessCount(messNum.getService_readnum());
    }

    @Subscribe
    public void refresh(ServiceEvent event) {
        presenter.messNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any download service started from the update dialog.
        Intent stopIntent = new Intent(getActivity(), DownService.class);
        getActivity().stopService(stopIntent);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes every long press routed here, so Android does not also deliver a
        // click for it.
        switch (v.getId()) {
            case R.id.rl_sos:
                presenter.sos();
                break;
        }
        return true;
    }
}
