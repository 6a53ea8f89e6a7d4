/*
 * Contract for three health-reading lists: pressure, blood sugar and blood fat. Each list has an
 * init method taking an otherType and a status. Each also has an init...Data method that builds a
 * CommonAdapter for a given RecyclerView. The view receives results through onSuccess as a
 * PageEntity, errors through onErro, and a position through jump.
 */
package app.model.presenter.contract;

import android.support.v7.widget.RecyclerView;

import app.model.data.IntellgienceViewEntity;
import app.ui.viewholder.CommonHolder;

import obnovel.base.PageEntity;
import obnovel.model.CommonAdapter;
import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface IntelligenceContract {

    interface View extends BaseView {

        void onSuccess(PageEntity<IntellgienceViewEntity> data);

        void onErro(String errMessage);

        void jump(int postion);

        @Override
        void showMess(String mess);

    }

    interface Presenter extends BasePresenter {

        void initPressure(int otherType, int status);


        void initBloodSugar(int otherType, int status);

        /**
         * Adapters are returned to the caller, and one item type and holder type serve all three
         * lists.
         */
        CommonAdapter<IntellgienceViewEntity, CommonHolder> initBloodSugarData(RecyclerView recycler);
        //血脂

        void initBloodfat(int otherType, int status);

        CommonAdapter<IntellgienceViewEntity, CommonHolder> initBloodfatData(RecyclerView recycler);

        CommonAdapter<IntellgienceViewEntity, CommonHolder> initPressureData(RecyclerView recycler);

    }

}
