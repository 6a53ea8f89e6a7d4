package app.model.constant;

/**
 * @Desc 聊天对象的Type
 */

public interface IMConstant {

    /**
     * Each chat target has its own int code; a new type needs an unused value.
     */
    int CHAT_CONSULTANT = 1;//与顾问聊天
    int CHAT_DOCTOR = 2;//与医生聊天
    int CHAT_MDT = 3;//与MDT聊天

}
