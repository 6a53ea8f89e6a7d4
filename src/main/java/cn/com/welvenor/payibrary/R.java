package cn.com.welvenor.payibrary;

public final class R {

    public static final class drawable {

        public static final int ssdk_auth_title_back = 2131231466;

        public static final int ssdk_back_arr = 2131231467;

        public static final int ssdk_logo = 2131231468;

        public static final int ssdk_oks_classic_alipay = 2131231469;

        public static final int ssdk_oks_classic_alipaymoments = 2131231470;

        public static final int ssdk_oks_classic_bluetooth = 2131231471;

        public static final int ssdk_oks_classic_check_checked = 2131231472;

        public static final int ssdk_oks_classic_check_default = 2131231473;

        public static final int ssdk_oks_classic_dingding = 2131231474;

        public static final int ssdk_oks_classic_douban = 2131231475;

        public static final int ssdk_oks_classic_dropbox = 2131231476;

        public static final int ssdk_oks_classic_email = 2131231477;

        public static final int ssdk_oks_classic_evernote = 2131231478;

        public static final int ssdk_oks_classic_facebook = 2131231479;

        public static final int ssdk_oks_classic_facebookmessenger = 2131231480;

        public static final int ssdk_oks_classic_flickr = 2131231481;

        public static final int ssdk_oks_classic_foursquare = 2131231482;

        public static final int ssdk_oks_classic_googleplus = 2131231483;

        public static final int ssdk_oks_classic_instagram = 2131231484;

        public static final int ssdk_oks_classic_instapaper = 2131231485;

        public static final int ssdk_oks_classic_kaixin = 2131231486;

        public static final int ssdk_oks_classic_kakaostory = 2131231487;

        public static final int ssdk_oks_classic_kakaotalk = 2131231488;

        public static final int ssdk_oks_classic_laiwang = 2131231489;

        public static final int ssdk_oks_classic_laiwangmoments = 2131231490;

        public static final int ssdk_oks_classic_line = 2131231491;

        public static final int ssdk_oks_classic_linkedin = 2131231492;

        public static final int ssdk_oks_classic_meipai = 2131231493;

        public static final int ssdk_oks_classic_mingdao = 2131231494;

        public static final int ssdk_oks_classic_pinterest = 2131231495;

        public static final int ssdk_oks_classic_platform_cell_back = 2131231496;

        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131231497;

        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131231498;

        public static final int ssdk_oks_classic_pocket = 2131231499;

        public static final int ssdk_oks_classic_progressbar = 2131231500;

        public static final int ssdk_oks_classic_qq = 2131231501;

        public static final int ssdk_oks_classic_qzone = 2131231502;

        public static final int ssdk_oks_classic_renren = 2131231503;

        public static final int ssdk_oks_classic_shortmessage = 2131231504;

        public static final int ssdk_oks_classic_sinaweibo = 2131231505;

        public static final int ssdk_oks_classic_tencentweibo = 2131231506;

        public static final int ssdk_oks_classic_tumblr = 2131231507;

        public static final int ssdk_oks_classic_twitter = 2131231508;

        public static final int ssdk_oks_classic_vkontakte = 2131231509;

        public static final int ssdk_oks_classic_wechat = 2131231510;

        public static final int ssdk_oks_classic_wechatfavorite = 2131231511;

        public static final int ssdk_oks_classic_wechatmoments = 2131231512;

        public static final int ssdk_oks_classic_whatsapp = 2131231513;

        public static final int ssdk_oks_classic_yixin = 2131231514;

        public static final int ssdk_oks_classic_yixinmoments = 2131231515;

        public static final int ssdk_oks_classic_youdao = 2131231516;

        public static final int ssdk_oks_classic_youtube = 2131231517;

        public static final int ssdk_oks_ptr_ptr = 2131231518;

        public static final int ssdk_title_div = 2131231519;

        public static final int ssdk_weibo_common_shadow_top = 2131231520;

        public static final int ssdk_weibo_empty_failed = 2131231521;

        public static final int ssdk_weibo_retry_btn_default = 2131231522;

        public static final int ssdk_weibo_retry_btn_press = 2131231523;

        public static final int ssdk_weibo_retry_btn_selector = 2131231524;
    }

    public static final class id {

        public static final int load_bar = 2131296865;

        public static final int retry_btn = 2131297097;

        public static final int retry_layout = 2131297098;

        public static final int retry_title = 2131297099;

        public static final int title_layout = 2131297290;

        public static final int title_left_btn = 2131297291;

        public static final int title_text = 2131297293;

        public static final int web_view = 2131297548;
    }

    public static final class layout {

        public static final int activity_wxentry = 2131427432;

        public static final int ssdk_weibo_web_layout = 2131427706;
    }

    public static final class string {

        public static final int app_name = 2131689519;

        public static final int ssdk_alipay = 2131689893;

        public static final int ssdk_alipay_client_inavailable = 2131689894;

        public static final int ssdk_alipaymoments = 2131689895;

        public static final int ssdk_bluetooth = 2131689896;

        public static final int ssdk_dingding = 2131689897;

        public static final int ssdk_dont_keep_activitys_client = 2131689898;

        public static final int ssdk_douban = 2131689899;

        public static final int ssdk_dropbox = 2131689900;

        public static final int ssdk_email = 2131689901;

        public static final int ssdk_evernote = 2131689902;

        public static final int ssdk_facebook = 2131689903;

        public static final int ssdk_facebookmessenger = 2131689904;

        public static final int ssdk_facebookmessenger_client_inavailable = 2131689905;

        public static final int ssdk_flickr = 2131689906;

        public static final int ssdk_foursquare = 2131689907;

        public static final int ssdk_gender_female = 2131689908;

