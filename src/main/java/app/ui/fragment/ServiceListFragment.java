/*
 * Shows a paged, pull-to-refresh list of service entries loaded from MedicalApi.service and
 * filtered by the "code" argument (in service or history), an optional "type" and a search name.
 * initUI reads the arguments, and initData builds the adapter and loads page 0 unless type is 0.
 * For type 0, loading happens in onResume instead, which also listens for incoming IM messages
 * until onPause. Responses go through onSuccess or onErro, which keep the page counter in step
 * with the refresh layout's loading or refreshing state. Tapping a row fills IMCache and opens a
 * chat session, while EventBus ServiceEvent and JumpEvent messages trigger refreshes and the
 * customer-chat shortcut.
 */
package app.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.model.api.IMApi;
import app.model.api.MedicalApi;
import app.model.data.ServiceEntity;
import app.model.data.event.JumpEvent;
import app.model.data.event.ServiceEvent;
import app.ui.activity.EvaluationActivity;
import app.ui.viewholder.CommonHolder;
import app.util.IMFactory;
import app.util.QBadgeUtil;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ItemServiceFragmentBinding;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import custom.MessCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import session.SessionHelper;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.Strings;

/**
 * Description:服务列表
 */
public class ServiceListFragment extends BaseFragment<ViewRecycleviewRefreshBinding> implements OnRefreshLoadmoreListener {

    public static final int SERVICE_ING = 1;//服务中
    public static final int SERVICE_HISTORY = 2;//历史服务

    /**
     * Zero-based index of the last page merged into the adapter; a load-more only advances it in
     * onSuccess, after the response arrives.
     */
    private int page = 0;
    /**
     * Starts at MAX_VALUE so that load-more is not blocked before the first response sets the real
     * value.
     */
    private int totalPage = Integer.MAX_VALUE;
    private CommonAdapter<ServiceEntity.ListBean, CommonHolder> commonAdapter;
    private int code;
    /**
     * Boxed, but compared with == 0 and > 0, so it is unboxed; 0 means no type filter, and null is
     * then sent to the API.
     */
    private Integer type;
    private String searchName;

