/*
 * Pairs each card operation with its own view callback interface. A presenter implementing
 * Presenter lists the user's cards, adds or activates a card by number, or looks up one card's
 * detail. It then answers through the matching view's success method, with the result, or its
 * failure method, with a message.
 */
package app.model.presenter.contract;

import app.model.data.card.CardDetailEntity;
import app.model.data.card.CardEntity;

import java.util.List;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface CardAboutContract {

    interface SelectMyCardsView extends BaseView {
        void selectMyCardsSuccess(List<CardEntity> list);

        void selectMyCardsFailure(String msg);
    }

    interface AddCardView extends BaseView {
        void addCardSuccess();

        void addCardFailure(String msg);
    }

    interface ActiveCardView extends BaseView {
        void activeCardSuccess();

        void activeCardFailure(String msg);
    }

    interface SelectCardDetailView extends BaseView {
        void selectCardDetailSuccess(CardDetailEntity cardDetailEntity);

        void selectCardDetailFailure(String msg);
    }


    /**
     * Each request here answers on exactly one view interface above. addCard and activeCard report
     * no data on success, only the call itself.
     */
    interface Presenter extends BasePresenter {
        void selectMyCards();

        void addCard(String cardNo);

        void activeCard(String cardNo);

        void selectCardDetail(String cardNo);

    }
}
