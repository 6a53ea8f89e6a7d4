package app.model.api;

import app.model.data.DetectionEntity;
import app.model.data.DoctorDetailEntity;
import app.model.data.DocumentEntity;
import app.model.data.DrugDetailEntity;
import app.model.data.DrugTaskEntity;
import app.model.data.DrugTaskTodayEntity;
import app.model.data.IDEntity;
import app.model.data.IntellgienceViewEntity;
import app.model.data.IntelligenceShowEntity;
import app.model.data.IntelligenceStatisticalEntity;
import app.model.data.OfficeDetailEntity;
import app.model.data.OfficeEntity;
import app.model.data.PhoneEntity;
import app.model.data.ServiceEntity;
import app.model.data.TestResultEntity;
import app.model.data.ThreeHighDetailEntity;
import app.model.data.ThreeHighExcptionEntity;
import app.model.data.ToplistEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

/**
 * 医疗api
 */
public interface MedicalApi {
    /**
     * 2.1获取今日服药列表
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/index")
    Observable<BaseEntity<PageEntity<DrugTaskTodayEntity>>> drugTodayList(@Field("start_page") int page);

    /**
     * 2.2获取服药总表
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/tixing")
    Observable<BaseEntity<PageEntity<DrugTaskEntity>>> drugTotalList(@Field("start_page") int page);

    /**
     * 2.3推荐药品详情
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/view")
    Observable<BaseEntity<DrugDetailEntity>> drugDetail(@Field("id") Long id, @Field("drug_id") Long drugId);

    /**
     * 2.4创建或修改提醒任务
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/create")
    Observable<BaseEntity> drugCreate(@Field("name") String name, @Field("time_list[]") List<String> timeList, @Field("unit") int unit,
                                      @Field("day") Integer day, @Field("day_type") int day_type, @Field("param_h") String paramH, @Field("param_l") String paramL, @Field("remark") String remark);

    /**
     * 2.5继续服药
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/add")
    Observable<BaseEntity> drugCreate(@Field("name") String name, @Field("time_list[]") List<String> timeList, @Field("unit") int unit,
                                      @Field("day") Integer day, @Field("day_type") int day_type, @Field("param_h") String paramH, @Field("param_l") String paramL, @Field("remark") String remark, @Field("id") String id);

    /**
     * 2.6删除提醒任务
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/delete")
    Observable<BaseEntity> drugDelete(@Field("id") long id);

    /**
     * 2.7完成提醒任务
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/update")
    Observable<BaseEntity> drugComplete(@Field("id") long id, @Field("type") int type);

    /**
     * 2.8取消提醒任务
     */
    @FormUrlEncoded
    @POST("drugtask/drug-task-api/cancel")
    Observable<BaseEntity> drugCancel(@Field("id") long id);

    /**
     * 3.1创建或修改血糖记录
     */
    @FormUrlEncoded
    @POST("intelligence/blood-sugar-api/create")
    Observable<BaseEntity<IDEntity>> sugarCreate(@Field("val") String val, @Field("remark") String remark, @Field("meal_type") String mealType, @Field("create_time") String createTime);

    /**
     * 3.2血糖显示
     */
    @FormUrlEncoded
    @POST("intelligence/blood-sugar-api/show")
    Observable<BaseEntity<IntelligenceShowEntity>> sugarShow(@Field("val") String val, @Field("meal_type") String mealType);

    /**
     * 3.3血糖统计数据
     */
    @FormUrlEncoded
    @POST("intelligence/blood-sugar-api/index")
    Observable<BaseEntity<IntelligenceStatisticalEntity>> statisticalBloodSugar(@Field("start_time") String startTime, @Field("end_time") String endTime);

    /**
     * 3.4血糖数据同步
     */
    @FormUrlEncoded
    @POST("intelligence/blood-sugar-api/update")
    Observable<BaseEntity> sendSugar(@Field("id") long id);

    /**
     * 3.5血糖视图
     */
    @FormUrlEncoded
    @POST("intelligence/blood-sugar-api/view")
    Observable<BaseEntity<PageEntity<IntellgienceViewEntity>>> sugarView(@Field("time_type") int type, @Field("start_page") int page);

    /**
     * 3.6血糖详情
     */
    @FormUrlEncoded
    @POST("intelligence/blood-sugar-api/detail")
    Observable<BaseEntity<IntelligenceShowEntity>> sugarDetail(@Field("id") long id);

    /**
     * 4.1血压创建
     */
    @FormUrlEncoded
    @POST("intelligence/blood-pressure-api/create")
    Observable<BaseEntity<IDEntity>> pressureCreate(@Field("val_h") String val_h, @Field("val_l") String val_l, @Field("create_time") String createTime, @Field("remark") String remark, @Field("heart_rate") String heart_rate);

