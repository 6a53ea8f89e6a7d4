package app.model.api;

import app.model.data.questionnaire.QuestionnaireEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;

/**
 * 问卷调查
 */

public interface QuestionnaireApi {

    /**
     * 问卷调查；
     * start_page :     页码
     * pages：   一页返回的数量
     * uid 用户唯一id
     */
    @POST("/question/question-api/index")
    @FormUrlEncoded
    Observable<BaseEntity<PageEntity<QuestionnaireEntity>>>
    selectQuestionnaires(@Field("start_page") int startPage,
                         @Field("pages") int pages,
                         @Field("uid") String uid);
}
