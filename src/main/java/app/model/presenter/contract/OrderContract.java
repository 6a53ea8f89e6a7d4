/*
 * Contract for the order list. The presenter loads orders by type and status, and cancels or
 * confirms receipt of an order by id. The view takes a PageEntity of OrderEntity, an error
 * message, or a refresh call.
 */
package app.model.presenter.contract;

import app.model.data.shop.OrderEntity;

import obnovel.base.PageEntity;
import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface OrderContract {

    interface View extends BaseView {

        void onSuccess(PageEntity<OrderEntity> data);

        void onErro(String errMessage);

        void refresh();

    }

    interface Presenter extends BasePresenter {


        void initRecyclerData(int otherType, int status);

        void cancelOrder(String id);

        void receive(String id);
    }

}
