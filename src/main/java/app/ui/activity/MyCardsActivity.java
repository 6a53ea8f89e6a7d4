/*
 * Shows the user's service cards in a swipe-refreshable list and lets them bind a new card, open a
 * card's detail screen, or activate a card after confirming in a dialog. One
 * CardAboutPresenterImpl, created in initData, serves both the list query and the activation. Its
 * results come back through the SelectMyCardsView and ActiveCardView callbacks here. The list is
 * queried again on first load, on swipe refresh, on returning to the activity and after a
 * successful activation, and hideProgress also stops the refresh spinner.
 */
package app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.model.data.card.CardEntity;
import app.model.presenter.CardAboutPresenterImpl;
import app.model.presenter.contract.CardAboutContract;
import app.ui.adapter.MyCardAdapter;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMyCardsBinding;

import java.util.List;

import obnovel.ui.activity.BaseActivity;
import obnovel.ui.view.OnItemViewClickListener;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.Strings;
import obnovel.utils.normal.ToastUtil;

public class MyCardsActivity extends BaseActivity<ActivityMyCardsBinding> implements
        CardAboutContract.SelectMyCardsView, CardAboutContract.ActiveCardView,
        SwipeRefreshLayout.OnRefreshListener, OnItemViewClickListener{
    /**
     * Position of the last clicked item; the confirm button of the activation dialog reads it when
     * pressed, so it uses whichever position was clicked most recently.
     */
    private int selectIndex;

    private MyCardAdapter adapter;
    private CardAboutPresenterImpl cardAboutPresenter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_cards;
    }

    @Override
    protected void initUI() {
        initTitle("我的卡包");
        binding.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.overlay(getContext(), MyCardBindActivity.class);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new MyCardAdapter(this));
        binding.refreshView.setOnRefreshListener(this);
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initData() {
        // The setters return the presenter, so this chain registers the activity as both view
        // callbacks before the first query is sent.
        cardAboutPresenter = new CardAboutPresenterImpl()
                .setSelectMyCardsView(this)
                .setActiveCardView(this);
        cardAboutPresenter.selectMyCards();
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void selectMyCardsSuccess(List<CardEntity> entities) {
        adapter.setData(entities);
    }

    @Override
    public void selectMyCardsFailure(String msg) {
        // Empty messages are skipped, so a failed query without text shows nothing; activation
        // failures below are toasted without this check.
        if (!Strings.isEmpty(msg))
            ToastUtil.showShort(this, msg);
    }

    @Override
    public void activeCardSuccess() {
        ToastUtil.showShort(this, "操作成功");
        // Reloads the list so the activated card's new state is shown.
        cardAboutPresenter.selectMyCards();
    }

    @Override
    public void activeCardFailure(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Besides the base progress indicator, stops the swipe-refresh spinner that onRefresh may
        // have started.
        binding.refreshView.setRefreshing(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Queries again whenever the user comes back from another screen, such as after binding a
        // card in MyCardBindActivity.
        cardAboutPresenter.selectMyCards();
    }

    @Override
    public void onRefresh() {
        cardAboutPresenter.selectMyCards();
    }

    @Override
    public void onViewClick(View view, int position) {
        selectIndex = position;
        // Only the activate button asks for confirmation; a click anywhere else on the item opens
        // the card's detail and passes its card code under the key cardCode.
        if (view.getId() == R.id.btn_to_active){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否激活该服务卡？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cardAboutPresenter.activeCard(adapter.getItem(selectIndex).getCard_code());
                }
            });
            builder.show();
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("cardCode", adapter.getItem(position).getCard_code());
            JumpUtil.overlay(MyCardsActivity.this, CardDetailActivity.class, bundle);
        }
    }
}
