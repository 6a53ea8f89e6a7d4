/*
 * Lists one category of orders, chosen by the code argument, in a pull-to-refresh list that pages
 * through data loaded by OrderPresenter. A load runs from initRecyclerData to the presenter, then
 * to onSuccess or onErro, which finish the pending refresh or load-more and keep page and
 * totalPage in step with what has been shown. Each order row derives its status text and action
 * buttons from its numeric status, and button taps are routed by the button's visible text.
 * refresh() broadcasts a ServiceEvent, so every registered OrderFragment reloads together.
 */
package app.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.model.data.event.ServiceEvent;
import app.model.data.shop.OrderEntity;
import app.model.presenter.OrderPresenter;
import app.model.presenter.contract.OrderContract;
import app.ui.activity.LogisticsInfoActivity;
import app.ui.activity.OrderDetailActivity;
import app.ui.activity.PayWayActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ItemOrderBinding;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import obnovel.base.PageEntity;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.MVPBaseFragment;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class OrderFragment extends MVPBaseFragment<ViewRecycleviewRefreshBinding, OrderPresenter> implements OnRefreshLoadmoreListener, OrderContract.View {
    /**
     * Category codes passed to newInstance and forwarded to the presenter with each page request.
     */
    public static final int ALL = 1;
    public static final int NO_PAY = 2;
    public static final int WAIT_SEND = 3;
    public static final int WAIT_RECIVE = 4;
    private final int DETAIL_REQUEST = 12;
    private CommonAdapter<OrderEntity, CommonHolder> commonAdapter;
    /**
     * Index of the last page appended; onSuccess advances it after a load-more and resets it to 0
     * after a refresh.
     */
    private int page = 0;
    /**
     * Button labels double as action keys: fillView writes them onto the row and onClick switches
     * on the text read back, so changing one of these strings changes both sides.
     */
    public static final String LOGISTICS = "查看物流";
    public static final String RECEIVE = "确认收货";
    public static final String CANCEL = "取消订单";
    public static final String PAY = "支付";
    /**
     * Starts at Integer.MAX_VALUE so the bound check in the first onLoadmore cannot stop loading
     * before any response has set the real value.
     */
    private int totalPage = Integer.MAX_VALUE;
    private int code;

    public static OrderFragment newInstance(int code) {
        OrderFragment fragment = new OrderFragment();
        // The category survives fragment recreation through the arguments bundle, which initUI
        // reads back.
        Bundle args = BundleUtil.putIntValue("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_recycleview_refresh;
    }

    @Override
    protected void initUI() {
        // Instances must come from newInstance; without arguments, getArguments returns null and
        // this line throws.
        code = getArguments().getInt("code");
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<OrderEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_order;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<OrderEntity, CommonHolder>(binding) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        switch (v.getId()) {
                            case R.id.bt_left:
                            case R.id.bt_right:
                                // Both buttons share this path, and the action is chosen by the
                                // label fillView placed on the button for the row's status.
                                String text = ((TextView) v).getText().toString();
                                switch (text) {
                                    case LOGISTICS:
                                        JumpUtil.overlay(getContext(), LogisticsInfoActivity.class, BundleUtil.putStringValue("id", item.getMpid()));
                                        break;
                                    case RECEIVE:
                                        //确认收货
                                        presenter.receive(item.getMpid());
                                        break;
                                    case CANCEL:
                                        presenter.cancelOrder(item.getMpid());
                                        break;
                                    case PAY:
                                        // The payment screen receives the order id under "id" and
                                        // the total price under "data".
                                        JumpUtil.overlay(getContext(), PayWayActivity.class, BundleUtil.putStringValue("id", item.getMpid(), BundleUtil.putStringValue("data", item.getPrice_total())));
                                        break;
                                }
                                break;
                            case R.id.bt_detail:
                                JumpUtil.startForResult(OrderFragment.this, OrderDetailActivity.class, DETAIL_REQUEST, BundleUtil.putStringValue("id", item.getMpid()));
                                break;
                        }


                    }

                    @Override
                    public void fillView() {
                        super.fillView();
                        ItemOrderBinding itemBinding = (ItemOrderBinding) binding;
                        // A fresh nested adapter is built on every bind to list this order's line
                        // items; its detail button opens the same detail screen as the parent row.
                        CommonAdapter<OrderEntity.OrderBean, CommonHolder> adapter = new CommonAdapter<OrderEntity.OrderBean, CommonHolder>(getContext()) {
                            @Override
                            public int layoutResId(int viewType) {
                                return R.layout.item_child_orderitem;
                            }

                            @Override
                            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                                return new CommonHolder<OrderEntity.OrderBean, CommonHolder>(binding) {
                                    @Override
                                    public void onClick(View v) {
                                        super.onClick(v);
                                        switch (v.getId()) {
                                            case R.id.bt_detail:
                                                JumpUtil.startForResult(OrderFragment.this, OrderDetailActivity.class, DETAIL_REQUEST, BundleUtil.putStringValue("id", item.getMpid()));
                                                break;
                                        }


                                    }
                                };
                            }
                        };
                        adapter.appendAll(item.getOrder());
                        // Status 1 offers cancel and pay, and status 3 offers logistics and
                        // confirm receipt. Statuses 0, 2, 5 and 7 set only a status label with the
                        // buttons hidden. Any other code hides the buttons and leaves the label
                        // unchanged.
                        switch (item.getStatus()) {
                            case 0:
                                item.setStatusShow("已取消");
                                item.setShowButton(false);
                                break;
                            case 1:
                                item.setShowButton(true);
                                item.setButtonLeft(CANCEL);
                                item.setButtonRight(PAY);
                                item.setStatusShow("待付款");
                                break;
                            case 2:
                                item.setShowButton(false);
                                item.setStatusShow("待发货");
                                break;
                            case 3:
                                item.setShowButton(true);
                                item.setButtonLeft(LOGISTICS);
                                item.setButtonRight(RECEIVE);
                                item.setStatusShow("待收货");
                                break;
                            case 5:
                                item.setStatusShow("交易完成");
                                item.setShowButton(false);
                                break;
                            case 7:
                                item.setStatusShow("待支付");
                                item.setShowButton(false);
                                break;
                            default:
                                item.setShowButton(false);
                                break;


                        }
                        itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        itemBinding.recyclerView.setAdapter(adapter);
                    }


                };
            }
        };
        // Requests the first page as soon as the adapter exists.
        initRecyclerData(0);
    }


    private void initRecyclerData(int page) {
        presenter.initRecyclerData(page, code);
    }


    @Override
    public void onSuccess(PageEntity<OrderEntity> data) {
        // totalPage is taken from every response before the list changes, and onLoadmore reads it
        // for its stop test.
        totalPage = data.getTotalPages();
        // Load-more and refresh are told apart by the refresh layout's state: a finished load-more
        // advances page, while a refresh empties the adapter and resets page to 0 before the new
        // list is appended.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }

        if (binding.refreshView.isRefreshing()) {
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    /**
     * A failure shows the message and closes whichever gesture is pending as failed, leaving page
     * and the list as they were.
     */
    @Override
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
    public void refresh() {
        // Does not reload directly: posting code 1 makes every subscribed OrderFragment, this one
        // included, run its own auto refresh.
        EventBus.getDefault().post(new ServiceEvent(1));
    }

    @Subscribe
    public void refresh(ServiceEvent event) {
        // Code 1 triggers a refresh, and any other code triggers a load-more.
        if (event.getCode() == 1)
            binding.refreshView.autoRefresh();
        else
            binding.refreshView.autoLoadmore();

    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Allows load-more to fire even when the rows do not fill the screen.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderPresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops when the next page index reaches totalPage / 10 + 1. For example, a totalPage of
        // 25 gives 3, so once pages 0, 1 and 2 are loaded (page is 2) the footer finishes without
        // a request.
        if (page + 1 >= totalPage / 10 + 1)
            refreshlayout.finishLoadmore(true);
        else {
            initRecyclerData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always asks for page 0; onSuccess then clears the adapter and resets page.
        initRecyclerData(0);
    }
}
