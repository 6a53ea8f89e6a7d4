/*
 * Drives four card operations by calling CardAboutApi through RxRetrofitMannager: listing the
 * user's cards, fetching one card's detail, claiming a card and activating it. Each operation
 * reports to its own view, which is attached with a chainable setter before the call and released
 * in destroy(). Every request runs on the io scheduler, delivers on the Android main thread and is
 * bound to the view's DESTROY lifecycle event. A response counts as success only when its errcode
 * equals AppConfig.REQUEST_SUCCESS. Otherwise the server errmsg, or the ApiException message for a
 * failed call, goes to the view's failure callback.
 */
package app.model.presenter;

import app.model.api.CardAboutApi;
import app.model.data.card.CardDetailEntity;
import app.model.data.card.CardEntity;
import app.model.presenter.contract.CardAboutContract;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.Strings;

public class CardAboutPresenterImpl implements CardAboutContract.Presenter {


    /**
     * Each view field is read only by the one operation it serves. That operation's setter must
     * have run before the operation is called, because the field is used without a null check.
     */
    private CardAboutContract.SelectMyCardsView selectMyCardsView;//查询我的卡卷

    private CardAboutContract.SelectCardDetailView selectCardDetailView;//查询卡卷详情

    private CardAboutContract.AddCardView addCardView;//领卡

    private CardAboutContract.ActiveCardView activeCardView;//激活卡


    /**
     * The setters return this, so several views can be attached in one chain, e.g. new
     * CardAboutPresenterImpl().setAddCardView(v).setActiveCardView(v).
     */
    public CardAboutPresenterImpl setSelectMyCardsView(CardAboutContract.SelectMyCardsView selectMyCardsView) {
        this.selectMyCardsView = selectMyCardsView;
        return this;
    }

    public CardAboutPresenterImpl setSelectCardDetailView(CardAboutContract.SelectCardDetailView selectCardDetailView) {
        this.selectCardDetailView = selectCardDetailView;
        return this;
    }

    public CardAboutPresenterImpl setAddCardView(CardAboutContract.AddCardView addCardView) {
        this.addCardView = addCardView;
        return this;
    }