    /**
     * Leaves "type" unset, so initUI reads 0 and the fragment takes the type-0 path: loading on
     * resume, prepended custom rows and the message observer.
     */
    public static ServiceListFragment getInstance(int code) {

        ServiceListFragment fragment = new ServiceListFragment();
        Bundle args = BundleUtil.putIntValue("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life until onDestroy, so ServiceEvent and JumpEvent
        // reach it even while it is hidden or paused.
        EventBus.getDefault().register(this);
    }

    public static ServiceListFragment getInstance(int code, Integer type) {

        ServiceListFragment fragment = new ServiceListFragment();
        Bundle args = BundleUtil.putIntValue("code", code);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_recycleview_refresh;
    }

    @Override
    protected void initUI() {

        this.code = getArguments().getInt("code");
        // Bundle.getInt returns 0 when "type" was never put, which is how the one-argument
        // getInstance selects type 0.
        type = getArguments().getInt("type");

    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<ServiceEntity.ListBean, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_service_fragment;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<ServiceEntity.ListBean, CommonHolder>(binding) {
                    @Override
                    public void fillView() {
                        item.setType(item.getType());
                        ItemServiceFragmentBinding fragmentBinding = (ItemServiceFragmentBinding) binding;
                        // Code 2 (history) shows the "ended" label on a gray, non-clickable
                        // button; code 1 shows an active "close" button.
                        fragmentBinding.tvClose.setText(code == 2?"已结束":"关闭");
                        fragmentBinding.tvClose.setClickable(code == 1);
                        fragmentBinding.tvClose.setBackgroundResource(code == 2? R.drawable.bg_round_appgray : R.drawable.btn_round_pressed);
                        item.setCode(code);

                        // An empty remark is replaced by a default greeting, so the row never
                        // shows a blank preview.
                        if(TextUtils.isEmpty(item.getRemark())){
                            item.setRemark("您好，有什么问题可以向我咨询");
                        }

                        int msgCount = 0;

                        //消息红点
                        if (!TextUtils.isEmpty(item.getDoc_asknum())) {
                            msgCount = Integer.parseInt(item.getDoc_asknum());
                        }
                        QBadgeUtil.addCountBadge(fragmentBinding.ivImg, msgCount, getContext());
                        super.fillView();
                    }

                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        switch (view.getId()) {
                            case R.id.tv_close:
                                // On history lists the close button does nothing.
                                if (code != SERVICE_HISTORY) {
                                    close(item.getId(), position);
                                }else {
                                    return;
                                }
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onItemClick() {
                        super.onItemClick();

                        String objId = item.getDocaccid();
                        String taskId = item.getId();

                        // Type 5 rows open a team chat and all other types a one-to-one chat;
                        // every row except the first counts as step two.
                        MessCallBack.p2p = item.getType() != 5;
                        MessCallBack.stepTwo = position != 0;
                        IMCache.inChat = true;

                        int taskType;

                        // Derives the task type from those two flags, for example row 0 of type 1
                        // gives 1, row 3 of type 2 gives 2, and any type-5 row gives 3.
                        if (MessCallBack.p2p) {
                            taskType = MessCallBack.stepTwo ? 2 : 1;
                        } else {
                            taskType = 3;
                        }
                        IMCache.getCache().setTaskType(taskType);
                        IMCache.getCache().setObjId(objId);
                        IMCache.getCache().setTaskId(taskId);
                        // Switches the chat account to the main account before the session opens.
                        IMCache.getCache().setChatId(IMCache.getCache().getMainId());
                        IMCache.getCache().setChatToken(IMCache.getCache().getMainToken());
                        IMCache.getCache().setMain(true);

                        // notifyService reads taskType and taskId from IMCache, so it has to run
                        // after the setters above.
                        notifyService();
                        if (MessCallBack.p2p) {
                            SessionHelper.startP2PSession(context, objId);
                        } else {
                            SessionHelper.startTeamSession(context, objId);
                        }

                        //发送进入服务的提示消息
                        if(type == 0 && MessCallBack.stepTwo && MessCallBack.p2p && ! Strings.isEmpty(item.getTypeShow())){
                            IMMessage msg = MessageBuilder.createTipMessage(objId, MessCallBack.p2p ? SessionTypeEnum.P2P : SessionTypeEnum.Team);
                            msg.setContent("进入" + item.getTypeShow());
                            NIMClient.getService(MsgService.class).sendMessage(msg, false);
                        }

                    }
                };
            }
        };

        // Type-0 lists skip this load because onResume loads page 0 each time the fragment becomes
        // visible.
        if (type != 0) {
            initRecyclerData(0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume while visible; the message observer is registered
        // even when the fragment is hidden.
        if (type == 0 ) {
            if (!isHidden()) {
              page = 0;
                initRecyclerData(page);
            }
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (type == 0) {
            // Unregisters the observer added in onResume, so messages only trigger reloads between
            // resume and pause.
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        }
    }

    private void close(String id, int pos) {
        // The row position doubles as the request code, so onActivityResult can tell which row to
        // remove; code 11 is the mode passed to EvaluationActivity.
        deleteRequest = pos;
        Bundle bundle = BundleUtil.putStringValue("id", id);
        bundle.putInt("code", 11);
        bundle.putInt("type", commonAdapter.getTheItem(pos).getType());
        if (commonAdapter.getTheItem(pos).getDocU() != null) {
            bundle.putString("data", commonAdapter.getTheItem(pos).getDocU().getDoc_uid());
        }
        JumpUtil.startForResult(this, EvaluationActivity.class, deleteRequest, bundle);
    }

    private int deleteRequest = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == deleteRequest) {
            // Result code 1 from the evaluation screen removes the row at the stored position.
            if (resultCode == 1) {
                //删除
                commonAdapter.delete(deleteRequest);
            }
        }

    }

    private void initRecyclerData(int page) {
        // A positive type is sent as a filter, otherwise null; bindUntilEvent cancels the request
        // at DESTROY, the call runs on the io scheduler and results arrive on the main thread.
        RxRetrofitMannager.createApi(MedicalApi.class).service(page, code, type > 0 ? type : null,searchName).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<ServiceEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity<ServiceEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {

                            onSuccess(data.getData());
                        } else {

                            onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {

                        onErro(ex.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Set when a refresh is started by calling onRefresh directly (ServiceEvent 3), where the
     * layout itself is not refreshing, so onSuccess still resets to page 0.
     */
    private boolean isRefresh = false;

    /**
     * The order matters: a finished load-more increments page, a refresh resets it to 0, and page
     * 0 clears the adapter before appending. For example, a load-more from page 1 ends on page 2
     * with rows added, and a refresh ends on page 0 with the list replaced.
     */
    public void onSuccess(ServiceEntity data) {

        this.totalPage = data.getTotalPages();

        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }

        if (binding.refreshView.isRefreshing() || isRefresh) {
            this.page = 0;
            isRefresh = false;
            if (binding.refreshView.isRefreshing()) {
                binding.refreshView.finishRefresh(true);
            }
        }

        if (page == 0) {
            commonAdapter.clearAll();
        }

        //在列表中添加自定义对象

        if(commonAdapter.getItemCount() == 0 && type == 0) {
            if(data.getCustom() != null && data.getCustom().getId() != null){
                addCustom(data.getCustom());
            }

            if(data.getMy_doc() != null && data.getMy_doc().getId() != null){
                commonAdapter.append(data.getMy_doc());
            }

        }

        commonAdapter.appendAll(data.getList());
    }

    /**
     * Converts the custom entry into a type-1 list row whose id serves as both id and task_id;
     * cusaccid becomes docaccid, so tapping the row opens a chat with that account.
     */
    private void addCustom(ServiceEntity.CustomBean customBean) {

        if (customBean != null) {
            ServiceEntity.ListBean listBean = new ServiceEntity.ListBean();
            listBean.setType(1);
            listBean.setType_name(customBean.getType_name());
            listBean.setId(customBean.getId());
            listBean.setTask_id(customBean.getId());
            listBean.setDocaccid(customBean.getCusaccid());
            listBean.setCreate_time(customBean.getCreate_time());
            listBean.setDoc_asknum(customBean.getCus_asknum());

            ServiceEntity.ListBean.DocUBean docUBean = new ServiceEntity.ListBean.DocUBean();
            docUBean.setNickname(customBean.getNickname());
            docUBean.setHead_url(customBean.getHead_url());
            listBean.setDocU(docUBean);
            listBean.setRemark(customBean.getRemark());

            commonAdapter.append(listBean);
        }

    }

    /**
     * Stops any running load-more or refresh animation as failed; page is left unchanged.
     */
    public void onErro(String mess) {

        showMess(mess);
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(false);
        }

        if (binding.refreshView.isRefreshing()) {
            binding.refreshView.finishRefresh(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(ServiceEvent event) {
        // Code 1 runs an animated refresh, code 3 a silent reload of page 0 through onRefresh, and
        // code 2 a load-more.
        if (event.getCode() == 1) {
            binding.refreshView.autoRefresh();
        } else if (event.getCode() == 3) {
            isRefresh = true;
            onRefresh(binding.refreshView);
        } else if (event.getCode() == 2) {
            binding.refreshView.autoLoadmore();
        }

    }

    @Subscribe
    public void jump(JumpEvent event) {
        if (event.getCode() == JumpEvent.CUSTOMER) {
            // Needs the custom row (type 1) at index 0; otherwise it shows "no health advisor
            // bound yet, start triage from the home page".
            if(commonAdapter.getItemCount() == 0 || commonAdapter.getTheItem(0).getType() != 1){
                showMess("您尚未绑定健康顾问，请在首页发起导诊");
            }else {
                // The progress dialog opened here is closed in the onComplete callback once the
                // login flow ends.
                showProgress(null);
                IMFactory.create(getContext())
                        .mainUser()
                        .isDoctor(false)//传入是否为医生
                        .chatWith(commonAdapter.getTheItem(0).getDocaccid())
                        .taskId(commonAdapter.getTheItem(0).getId())
                        .onSuccess(new IMFactory.CallBack() {
                            @Override
                            public void onSuccess(LoginInfo loginInfo) {
                                //登录成功回调
                                EventBus.getDefault().post(new ServiceEvent(3));
                            }
                        })
                        .onComplete(new IMFactory.CompleteCallBack() {
                            @Override
                            public void onComplete() {
                                hideProgress();
                                //整个过程的回调
                            }
                        })
                        .isP2P(commonAdapter.getTheItem(0).getType() != 5)//是否为单聊模式，群聊为false
                        .cache()
                        .startCommunicate()
                        .build()
                        .login();


            }

        }
    }

    @Override
    protected void fillData() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Allows load-more even when the rows do not fill the screen.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page count is totalPage / 10 + 1, for example 25 / 10 + 1 = 3 pages, so on page 2
        // the check 3 >= 3 ends load-more without a request.
        if (page + 1 >= (totalPage / 10 + 1)) {
            refreshlayout.finishLoadmore(true);
        } else {
            initRecyclerData(page + 1);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //下拉刷新
        this.page = 0;
        initRecyclerData(page);
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * Call setSearchName first; the refresh reloads page 0 with the new name.
     */
    public void search(){
        binding.refreshView.autoRefresh();
    }


    //===============================IM=========================

    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            //刷新列表
            if (!isHidden()){
                // This event reaches this instance as well and runs onRefresh, so page 0 is
                // requested through that path and again by the call below.
                EventBus.getDefault().post(new ServiceEvent(3));
                page = 0;
                initRecyclerData(page);
            }


        }
    };

    /**
     * Reports the current IMCache task type and task id to IMApi.imChat; the result is not used
     * and failures are only logged.
     */
    private void notifyService() {

        RxRetrofitMannager.createApi(IMApi.class).imChat(IMCache.getCache().getTaskType(), IMCache.getCache().getTaskId())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity baseEntity) {
                        if (baseEntity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                        }
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        Log.e(TAG, "onError: " + apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
