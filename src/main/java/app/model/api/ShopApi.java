package app.model.api;

import app.model.data.shop.ItemDetailEntity;
import app.model.data.shop.ItemJsonEntity;
import app.model.data.shop.LogisticsEntity;
import app.model.data.shop.OrderDetailEntity;
import app.model.data.shop.OrderEntity;
import app.model.data.shop.OrderJsonEntity;
import app.model.data.shop.ShopItemEntity;
import app.model.data.shop.ShopTypeEntity;
import app.model.data.shop.ShoppingTrolleyEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import obnovel.base.AlipayEntity;
import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.base.WxPayEntity;

/**
 * 商城购物车api
 */
public interface ShopApi {
    /**
     * 4.1商品类型
     */
    @FormUrlEncoded
    @POST("shop/items-api/type")
    Observable<BaseEntity<PageEntity<ShopTypeEntity>>> itemType(@Field("start_page") Integer page);

    /**
     * 4.2商品列表
     */
    @FormUrlEncoded
    @POST("shop/items-api/index")
    Observable<BaseEntity<PageEntity<ShopItemEntity>>> items(@Field("start_page") Integer page, @Field("type_id") String typeId, @Field("is_hot") Integer isHot);

    /**
     * 4.3商品详情
     */
    @FormUrlEncoded
    @POST("shop/items-api/view")
    Observable<BaseEntity<ItemDetailEntity>> itemDetail(@Field("id") String id);

    /**
     * 4.4进入购物车
     */
    @FormUrlEncoded
    @POST("cart/cart-api/index")
    Observable<BaseEntity> putinTrolley(@Field("items_id") String id);

    /**
     * 4.5加减购物车商品
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("cart/cart-api/manage")
    Observable<BaseEntity> editSave(@Body ItemJsonEntity item);


    /**
     * 4.6删除购物车商品
     */
    @FormUrlEncoded
    @POST("cart/cart-api/del")
    Observable<BaseEntity> delete(@Field("id[]") List<String> ids);

    /**
     * 4.7购物车列表
     */
    @POST("cart/cart-api/view")
    Observable<BaseEntity<PageEntity<ShoppingTrolleyEntity>>> shoppingTrolley();

    /**
     * 5.1订单列表
     */
    @FormUrlEncoded
    @POST("order/order-api/index")
    Observable<BaseEntity<PageEntity<OrderEntity>>> orders(@Field("start_page") Integer page, @Field("type_id") Integer status);

    /**
     * 5.2订单详情
     */
    @FormUrlEncoded
    @POST("order/order-api/view")
    Observable<BaseEntity<OrderDetailEntity>> orderDetail(@Field("mpid") String mpid);

    /**
     * 5.3订单创建
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("order/order-api/create")
    Observable<BaseEntity<OrderEntity>> orderCreate(@Body OrderJsonEntity orderJson);

    /**
     * 5.4确认收货
     */
    @FormUrlEncoded
    @POST("order/order-api/receive")
    Observable<BaseEntity> orderReceive(@Field("mpid") String mpid);

    /**
     * 5.5取消订单
     */
    @FormUrlEncoded
    @POST("order/order-api/cancel")
    Observable<BaseEntity> orderCancel(@Field("mpid") String mpid);

    /**
     * 5.6发起支付
     */
    @FormUrlEncoded
    @POST("wechat/paywx/make-pay")
    Observable<BaseEntity<WxPayEntity>> wxPay(@Field("mpid") String mpid);

    /**
     * 5.7发起支付
     */
    @FormUrlEncoded
    @POST("wechat/payzfb-api/make")
    Observable<BaseEntity<AlipayEntity>> alipayPay(@Field("mpid") String mpid);

    /**
     * 5.8物流跟踪
     */
    @FormUrlEncoded
    @POST("order/order-api/track")
    Observable<BaseEntity<LogisticsEntity>> orderTrack(@Field("mpid") String mpid);
}
