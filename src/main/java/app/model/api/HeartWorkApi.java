/*
 * Declares the Retrofit calls for geofences, sleep and fitness data, and binding or unbinding a
 * device. Fence calls cover create, edit, list, view, delete and two status calls keyed by id;
 * sleep calls fetch summary, chart and daily data, and the chart, daily and remark calls are keyed
 * by a day_time string. All are POSTs returning Observables of BaseEntity; calls with no
 * parameters leave out @FormUrlEncoded, because Retrofit requires at least one @Field for form
 * encoding.
 */
package app.model.api;

import app.model.data.ChartInfoEntity;
import app.model.data.DayInfoEntity;
import app.model.data.FamilyLocationEntity;
import app.model.data.FenceDetailEntity;
import app.model.data.FenceEntity;
import app.model.data.HealthyDataEntity;
import app.model.data.HeartWorkInfoEntity;
import app.model.data.heartwork.FitnessDataEntity;
import app.model.data.heartwork.FitnessListEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

public interface HeartWorkApi {

    /**
     * Coordinates and radius go as Strings, so the caller formats them; null values are left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("rail/rail-api/create")
    Observable<BaseEntity> create(
            @Field("title") String title,
            @Field("location") String location,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("radius") String radius,
            @Field("app_infor") String appInfo,
            @Field("note_infor") String msg
    );

    /**
     * Takes the same fields as create, plus the fence id.
     */
    @FormUrlEncoded
    @POST("rail/rail-api/update")
    Observable<BaseEntity> edit(
            @Field("id") String id,
            @Field("title") String title,
            @Field("location") String location,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("radius") String radius,
            @Field("app_infor") String appInfo,
            @Field("note_infor") String msg
    );

    @POST("rail/rail-api/index")
    Observable<BaseEntity<FenceEntity>> fencelist();

    @FormUrlEncoded
    @POST("rail/rail-api/view")
    Observable<BaseEntity<FenceDetailEntity>> detail(
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("rail/rail-api/delete")
    Observable<BaseEntity> delete(
            @Field("id") String id
    );

    /**
     * Posts only the fence id to the status path; no new state value is part of the request.
     */
    @FormUrlEncoded
    @POST("rail/rail-api/status")
    Observable<BaseEntity> swtich(
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("rail/rail-api/nav-status")
    Observable<BaseEntity> setNavtion(
            @Field("id") String id
    );

    @POST("rail/rail-api/rail")
    Observable<BaseEntity<FamilyLocationEntity>> familyInfo();

    @POST("sleep/sleep-api/view")
    Observable<BaseEntity<HealthyDataEntity>> healthyData();

    @FormUrlEncoded
    @POST("sleep/sleep-api/infor")
    Observable<BaseEntity<ChartInfoEntity>> chartInfo(
            @Field("day_time") String date
    );

    @FormUrlEncoded
    @POST("sleep/sleep-api/dayinfor")
    Observable<BaseEntity<DayInfoEntity>> dayInfo(
            @Field("day_time") String time
    );

    /**
     * The note for a day is keyed by the same day_time string that chartInfo and dayInfo use.
     */
    @FormUrlEncoded
    @POST("sleep/sleep-api/remark")
    Observable<BaseEntity> remark(
            @Field("day_time") String time,
            @Field("content") String msg
    );

    /**
     * The leading slash makes this call and getFitnessRecord resolve from the host root instead of
     * under the base URL path used by the other calls.
     */
    @POST("/sleep/sleep-api/tinfo")
    Observable<BaseEntity<FitnessDataEntity>> getFitnessData();

    /**
     * The result is a PageEntity, but no page field is sent, only the date range.
     */
    @FormUrlEncoded
    @POST("/sleep/sleep-api/tlist")
    Observable<BaseEntity<PageEntity<FitnessListEntity>>> getFitnessRecord(
            @Field("start_time") String fromDate,
            @Field("end_time") String endDate
    );

    @FormUrlEncoded
    @POST("xmddevices/xmd-api/create")
    Observable<BaseEntity> bindMachine(
            @Field("base_sn") String base
    );

    /**
     * Sends a code field to the close path, while locationServiceCode posts to the open path with
     * no fields.
     */
    @FormUrlEncoded
    @POST("rail/rail-api/close")
    Observable<BaseEntity> locationService(@Field("code") String code);

    @POST("rail/rail-api/open")
    Observable<BaseEntity> locationServiceCode();

    @POST("xmddevices/xmd-api/infor")
    Observable<BaseEntity<HeartWorkInfoEntity>> baseInfo();

    @POST("xmddevices/xmd-api/delete")
    Observable<BaseEntity> doUnbind();


}
