/*
 * Declares Retrofit calls that work with user and doctor account ids: going online as an account
 * pair, posting item ids with both accounts, viewing doctor and item details, and running guide
 * evaluations and MDT tasks. Every call is a form-encoded POST returning an Observable of
 * BaseEntity, with typed payloads only for doctor details, guide and evaluation results, MDT
 * members and paged MDT files.
 */
package app.model.api;

import app.model.data.DignoseGuideEntity;
import app.model.data.DoctorDetailEntity;
import app.model.data.EvaluationEntity;
import app.model.data.MDTDocsEntity;
import app.model.data.MDTFileEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

public interface IMApi {

    /**
     * The account fields here are usraccid and docaccid, while the item calls below use user_accid
     * and doc_accid.
     */
    @FormUrlEncoded
    @POST("operation/operation-yunxin-api/online")
    Observable<BaseEntity> online(@Field("usraccid") String usrAccid, @Field("docaccid") String docAccid);

    @FormUrlEncoded
    @POST("ASd")
    Observable<BaseEntity> serviceIndex(@Field("start_page") int page,
                                        @Field("show") int mock,
                                        @Field("remark") String doubleFormDriver);

    /**
     * The score is sent as a plain int, and nothing here checks its range.
     */
    @FormUrlEncoded
    @POST("As")
    Observable<BaseEntity> close(@Field("id") long id,
                                 @Field("type") int codeAttention,
                                 @Field("score") int star);


    /**
     * prescription and physical post the same four fields to the same path and differ only in the
     * id type: this Long id is left out of the form when it is null, while a long is always sent.
     */
    @FormUrlEncoded
    @POST("s")
    Observable<BaseEntity> prescription(@Field("id") Long id,
                                        @Field("user_accid") String usrAccid,
                                        @Field("doc_accid") String docAccid,
                                        @Field("type") int infoType);

    @FormUrlEncoded
    @POST("s")
    Observable<BaseEntity> physical(@Field("id") long id,
                                    @Field("user_accid") String usrAccid,
                                    @Field("doc_accid") String docAccid,
                                    @Field("type") int infoType);

    /**
     * Sends the same four fields as the calls above, to its own path.
     */
    @FormUrlEncoded
    @POST("sn")
    Observable<BaseEntity> sangao(@Field("id") long id,
                                  @Field("user_accid") String usrAccid,
                                  @Field("doc_accid") String docAccid,
                                  @Field("type") int infoType);

    @FormUrlEncoded
    @POST("sad")
    Observable<BaseEntity> record(@Field("id") long id,
                                  @Field("user_accid") String usrAccid,
                                  @Field("doc_accid") String docAccid,
                                  @Field("type") int infoType);


    /**
     * Looks a doctor up by account id; the three detail calls after it take a numeric id and
     * return untyped replies.
     */
    @FormUrlEncoded
    @POST("yunxin/yunxin-api/docview")
    Observable<BaseEntity<DoctorDetailEntity>> checkDoctor(@Field("doc_accid") String doctorAccId);

    @FormUrlEncoded
    @POST("yunxin/yunxin-api/referral")
    Observable<BaseEntity> referralDetail(@Field("id") long id);

    @FormUrlEncoded
    @POST("yunxin/yunxin-api/recipel")
    Observable<BaseEntity> precriptionDetail(@Field("id") long id);


    @FormUrlEncoded
    @POST("yunxin/yunxin-api/appoint")
    Observable<BaseEntity> appointDetail(@Field("id") long id);

    @FormUrlEncoded
    @POST("operation/operation-custom-api/create")
    Observable<BaseEntity<DignoseGuideEntity>> diagnoseGuide(@Field("type") int type);

    /**
     * Java picks this guideEvaluation overload for a single String doctor id, sent as doc_uid, and
     * the next one for a List, whose elements each become a doc_list[] field posted to assess-con.
     */
    @FormUrlEncoded
    @POST("operation/operation-custom-api/assess")
    Observable<BaseEntity<EvaluationEntity>> guideEvaluation(@Field("cus_uid") String cusUId,
                                                             @Field("assess_num") int evalLevels,
                                                             @Field("doc_uid") String docId);


    @FormUrlEncoded
    @POST("operation/operation-custom-api/assess-con")
    Observable<BaseEntity<EvaluationEntity>> guideEvaluation(@Field("cus_uid") String cusUId,
                                                             @Field("assess_num") int evalLevels,
                                                             @Field("doc_list[]") List<String> docIdList);


    /**
     * The argument order differs from callback: here task_type comes first, there task_id does.
     */
    @FormUrlEncoded
    @POST("operation/operation-custom-api/input")
    Observable<BaseEntity> imChat(@Field("task_type") int codeMDTCutsomEval, @Field("task_id") String mdtTid);

    @FormUrlEncoded
    @POST("operation/operation-custom-api/send-call-back")
    Observable<BaseEntity> callback(@Field("task_id") String mdtTid,
                           @Field("task_type") int codeMDTCutsomEval,
                           @Field("remark") String content);

    @FormUrlEncoded
    @POST("operation/operation-custom-api/groupmember")
    Observable<BaseEntity<MDTDocsEntity>> mdtDocs(@Field("task_id") String mdtTid);

    /**
     * Returns a PageEntity although no page field is sent.
     */
    @FormUrlEncoded
    @POST("operation/operation-task-api/get-files")
    Observable<BaseEntity<PageEntity<MDTFileEntity>>> mdtFile(@Field("task_id") String mdtTid);


    /**
     * Sends two int type codes and two String ids; the reply is parsed into the same
     * DignoseGuideEntity type as diagnoseGuide.
     */
    @FormUrlEncoded
    @POST("operation/operation-task-api/send-data")
    Observable<BaseEntity<DignoseGuideEntity>> sendMess(@Field("type") int typeDoc,
                                                        @Field("task_id") String tid,
                                                        @Field("id") String docId,
                                                        @Field("task_type") int typeEvaluation);


}