        public static final int ssdk_gender_male = 2131689909;

        public static final int ssdk_google_plus_client_inavailable = 2131689910;

        public static final int ssdk_googleplus = 2131689911;

        public static final int ssdk_instagram = 2131689912;

        public static final int ssdk_instagram_client_inavailable = 2131689913;

        public static final int ssdk_instapager_email_or_password_incorrect = 2131689914;

        public static final int ssdk_instapager_login_html = 2131689915;

        public static final int ssdk_instapaper = 2131689916;

        public static final int ssdk_instapaper_email = 2131689917;

        public static final int ssdk_instapaper_login = 2131689918;

        public static final int ssdk_instapaper_logining = 2131689919;

        public static final int ssdk_instapaper_pwd = 2131689920;

        public static final int ssdk_kaixin = 2131689921;

        public static final int ssdk_kakaostory = 2131689922;

        public static final int ssdk_kakaostory_client_inavailable = 2131689923;

        public static final int ssdk_kakaotalk = 2131689924;

        public static final int ssdk_kakaotalk_client_inavailable = 2131689925;

        public static final int ssdk_laiwang = 2131689926;

        public static final int ssdk_laiwang_client_inavailable = 2131689927;

        public static final int ssdk_laiwangmoments = 2131689928;

        public static final int ssdk_line = 2131689929;

        public static final int ssdk_line_client_inavailable = 2131689930;

        public static final int ssdk_linkedin = 2131689931;

        public static final int ssdk_meipai = 2131689932;

        public static final int ssdk_mingdao = 2131689933;

        public static final int ssdk_mingdao_share_content = 2131689934;

        public static final int ssdk_neteasemicroblog = 2131689935;

        public static final int ssdk_oks_cancel = 2131689936;

        public static final int ssdk_oks_confirm = 2131689937;

        public static final int ssdk_oks_contacts = 2131689938;

        public static final int ssdk_oks_multi_share = 2131689939;

        public static final int ssdk_oks_pull_to_refresh = 2131689940;

        public static final int ssdk_oks_refreshing = 2131689941;

        public static final int ssdk_oks_release_to_refresh = 2131689942;

        public static final int ssdk_oks_share = 2131689943;

        public static final int ssdk_oks_share_canceled = 2131689944;

        public static final int ssdk_oks_share_completed = 2131689945;

        public static final int ssdk_oks_share_failed = 2131689946;

        public static final int ssdk_oks_sharing = 2131689947;

        public static final int ssdk_pinterest = 2131689948;

        public static final int ssdk_pinterest_client_inavailable = 2131689949;

        public static final int ssdk_plurk = 2131689950;

        public static final int ssdk_pocket = 2131689951;

        public static final int ssdk_qq = 2131689952;

        public static final int ssdk_qq_client_inavailable = 2131689953;

        public static final int ssdk_qzone = 2131689954;

        public static final int ssdk_renren = 2131689955;

        public static final int ssdk_share_sina_web_close = 2131689956;

        public static final int ssdk_share_sina_web_net_error = 2131689957;

        public static final int ssdk_share_sina_web_refresh = 2131689958;

        public static final int ssdk_share_sina_web_title = 2131689959;

        public static final int ssdk_share_to_facebook = 2131689960;

        public static final int ssdk_share_to_googleplus = 2131689961;

        public static final int ssdk_share_to_mingdao = 2131689962;

        public static final int ssdk_share_to_qq = 2131689963;

        public static final int ssdk_share_to_qzone = 2131689964;

        public static final int ssdk_share_to_qzone_default = 2131689965;

        public static final int ssdk_share_to_youtube = 2131689966;

        public static final int ssdk_shortmessage = 2131689967;

        public static final int ssdk_sinaweibo = 2131689968;

        public static final int ssdk_sms_btn_next = 2131689969;

        public static final int ssdk_sms_btn_submit = 2131689970;

        public static final int ssdk_sms_dialog_btn_cancel = 2131689971;

        public static final int ssdk_sms_dialog_btn_ok = 2131689972;

        public static final int ssdk_sms_dialog_text = 2131689973;

        public static final int ssdk_sms_dialog_title = 2131689974;

        public static final int ssdk_sohumicroblog = 2131689975;

        public static final int ssdk_sohusuishenkan = 2131689976;

        public static final int ssdk_symbol_ellipsis = 2131689977;

        public static final int ssdk_tencentweibo = 2131689978;

        public static final int ssdk_tumblr = 2131689979;

        public static final int ssdk_twitter = 2131689980;

        public static final int ssdk_use_login_button = 2131689981;

        public static final int ssdk_vkontakte = 2131689982;

        public static final int ssdk_website = 2131689983;

        public static final int ssdk_wechat = 2131689984;

        public static final int ssdk_wechat_client_inavailable = 2131689985;

        public static final int ssdk_wechatfavorite = 2131689986;

        public static final int ssdk_wechatmoments = 2131689987;

        public static final int ssdk_weibo_oauth_regiseter = 2131689988;

        public static final int ssdk_weibo_upload_content = 2131689989;

        public static final int ssdk_whatsapp = 2131689990;

        public static final int ssdk_whatsapp_client_inavailable = 2131689991;

        public static final int ssdk_yixin = 2131689992;

        public static final int ssdk_yixin_client_inavailable = 2131689993;

        public static final int ssdk_yixinmoments = 2131689994;

        public static final int ssdk_youdao = 2131689995;

        public static final int ssdk_youtube = 2131689996;
    }

    public static final class style {

        public static final int MMFooter = 2131755191;

        public static final int MMTitle = 2131755192;

        public static final int MMTitleButton = 2131755193;

        public static final int NavPage = 2131755195;
    }
}