    public CardAboutPresenterImpl setActiveCardView(CardAboutContract.ActiveCardView activeCardView) {
        this.activeCardView = activeCardView;
        return this;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * Releases all four view references. Any operation called afterwards needs its view set again
     * first.
     */
    @Override
    public void destroy() {
        this.activeCardView = null;
        this.addCardView = null;
        this.selectCardDetailView = null;
        this.selectMyCardsView = null;
    }

    @Override
    public void selectMyCards() {
        // The same fixed arguments, 0 and 100, are sent on every call. Unlike the other
        // operations, this one does not call showProgress, but hideProgress still runs on every
        // result and every error.
        Observable<BaseEntity<PageEntity<CardEntity>>> temp =
                RxRetrofitMannager.createApi(CardAboutApi.class)
                        .selectMyCards(0, 100)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // The view must be either an RxAppCompatActivity or an RxFragment; anything else reaches
        // the RxFragment cast and throws ClassCastException. Binding until DESTROY disposes the
        // request when that screen is destroyed.
        if (this.selectMyCardsView instanceof RxAppCompatActivity)
            temp = temp.compose(((RxAppCompatActivity) this.selectMyCardsView).bindUntilEvent(ActivityEvent.DESTROY));
        else
            temp = temp.compose(((RxFragment) this.selectMyCardsView).bindUntilEvent(FragmentEvent.DESTROY));
        temp.subscribe(new XObserver<BaseEntity<PageEntity<CardEntity>>>() {
                           @Override
                           public void onSubscribe(Disposable d) {

                           }

                           @Override
                           public void onResult(BaseEntity<PageEntity<CardEntity>> pageEntityBaseEntity) {
                               selectMyCardsView.hideProgress();
                               // There are three outcomes. A non-success errcode passes the server
                               // errmsg. Success with null data, a null list or an empty list
                               // reports failure with a null message, so the view must accept a
                               // null reason. Only a non-empty list reaches selectMyCardsSuccess.
                               if (pageEntityBaseEntity.getErrcode() != AppConfig.REQUEST_SUCCESS) {
                                   selectMyCardsView.selectMyCardsFailure(pageEntityBaseEntity.getErrmsg());
                               } else if (pageEntityBaseEntity.getData() == null ||
                                       pageEntityBaseEntity.getData().getList() == null ||
                                       pageEntityBaseEntity.getData().getList().isEmpty())
                                   selectMyCardsView.selectMyCardsFailure(null);
                               else
                                   selectMyCardsView.selectMyCardsSuccess(pageEntityBaseEntity.getData().getList());
                           }

                           // Progress is hidden before the failure is reported, so the indicator
                           // is cleared on both the result path and the error path.
                           @Override
                           protected void onError(ApiException ex) {
                               selectMyCardsView.hideProgress();
                               selectMyCardsView.selectMyCardsFailure(ex.getMessage());
                           }

                           @Override
                           public void onComplete() {

                           }
                       }
                );
    }

    @Override
    public void selectCardDetail(String cardCode) {
        // A code that Strings.isEmpty rejects fails at once with a fixed missing-parameter
        // message. No request is sent and no progress is shown.
        if (Strings.isEmpty(cardCode)) {
            this.selectCardDetailView.selectCardDetailFailure("缺少相关参数");
        } else {
            this.selectCardDetailView.showProgress("");
            // Here observeOn comes before subscribeOn, unlike the other operations. In RxJava the
            // position of subscribeOn does not change where the source is subscribed, so the
            // request still runs on io and results still arrive on the main thread.
            Observable<BaseEntity<CardDetailEntity>> temp =
                    RxRetrofitMannager.createApi(CardAboutApi.class)
                            .selectCardDetail(cardCode)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
            if (selectCardDetailView instanceof RxAppCompatActivity)
                temp = temp.compose(((RxAppCompatActivity) selectCardDetailView).bindUntilEvent(ActivityEvent.DESTROY));
            else
                temp = temp.compose(((RxFragment) selectCardDetailView).bindUntilEvent(FragmentEvent.DESTROY));
            temp.subscribe(new XObserver<BaseEntity<CardDetailEntity>>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onResult(BaseEntity<CardDetailEntity> cardDetailEntityBaseEntity) {
                                   selectCardDetailView.hideProgress();
                                   // A success errcode with null data is still reported as a
                                   // failure, this time with a fixed no-data message instead of a
                                   // null one.
                                   if (cardDetailEntityBaseEntity.getErrcode() != AppConfig.REQUEST_SUCCESS)
                                       selectCardDetailView.selectCardDetailFailure(cardDetailEntityBaseEntity.getErrmsg());
                                   else if (cardDetailEntityBaseEntity.getData() == null)
                                       selectCardDetailView.selectCardDetailFailure("未返回数据");
                                   else
                                       selectCardDetailView.selectCardDetailSuccess(cardDetailEntityBaseEntity.getData());
                               }

                               @Override
                               protected void onError(ApiException ex) {
                                   selectCardDetailView.hideProgress();
                                   selectCardDetailView.selectCardDetailFailure(ex.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                    );
        }
    }

    @Override
    public void addCard(String cardCode) {
        // Uses the same guard as selectCardDetail: an empty code fails immediately and no progress
        // indicator is shown.
        if (Strings.isEmpty(cardCode)) {
            this.addCardView.addCardFailure("缺少相关参数");
        } else {
            this.addCardView.showProgress("");
            Observable<BaseEntity> temp =
                    RxRetrofitMannager.createApi(CardAboutApi.class)
                            .addCard(cardCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
            if (this.addCardView instanceof RxAppCompatActivity)
                temp = temp.compose(((RxAppCompatActivity) this.addCardView).bindUntilEvent(ActivityEvent.DESTROY));
            else
                temp = temp.compose(((RxFragment) this.addCardView).bindUntilEvent(FragmentEvent.DESTROY));
            temp.subscribe(new XObserver<BaseEntity>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onResult(BaseEntity baseEntity) {
                                   addCardView.hideProgress();
                                   // Only errcode decides the outcome. The plain BaseEntity
                                   // carries no typed payload, and nothing in it besides errcode
                                   // and errmsg is read.
                                   if (baseEntity.getErrcode() != AppConfig.REQUEST_SUCCESS)
                                       addCardView.addCardFailure(baseEntity.getErrmsg());
                                   else
                                       addCardView.addCardSuccess();
                               }

                               @Override
                               protected void onError(ApiException ex) {
                                   addCardView.hideProgress();
                                   addCardView.addCardFailure(ex.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                    );
        }
    }

    @Override
    public void activeCard(String cardCode) {
        if (Strings.isEmpty(cardCode)) {
            this.activeCardView.activeCardFailure("缺少相关参数");
        } else {
            this.activeCardView.showProgress("");
            // Unlike the other operations, this one casts the view straight to
            // RxAppCompatActivity, so activeCardView must be an activity. A fragment view throws
            // ClassCastException here.
            RxRetrofitMannager.createApi(CardAboutApi.class)
                    .activeCard(cardCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxAppCompatActivity) this.activeCardView).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new XObserver<BaseEntity>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {

                                   }

                                   @Override
                                   public void onResult(BaseEntity baseEntity) {
                                       activeCardView.hideProgress();
                                       if (baseEntity.getErrcode() != AppConfig.REQUEST_SUCCESS)
                                           activeCardView.activeCardFailure(baseEntity.getErrmsg());
                                       else
                                           activeCardView.activeCardSuccess();
                                   }

                                   @Override
                                   protected void onError(ApiException ex) {
                                       activeCardView.hideProgress();
                                       activeCardView.activeCardFailure(ex.getMessage());
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );
        }
    }
}