    /**
     * 4.2血压显示
     */
    @FormUrlEncoded
    @POST("intelligence/blood-pressure-api/show")
    Observable<BaseEntity<IntelligenceShowEntity>> pressureShow(@Field("val_h") String valH, @Field("val_l") String valL);


    /**
     * 4.3血压数据同步
     */
    @FormUrlEncoded
    @POST("intelligence/blood-pressure-api/update")
    Observable<BaseEntity> sendPressure(@Field("id") long id);

    /**
     * 4.4血压统计数据
     */
    @FormUrlEncoded
    @POST("intelligence/blood-pressure-api/index")
    Observable<BaseEntity<IntelligenceStatisticalEntity>> statisticalBloodPressure(@Field("start_time") String startTime, @Field("end_time") String endTime);

    /**
     * 4.5血压视图
     */
    @FormUrlEncoded
    @POST("intelligence/blood-pressure-api/view")
    Observable<BaseEntity<PageEntity<IntellgienceViewEntity>>> pressureView(@Field("time_type") int type, @Field("start_page") int page);

    /**
     * 4.6血压详情
     */
    @FormUrlEncoded
    @POST("intelligence/blood-pressure-api/detail")
    Observable<BaseEntity<IntelligenceShowEntity>> pressureDetail(@Field("id") long id);

    /**
     * 5.1血脂创建
     */
    @FormUrlEncoded
    @POST("intelligence/blood-fat-api/create")
    Observable<BaseEntity<IDEntity>> fatCreate(@Field("create_time") String createTime, @Field("remark") String remark, @Field("val_h") String valH, @Field("val_m") String valM, @Field("val_l") String valL, @Field("var_gary_h") String garyH, @Field("var_gary_m") String garyM, @Field("var_gary_l") String garyL);

    /**
     * 5.2血脂表显示
     */
    @FormUrlEncoded
    @POST("intelligence/blood-fat-api/show")
    Observable<BaseEntity<IntelligenceShowEntity>> fatShow(@Field("val_h") String valH, @Field("val_m") String valM, @Field("val_l") String valL, @Field("var_gary_h") String garyH, @Field("var_gary_m") String garyM, @Field("var_gary_l") String garyL);


    /**
     * 5.3血脂数据同步
     */
    @FormUrlEncoded
    @POST("intelligence/blood-fat-api/update")
    Observable<BaseEntity> sendFat(@Field("id") long id);


    /**
     * 5.4血脂统计
     */
    @FormUrlEncoded
    @POST("intelligence/blood-fat-api/index")
    Observable<BaseEntity<IntelligenceStatisticalEntity>> statisticalBloodFat(@Field("start_time") String startTime, @Field("end_time") String endTime);

    /**
     * 5.5血脂视图
     */
    @FormUrlEncoded
    @POST("intelligence/blood-fat-api/view")
    Observable<BaseEntity<PageEntity<IntellgienceViewEntity>>> fatView(@Field("time_type") int type, @Field("start_page") int page);

    /**
     * 5.6血脂详情
     */
    @FormUrlEncoded
    @POST("intelligence/blood-fat-api/detail")
    Observable<BaseEntity<IntelligenceShowEntity>> fatDetail(@Field("id") long id);

    /**
     * 6.1业务列表
     */
    @FormUrlEncoded
    @POST("operation/operation-task-api/index")
    Observable<BaseEntity<ServiceEntity>> service(@Field("start_page") Integer page, @Field("is_show") Integer isShow, @Field("type") Integer type, @Field("key_word") String keyWord);


    /**
     * 6.2业务创建
     */
    @FormUrlEncoded
    @POST("complain/complain-api/update")
    Observable<BaseEntity> complain(@Field("complaint[]") List<Integer> complaint,
                                    @Field("content") String complaintContent,
                                    @Field("doc_uid") String docUid,
                                    @Field("img_url[]") List<String> imgUrl
    );

    /**
     * 8.1智能终端查看
     */
    @FormUrlEncoded
    @POST("intelligence/home-api/view")
    Observable<BaseEntity> snView(@Field("device_type") String type);

    /**
     * 8.2绑定设备
     */
    @FormUrlEncoded
    @POST("user/user-api/bind-device")
    Observable<BaseEntity> snUpdate(@Field("device_sn") String deviceSn, @Field("device_user") String deviceUser, @Field("device_type") String type);

    /**
     * 8.3解绑设备
     */
    @FormUrlEncoded
    @POST("user/user-api/unwrap-device")
    Observable<BaseEntity> unbind(@Field("device_type") String type);

    /**
     * 9.1官方公众号
     */
    @POST("phone/phone-api/index")
    Observable<BaseEntity> sos();

    /**
     * 9.2一键呼叫通讯录列表
     */
    @POST("phone/phone-api/view")
    Observable<BaseEntity<PhoneEntity>> phone();

