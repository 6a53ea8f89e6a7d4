package obnovel.utils.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.LoginEntity;
import obnovel.model.UserInfoEntity;

/**
 * Account calls: SMS codes, login, registration, password reset and the user's services.
 * Passwords are sent as digests (LoginModel/RegisterModel passwordMd5).
 */
public interface AccountApi {

    /**
     * Sends an SMS code to phone. type says what it is for: "register", "reset", "login",
     * "linkman" (adding a contact) or "setphone".
     */
    @FormUrlEncoded
    @POST("usermember/user-api/send-code")
    Observable<BaseEntity> checkCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * scenario picks the credentials: "login_phone" (phone, password), "login_code" (phone,
     * code), "login_default" (username, password) or "login_wechat" (openid).
     */
    @FormUrlEncoded
    @POST("usermember/user-api/login")
    Observable<BaseEntity<LoginEntity>> login(@Field("scenario") String scenario,
                                              @Field("username") String userName,
                                              @Field("phone") String phone,
                                              @Field("password") String password,
                                              @Field("code") String code,
                                              @Field("openid") String openID);

    /**
     * scenario: "register_phone", "register_default" or "register_wechat".
     */
    @FormUrlEncoded
    @POST("usermember/user-api/register")
    Observable<BaseEntity> register(@Field("scenario") String scenario,
                                    @Field("username") String userName,
                                    @Field("phone") String phone,
                                    @Field("password") String password,
                                    @Field("code") String code,
                                    @Field("openid") String openID);

    @FormUrlEncoded
    @POST("usermember/user-api/reset-password")
    Observable<BaseEntity> resetpassword(@Field("phone") String phone,
                                         @Field("password") String password,
                                         @Field("code") String code);

    @POST("usermember/user-api/info")
    Observable<BaseEntity<UserInfoEntity>> userInfo();
}
