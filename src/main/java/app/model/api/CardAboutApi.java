/*
 * Declares the Retrofit calls for listing, viewing, activating and adding cards; each is a
 * form-encoded POST whose reply arrives as an RxJava Observable wrapping a BaseEntity.
 */
package app.model.api;

import app.model.data.card.CardDetailEntity;
import app.model.data.card.CardEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

public interface CardAboutApi {

    /**
     * Paths beginning with a slash resolve from the host root, not under the path of the base URL.
     */
    @FormUrlEncoded
    @POST("/shop/items-api/list")
    Observable<BaseEntity<PageEntity<CardEntity>>> selectMyCards(@Field("start_page") int page,
                                                                 @Field("pages") int pages);

    @FormUrlEncoded
    @POST("/shop/items-api/detail")
    Observable<BaseEntity<CardDetailEntity>> selectCardDetail(@Field("card_code") String code);

    @FormUrlEncoded
    @POST("/shop/items-api/active")
    Observable<BaseEntity> activeCard(@Field("card_code") String code);

    @FormUrlEncoded
    @POST("/shop/items-api/add")
    Observable<BaseEntity> addCard(@Field("card_code") String code);

}
