/*
 * Lists shop orders page by page and lets the user cancel an order or confirm its receipt.
 * initRecyclerData fetches one page for a given status and passes that page to the view.
 * cancelOrder and receive first show a centered confirmation dialog, and only its confirm button
 * sends the request; on success the view refreshes. Every request is bound to the fragment's
 * DESTROY event, so the view must be both an RxFragment and a BaseFragment.
 */
package app.model.presenter;

import app.model.api.ShopApi;
import app.model.data.shop.OrderEntity;
import app.model.presenter.contract.OrderContract;
import app.ui.widget.ShowWindow;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.presenter.RecyclerPresener;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class OrderPresenter extends RecyclerPresener implements OrderContract.Presenter {

    /**
     * This is the same object given to RecyclerPresener, kept with its contract type for the order
     * callbacks.
     */
    OrderContract.View view;

    public OrderPresenter(OrderContract.View view) {
        super(view);
        this.view = view;
    }

    /**
     * page and status go to ShopApi.orders unchanged. No progress indicator is shown, so the view
     * only hears back through onSuccess or onErro.
     */
    @Override
    public void initRecyclerData(int page, int status) {
        RxRetrofitMannager.
                createApi(ShopApi.class).
                orders(page , status).
                compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new XObserver<BaseEntity<PageEntity<OrderEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<OrderEntity>> data) {
                        // The whole PageEntity is handed to the view, not just its item list.
                        if(data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                            view.onSuccess(data.getData());
                        }else {
                            view.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.onErro(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelOrder(final String id) {
        // The dialog uses the fragment's context and root view, so this must run while the
        // fragment is attached. id is final so the submit callback can capture it.
        ShowWindow.create(((BaseFragment) view).getContext()).content("确认取消订单？" ,null).buttons("确定","取消").callback(new ShowWindow.CallBack() {
            @Override
            public void submit() {
                // The request is built only when the user confirms. The second button runs
                // cancel(), which sends nothing.
                RxRetrofitMannager.
                        createApi(ShopApi.class).
                        orderCancel(id).
                        compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new XObserver<BaseEntity>() {
                            @Override
                            public void onResult(BaseEntity data) {
                                // On success the view refreshes to show the changed order. A
                                // server rejection shows errmsg through showMess, while transport
                                // errors go to onErro instead.
                                if(data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                                    view.refresh();
                                }else {
                                    view.showMess(data.getErrmsg());
                                }
                            }
                            @Override
                            protected void onError(ApiException e) {
                                view.onErro(e.getMessage());
                            }

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

            @Override
            public void cancel() {

            }
        }).build().showCenter(((BaseFragment) view).getView());
    }

    @Override
    public void receive(final String id) {
        // This follows the same flow as cancelOrder, with a receipt prompt and the orderReceive
        // endpoint.
        ShowWindow.create(((BaseFragment) view).getContext()).content("确认收货？" ,null).buttons("确定","取消").callback(new ShowWindow.CallBack() {
            @Override
            public void submit() {
                RxRetrofitMannager.
                        createApi(ShopApi.class).
                        orderReceive(id).
                        compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new XObserver<BaseEntity>() {
                            @Override
                            public void onResult(BaseEntity data) {
                                // This is handled like a cancellation: refresh on success, the
                                // server's message otherwise.
                                if(data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                                    view.refresh();
                                }else {
                                    view.showMess(data.getErrmsg());
                                }
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.onErro(e.getMessage());
                            }

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void cancel() {

            }
        }).build().showCenter(((BaseFragment) view).getView());
    }
}