    /**
     * 10.1家庭医生审核
     */
    @FormUrlEncoded
    @POST("fellow/doc-fellow-api/joindoc")
    Observable<BaseEntity> underlineSign(@Field("doc_uid") String docUid);

    /**
     * 删除业务
     */
    @FormUrlEncoded
    @POST("operation/operation-task-api/delete")
    Observable<BaseEntity> delete(@Field("id") String id, @Field("doc_uid") String docUid, @Field("assess_num") int assessNum);

    /**
     * 删除MDT业务
     */
    @FormUrlEncoded
    @POST("operation/operation-task-api/mdtdelete")
    Observable<BaseEntity> mdtdelete(@Field("id") String id, @Field("doc_uid") String docUid, @Field("assess_num") int assessNum);

    /**
     * get公众号列表
     */
    @FormUrlEncoded
    @POST("base/offices-api/list")
    Observable<BaseEntity<PageEntity<OfficeEntity>>> officeList(@Field("start_page") Integer page,
                                                                 @Field("type") Integer type
            , @Field("is_shop") String is_shop);

    /**
     * 公众号详情
     */
    @FormUrlEncoded
    @POST("doctor/doc-user-api/index")
    Observable<BaseEntity<OfficeDetailEntity>> officeDetail(@Field("off_id") String offId, @Field("start_page") Integer page, @Field("nickname") String keyWord, @Field("is_shop") String is_shop);

    /**
     * get公众号资料
     */
    @FormUrlEncoded
    @POST("doctor/doc-user-api/offdata")
    Observable<BaseEntity<OfficeDetailEntity>> officeDataDetail(@Field("off_id") String offId, @Field("start_page") Integer page, @Field("nickname") String keyWord);

    /**
     * 家庭医生查询
     */
    @FormUrlEncoded
    @POST("doctor/doc-user-api/view")
    Observable<BaseEntity<DoctorDetailEntity>> doctorDetail(@Field("doc_uid") String docUid);

    /**
     * 资讯列表
     */
    @FormUrlEncoded
    @POST("userdata/e")
    Observable<BaseEntity<PageEntity<DocumentEntity>>> documents(@Field("start_page") Integer page, @Field("type") Integer type);

    /**
     * 评估榜单
     */
    @FormUrlEncoded
    @POST("doctor/datalist-api/index")
    Observable<BaseEntity<PageEntity<ToplistEntity>>> toplist(@Field("start_page") Integer page, @Field("time_type") Integer timeType);

    /**
     * 营养科排检结果
     */
    @FormUrlEncoded
    @POST("detection/detection-advise-api/view")
    Observable<BaseEntity<TestResultEntity>> detectionResult(@Field("type") int type, @Field("status") int status);

    /**
     * 营养科排检首页
     */
    @FormUrlEncoded
    @POST("detection/detection-advise-api/index")
    Observable<BaseEntity<PageEntity<DetectionEntity>>> detectionIndex(@Field("status") int status, @Field("start_page") int type);

    /**
     * 营养科排检创建参数
     */
    @FormUrlEncoded
    @POST("detection/detection-advise-api/create")
    Observable<BaseEntity<IDEntity>> detectionCreate(@Field("type") int type,
                                                     @Field("status") int status,
                                                     @Field("record_date") String record_date);

    /**
     * 营养科排检资料发送
     */
    @FormUrlEncoded
    @POST("physical/physical-api/send")
    Observable<BaseEntity> detectionSend(@Field("id") long id);


    /**
     * 三高首页
     */
    @FormUrlEncoded
    @POST("sangao/sangao-api/show")
    Observable<BaseEntity<ThreeHighDetailEntity>> sangaoDetail(@Field("start_page") int page, @Field("time") String time);

    /**
     * 三高创建
     */
    @FormUrlEncoded
    @POST("sangao/sangao-api/create")
    Observable<BaseEntity>
    sangaoSave(
            @Field("stature") String stature,
            @Field("avoirdupois") String avoirdupois,
            @Field("p_val_h") String p_val_h,
            @Field("p_val_l") String p_val_l,
            @Field("heart_rate") String heart_rate,
            @Field("s_meal_type") Integer s_meal_type,
            @Field("s_val") String s_val,
            @Field("f_val_h") String f_val_h,
            @Field("f_val_m") String f_val_m,
            @Field("f_val_l") String f_val_l,
            @Field("f_var_gary_h") String f_var_gary_h,
            @Field("f_var_gary_m") String f_var_gary_m,
            @Field("f_var_gary_l") String f_var_gary_l,
            @Field("p_create_time") String p_create_time,
            @Field("s_create_time") String s_create_time,
            @Field("f_create_time") String f_create_time,
            @Field("feedback") String feedback
    );

    /**
     * 三高异常
     */
    @POST("sangao/sangao-api/index")
    Observable<BaseEntity<ThreeHighExcptionEntity>> sangaoException();

}
