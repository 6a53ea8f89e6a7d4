/*
 * Declares the Retrofit calls for medical records, check reports and prescriptions, plus a
 * personal medical history form. Each of the three document kinds has a paged list call returning
 * a PageEntity of DocumentEntity and a view call keyed by an Integer id; records and check reports
 * also have create calls. Every call is a form-encoded POST whose reply is an Observable of
 * BaseEntity.
 */
package app.model.api;

import app.model.data.DocumentEntity;
import app.model.data.InspectionReportEntity;
import app.model.data.MedicalRecordEntity;
import app.model.data.PhysicalEntity;
import app.model.data.PrescriptionEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

/**
 * Retrofit leaves a null Integer or String field out of the form, so callers can skip list filters
 * such as name, type or either end of the date range by passing null.
 */
public interface HealthyDocumentApi {

    //病历

    @FormUrlEncoded
    @POST("record/medical-record-api/index")
    Observable<BaseEntity<PageEntity<DocumentEntity>>> listDocuments(
            @Field("start_page") Integer page,
            @Field("type") Integer type,
            @Field("name") String name,
            @Field("start_time") String fromDate,
            @Field("end_time") String toDate
    );

    @FormUrlEncoded
    @POST("record/medical-record-api/view")
    Observable<BaseEntity<InspectionReportEntity>> getRecord(@Field("id") Integer id);

    /**
     * Each element of imgUrlList is sent as its own img_url_list[] field, in list order; the
     * brackets are part of the field name.
     */
    @FormUrlEncoded
    @POST("record/medical-record-api/create")
    Observable<BaseEntity> createMedicalRecord(
            @Field("name") String name,
            @Field("content") String content,
            @Field("rec_date") String fromDate,
            @Field("img_url_list[]") List<String> imgUrlList,
            @Field("type") Integer type
    );

    //检查报告
    @FormUrlEncoded
    @POST("physical/physical-api/index")
    Observable<BaseEntity<PageEntity<DocumentEntity>>> listPhysical(
            @Field("start_page") Integer page,
            @Field("name") String name,
            @Field("start_time") String fromDate,
            @Field("end_time") String toDate
    );

    /**
     * The reply is parsed into PhysicalEntity; as with the other view calls, a null id leaves no
     * id field in the form.
     */
    @FormUrlEncoded
    @POST("physical/physical-api/view")
    Observable<BaseEntity<PhysicalEntity>> getPhysical(@Field("id") Integer id);

    /**
     * Takes the same fields as createMedicalRecord except type.
     */
    @FormUrlEncoded
    @POST("physical/physical-api/create")
    Observable<BaseEntity> createPhysical(
            @Field("name") String name,
            @Field("content") String content,
            @Field("rec_date") String fromDate,
            @Field("img_url_list[]") List<String> imgUrlList
    );

    //处方
    @FormUrlEncoded
    @POST("record/recipel-api/index")
    Observable<BaseEntity<PageEntity<DocumentEntity>>> listRecipel(
            @Field("start_page") Integer page,
            @Field("docname") String doctorName,
            @Field("start_time") String fromdate,
            @Field("end_time") String todate
    );

    /**
     * The prescription list filters by docname rather than name; this view takes an Integer id
     * like the other views.
     */
    @FormUrlEncoded
    @POST("record/recipel-api/view")
    Observable<BaseEntity<PrescriptionEntity>> getPrescription(
            @Field("id") Integer id
    );


    @FormUrlEncoded
    @POST("history/medical-api/index")
    Observable<BaseEntity<MedicalRecordEntity>> getMedicalRecord(
            @Field("defaultParam") int fake
    );

    /**
     * Every answer is a String, so any null answer is dropped from the form; each chronic entry
     * becomes its own chronic_status[] field.
     */
    @FormUrlEncoded
    @POST("history/medical-api/create")
    Observable<BaseEntity> updateMedicalRecord(
            @Field("nickname") String nickname,
            @Field("sex") String sex,
            @Field("blood_type") String bloodType,
            @Field("date_birth") String birth,
            @Field("chronic_status[]") List<String> chronic,
            @Field("allergic") String hypersensitive,
            @Field("ill_history") String sick_before,
            @Field("is_smoke") String fromcigarettes,
            @Field("is_drink") String hasDrinks,
            @Field("is_night") String night,
            @Field("is_glycuresis") String hyper,
            @Field("is_feritin") String feritin,
            @Field("is_inherit") String inherit

    );


}
