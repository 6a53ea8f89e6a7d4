package session.extension;

public interface CustomAttachmentType {
    int Test = 101;
    int Guess = 1;          //猜拳
    int SnapChat = 2;       //阅后即焚
    int Sticker = 3;        //贴图聊天表情
    int RTS = 4;            //白板
    int ThreeHighMannger = 11;    //三高档案
    int OtherChronic = 12;
    int AskDoctor = 13;
    int Further = 14;
    int PersonalInfo = 15;//个人信息
    int SickRecord = 16;
    int HYBG = 17;
    int YXBG = 18;
    int Advise = 19;//医生建议
    int Prescription = 20;//处方
    int MedicalAdvise = 21;
    int HosiptalRecord = 22;
    int TJBG_ZZTX = 23;
    int TJBG = 24;
    int Appointment = 25;//约诊
    int Transfer = 26;//转诊
    int DrAdvise = 27;//建议处方
    int DrPrescrption = 28;//处方
    int DrMedicalAdvise = 29;//医学咨询
    int DrAppoitment = 30;//医生约诊
    int DrTransfer = 31;//医生转诊
    int DrDrugTask = 32;

    int Check = 51;//阳性
    int BloodSugar = 53;//血糖
    int BloodPressure = 52;//血压
    int NO_SHOW = 101;//通知提醒类型
    int Tip = 100;//通知提醒类型
    int DoctorCard = 102;//个人名片
    int TeamCard = 103;//团队名片
    int MDT_REPORT = 104;//MDT任务
    int MDT_PLAN = 105;//MDT方案

    int ShopItem = 111;//商品详情卡片

    int QUESTIONNAIRE=154;//问卷
    int QUESTIONNAIRE2=254;//2型糖尿病问卷
}
