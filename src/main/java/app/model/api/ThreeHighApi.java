/*
 * Declares three Retrofit POST calls under sangao that fetch medication, blood sugar and blood
 * pressure records between a start time and an end time. Each call returns an RxJava Observable of
 * a BaseEntity holding a PageEntity of its record type.
 */
package app.model.api;

import app.model.data.DrugTaskEntity;
import app.model.data.chart.PressureEntity;
import app.model.data.chart.SugarEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

/**
 * The time bounds are passed through as plain strings without any conversion, so callers must
 * format them the way the server reads them; no page number is sent.
 */
public interface ThreeHighApi {
    /**
     * 14.2用药
     */
    @FormUrlEncoded
    @POST("sangao/sangao-api/yao")
    Observable<BaseEntity<PageEntity<DrugTaskEntity>>> medicationData(@Field("start_time") String start_time,
                                                                       @Field("end_time") String end_time);

    /**
     * 14.3血糖
     */
    @FormUrlEncoded
    @POST("sangao/sangao-api/sugar")
    Observable<BaseEntity<PageEntity<SugarEntity>>> sugarData(@Field("start_time") String start_time,
                                                              @Field("end_time") String end_time);

    /**
     * 14.4血压
     */
    @FormUrlEncoded
    @POST("sangao/sangao-api/pressure")
    Observable<BaseEntity<PageEntity<PressureEntity>>> pressureData(@Field("start_time") String start_time,
                                                                    @Field("end_time") String end_time);


}
