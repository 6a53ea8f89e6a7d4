/*
 * Declares the Retrofit calls for the app's general features: home banners, image uploads,
 * district lookup, feedback, linked contacts, the notice centre with its unread counts and read
 * marking, help entries, articles and their tabs, the membership card, profile and password
 * changes, system info, the scrolling horn messages and the version check. Each method yields an
 * RxJava Observable of BaseEntity, with paged results wrapped in PageEntity, and the request goes
 * out only when that Observable is subscribed. Most calls are form-encoded POSTs; uploadImgs sends
 * a multipart body and version sends none.
 */
package app.model.api;

import app.model.data.ArticleEntity;
import app.model.data.ArticleTabEntity;
import app.model.data.ContactEntity;
import app.model.data.HelpEntity;
import app.model.data.MessNumEntity;
import app.model.data.NoticeEntity;
import app.model.data.SysInfoEntity;
import app.model.data.VersionEntity;
import app.model.data.VipCardEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import obnovel.base.BannerEntity;
import obnovel.base.BaseEntity;
import obnovel.base.CityEntity;
import obnovel.base.ImgEntity;
import obnovel.base.PageEntity;

/**
 * Paths are relative, so each one joins the base URL of the Retrofit instance that builds this
 * interface. A List bound to a field such as type_arr[] is sent as one repeated key per element,
 * so a typeArr of [1, 2] posts type_arr[]=1 and type_arr[]=2, and an empty list adds no pair.
 * Integer and Long parameters are boxed, and Retrofit drops a field whose argument is null. In
 * selectWhere, both the province and city codes go under the same upid key, so passing null for
 * one of them sends only the other.
 */
public interface SystemApi {

    /**
     * 1.1轮播图
     */
    @FormUrlEncoded
    @POST("banner/banner-api/index")
    Observable<BaseEntity<PageEntity<BannerEntity>>> banner(@Field("seat_id") String type);

    /**
     * 1.2上传图片
     */
    @Multipart
    @POST("base/pic-api/uploads")
    Observable<BaseEntity<List<ImgEntity>>> uploadImgs(@Part List<MultipartBody.Part> file);

    /**
     * 1.3地址请求
     */
    @FormUrlEncoded
    @POST("base/district-api/index")
    Observable<BaseEntity<List<CityEntity>>> selectWhere(@Field("level") int level,
                                                         @Field("upid") Long provinceCode,
                                                         @Field("upid") Long cityCode);

    /**
     * 1.4问答反馈
     */
    @FormUrlEncoded
    @POST("feedback/feedback-api/create")
    Observable<BaseEntity> feedback(@Field("content") String content,
                                    @Field("contact_information") String mobile);

    /**
     * 1.5.1联系人
     */
    @FormUrlEncoded
    @POST("usermember/user-api/index")
    Observable<BaseEntity<PageEntity<ContactEntity>>> contactList(@Field("start_page") Integer page);

    /**
     * 1.5.1联系人删除
     */
    @FormUrlEncoded
    @POST("usermember/user-api/dellink")
    Observable<BaseEntity> contactDelete(@Field("id") String id);

    /**
     * 1.5.1联系人新建
     */
    @FormUrlEncoded
    @POST("usermember/user-api/addlink")
    Observable<BaseEntity> contactCreate(@Field("linkname") String name,
                                         @Field("code") String code,
                                         @Field("nexus") String nexus,
                                         @Field("phone") String phone);

    /**
     * 1.6消息中心
     * 类型 数组
     */
    @FormUrlEncoded
    @POST("notice/notice-api/index")
    Observable<BaseEntity<PageEntity<NoticeEntity>>> noticeList(@Field("start_page") Integer page, @Field("type_arr[]") List<Integer> typeArr);

    /**
     * 1.7消息总数
     */
    @FormUrlEncoded
    @POST("notice/notice-api/data-info")
    Observable<BaseEntity<MessNumEntity>> messNum(@Field("type_arr[]") List<Integer> typeArr);

    /**
     * 1.8设为已读
     */
    @FormUrlEncoded
    @POST("notice/notice-api/read")
    Observable<BaseEntity> read(@Field("notice_id") String noticeId);

    /**
     * 1.9帮助审核流程
     */
    @FormUrlEncoded
    @POST("comment/comment-api/conindex")
    Observable<BaseEntity<PageEntity<HelpEntity>>> helpList(@Field("start_page") Integer page);

    /**
     * 1.10文章查询
     */
    @FormUrlEncoded
    @POST("label/label-api/message")
    Observable<BaseEntity<PageEntity<ArticleEntity>>> article(@Field("type") String type, @Field("start_page") Integer page, @Field("is_home") Integer home);

    /**
     * 1.11文章类型
     */
    @FormUrlEncoded
    @POST("label/label-api/type")
    Observable<BaseEntity<PageEntity<ArticleTabEntity>>> articleTab(@Field("start_page") Integer page);

    /**
     * 1.12会员卡details
     */
    @FormUrlEncoded
    @POST("usermember/user-api/detail")
    Observable<BaseEntity<VipCardEntity>> cardDetail(@Field("card_code") String type);

    /**
     * 1.13修改用户信息
     */
    @FormUrlEncoded
    @POST("usermember/user-api/update")
    Observable<BaseEntity> updateInfo(@Field("nickname") String type, @Field("head_url") String url);

    /**
     * 1.13修改用户密码
     */
    @FormUrlEncoded
    @POST("usermember/user-api/repassword")
    Observable<BaseEntity> updatePassword(@Field("old_pass") String type, @Field("password") String password);

    /**
     * 1.14会员系统相关信息
     */
    @FormUrlEncoded
    @POST("usermember/user-api/we")
    Observable<BaseEntity<SysInfoEntity>> systemInfo(@Field("type") Integer type);

    /**
     * 小喇叭
     */
    @FormUrlEncoded
    @POST("order/order-api/horn")
    Observable<BaseEntity<PageEntity<String>>> trumpet(@Field("start_page") Integer page);


    /**
     * 1.15版本检查
     */
    @POST("complain/complain-api/edition")
    Observable<BaseEntity<VersionEntity>> version();

}
