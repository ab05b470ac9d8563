package com.jx.hehequwen;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int image_progress1=0x7f040002;
        public static final int image_progress2=0x7f040003;
        public static final int loading=0x7f040004;
        public static final int loading1=0x7f040005;
        public static final int main_fade_in=0x7f040006;
        public static final int main_fade_out=0x7f040007;
        public static final int side_in=0x7f040008;
        public static final int side_out=0x7f040009;
        public static final int slide_in_right=0x7f04000a;
        public static final int slide_out_left=0x7f04000b;
        public static final int tip=0x7f04000c;
        public static final int tip1=0x7f04000d;
        public static final int umeng_fb_slide_in_from_left=0x7f04000e;
        public static final int umeng_fb_slide_in_from_right=0x7f04000f;
        public static final int umeng_fb_slide_out_from_left=0x7f040010;
        public static final int umeng_fb_slide_out_from_right=0x7f040011;
        public static final int umeng_socialize_fade_in=0x7f040012;
        public static final int umeng_socialize_fade_out=0x7f040013;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040014;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040015;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040016;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040017;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f090000;
        public static final int ga_reportUncaughtExceptions=0x7f090001;
    }
    public static final class color {
        public static final int black=0x7f06000a;
        public static final int check_menu_bg=0x7f060016;
        public static final int click_color=0x7f060021;
        public static final int click_content_back=0x7f06000f;
        public static final int click_item=0x7f06001e;
        public static final int click_title_back=0x7f06000e;
        public static final int click_title_btn=0x7f06000d;
        public static final int content_bottom_line=0x7f060018;
        public static final int content_title_bg=0x7f06001b;
        public static final int contentbardistext=0x7f06002a;
        public static final int contentbartext=0x7f060029;
        /** 插件界面背景低色
         */
        public static final int cy_plugin_back_dault=0x7f060000;
        /** 插件界面背景按下颜色
         */
        public static final int cy_plugin_back_press=0x7f060001;
        /** 遮罩层颜色
         */
        public static final int cy_plugin_dark=0x7f060005;
        /** app下载界面背景颜色
         */
        public static final int cy_plugin_gray=0x7f060003;
        /** 插件界面字体颜色
         */
        public static final int cy_plugin_item_fontcolor=0x7f060002;
        /** 插件界面背景白色
         */
        public static final int cy_plugin_white=0x7f060004;
        /** 线色
         */
        public static final int hahanews_back_line=0x7f060022;
        public static final int hahanews_manager_text_dark_gray=0x7f06000c;
        public static final int hahanews_tf_unclick=0x7f060024;
        public static final int line=0x7f060017;
        public static final int list_bg=0x7f060023;
        public static final int loadmore_text=0x7f06001d;
        public static final int meng_click=0x7f060008;
        public static final int meng_click1=0x7f060009;
        public static final int menu_bg=0x7f060015;
        public static final int news_content=0x7f060019;
        public static final int news_content_bg=0x7f060013;
        public static final int news_content_read=0x7f06001a;
        public static final int refresh_loading_text=0x7f06001c;
        public static final int set_bg=0x7f060012;
        public static final int settings_text_color=0x7f06001f;
        public static final int settings_text_right_color=0x7f060020;
        public static final int setupdarkgrey=0x7f060028;
        public static final int setupgreyline=0x7f060027;
        public static final int share_dialog_bg=0x7f060014;
        public static final int text_color=0x7f06000b;
        public static final int title_hahanews_bg=0x7f060010;
        public static final int top_category_scroll_text_color_day=0x7f060038;
        public static final int transparent=0x7f060025;
        public static final int transparent_hint=0x7f060026;
        /**  友盟Feedback SDK Color资源 
         */
        public static final int umeng_fb_color_btn_normal=0x7f060007;
        public static final int umeng_fb_color_btn_pressed=0x7f060006;
        /** Default 微信分享分组颜色 
         */
        public static final int umeng_socialize_color_group=0x7f06002c;
        /** 微信评论背景颜色
         */
        public static final int umeng_socialize_comments_bg=0x7f06002b;
        /** 分割线颜色 
         */
        public static final int umeng_socialize_divider=0x7f06002f;
        /** edittext边框背景颜色 
         */
        public static final int umeng_socialize_edit_bg=0x7f060036;
        /** grid_item分割线颜色 
         */
        public static final int umeng_socialize_grid_divider_line=0x7f060037;
        /** 列表item背景颜色
         */
        public static final int umeng_socialize_list_item_bgcolor=0x7f06002e;
        public static final int umeng_socialize_list_item_textcolor=0x7f06002d;
        public static final int umeng_socialize_text_friends_list=0x7f060032;
        public static final int umeng_socialize_text_share_content=0x7f060033;
        /** 微信时间文本颜色
         */
        public static final int umeng_socialize_text_time=0x7f060030;
        /** 列表标题文本颜色
         */
        public static final int umeng_socialize_text_title=0x7f060031;
        public static final int umeng_socialize_text_ucenter=0x7f060035;
        /** 个人中心背景颜色（透明）
         */
        public static final int umeng_socialize_ucenter_bg=0x7f060034;
        public static final int white=0x7f060011;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.

         */
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
        public static final int alphabet_size=0x7f0a0003;
        public static final int progressbar_size=0x7f0a0002;
        public static final int umeng_socialize_pad_window_height=0x7f0a0004;
        public static final int umeng_socialize_pad_window_width=0x7f0a0005;
    }
    public static final class drawable {
        public static final int arrow_bg=0x7f020000;
        public static final int background_list=0x7f020001;
        public static final int btn_more=0x7f020002;
        public static final int btn_pressed=0x7f020003;
        public static final int cai=0x7f020004;
        public static final int cai1=0x7f020005;
        public static final int cai2=0x7f020006;
        public static final int channel_leftblock=0x7f020007;
        public static final int channel_rightblock=0x7f020008;
        public static final int click_button_typeface=0x7f020009;
        public static final int click_content_back=0x7f02000a;
        public static final int click_item=0x7f02000b;
        public static final int click_share=0x7f02000c;
        public static final int click_title_back=0x7f02000d;
        public static final int collect=0x7f02000e;
        public static final int collect1=0x7f02000f;
        public static final int collect_bg=0x7f020010;
        public static final int collect_title_back=0x7f020011;
        public static final int color_check=0x7f020012;
        public static final int content_title=0x7f020013;
        public static final int content_title1=0x7f020014;
        public static final int content_title_text=0x7f020015;
        public static final int corner_white_back=0x7f020016;
        public static final int cy_plgin_downicon=0x7f020017;
        public static final int cy_plgin_line=0x7f020018;
        public static final int cy_plguin_dialog=0x7f020019;
        public static final int cy_plugin_app_bg=0x7f02001a;
        public static final int cy_plugin_app_bg_bottom=0x7f02001b;
        public static final int cy_plugin_back=0x7f02001c;
        public static final int cy_plugin_disconnect=0x7f02001d;
        public static final int cy_plugin_down_free=0x7f02001e;
        public static final int cy_plugin_down_install=0x7f02001f;
        public static final int cy_plugin_down_open=0x7f020020;
        public static final int cy_plugin_down_pause=0x7f020021;
        public static final int cy_plugin_down_retry=0x7f020022;
        public static final int cy_plugin_down_update=0x7f020023;
        public static final int cy_plugin_download_back=0x7f020024;
        public static final int cy_plugin_download_backpress=0x7f020025;
        public static final int cy_plugin_download_free=0x7f020026;
        public static final int cy_plugin_download_freepress=0x7f020027;
        public static final int cy_plugin_download_install=0x7f020028;
        public static final int cy_plugin_download_installpress=0x7f020029;
        public static final int cy_plugin_download_open=0x7f02002a;
        public static final int cy_plugin_download_openpress=0x7f02002b;
        public static final int cy_plugin_download_pause=0x7f02002c;
        public static final int cy_plugin_download_pausepress=0x7f02002d;
        public static final int cy_plugin_download_retry=0x7f02002e;
        public static final int cy_plugin_download_retrypress=0x7f02002f;
        public static final int cy_plugin_download_update=0x7f020030;
        public static final int cy_plugin_download_updatepress=0x7f020031;
        public static final int cy_plugin_ic_launcher=0x7f020032;
        public static final int cy_plugin_notification_bg=0x7f020033;
        public static final int cy_plugin_progressbar=0x7f020034;
        public static final int cy_plugin_proloading=0x7f020035;
        public static final int cy_plugin_recommend_default=0x7f020036;
        public static final int cy_plugin_recomment_press=0x7f020037;
        public static final int cy_plugin_reddot=0x7f020038;
        public static final int cy_plugin_refresh=0x7f020039;
        public static final int cy_plugin_store_sel=0x7f02003a;
        public static final int cy_plugin_title_back=0x7f02003b;
        public static final int cy_plugin_title_text_left_back=0x7f02003c;
        public static final int cy_plugin_title_text_right_back=0x7f02003d;
        public static final int cy_plugin_xlistbar=0x7f02003e;
        public static final int cy_plugin_xlistview_arrow=0x7f02003f;
        public static final int dddd_line=0x7f020040;
        public static final int defaultpic=0x7f020041;
        public static final int dialog_style=0x7f020042;
        public static final int ding=0x7f020043;
        public static final int ding1=0x7f020044;
        public static final int ding2=0x7f020045;
        public static final int edittext_bg=0x7f020046;
        public static final int fullscreen=0x7f020047;
        public static final int haha_check_menu=0x7f020048;
        public static final int head_back_arrow=0x7f020049;
        public static final int head_back_arrow1=0x7f02004a;
        public static final int hh_collect=0x7f02004b;
        public static final int hh_set=0x7f02004c;
        public static final int hh_set_back=0x7f02004d;
        public static final int hh_titile=0x7f02004e;
        public static final int ic_launcher=0x7f02004f;
        public static final int icon_collect=0x7f020050;
        public static final int icon_down=0x7f020051;
        public static final int icon_down1=0x7f020052;
        public static final int icon_more=0x7f020053;
        public static final int icon_more_press=0x7f020054;
        public static final int icon_setting=0x7f020055;
        public static final int image_progress=0x7f020056;
        public static final int index_bottom_menu=0x7f020057;
        public static final int index_item_back=0x7f020058;
        public static final int item_time_travel=0x7f020059;
        public static final int iv_hint=0x7f02005a;
        public static final int iv_hint_bg=0x7f02005b;
        public static final int list_item_line=0x7f02005c;
        public static final int listview_arrow=0x7f02005d;
        public static final int loading=0x7f02005e;
        public static final int loading1=0x7f02005f;
        public static final int meng_click=0x7f020060;
        public static final int menu_shape=0x7f020061;
        public static final int menu_shape1=0x7f020062;
        public static final int news_delete=0x7f020063;
        public static final int no_connection_image=0x7f020064;
        public static final int pop_email=0x7f020065;
        public static final int pop_facebook_seletor=0x7f020066;
        public static final int pop_google_sel=0x7f020067;
        public static final int pop_more_sel=0x7f020068;
        public static final int pop_sms=0x7f020069;
        public static final int pop_tiwtter_sel=0x7f02006a;
        public static final int pushanim=0x7f02006b;
        public static final int pushanim1=0x7f02006c;
        public static final int radio_buttong_bg=0x7f02006d;
        public static final int refresh=0x7f02006e;
        public static final int share=0x7f02006f;
        public static final int share1=0x7f020070;
        public static final int tf_click=0x7f020071;
        public static final int tf_default=0x7f020072;
        public static final int tf_unclick=0x7f020073;
        public static final int title_back=0x7f020074;
        public static final int title_time_travel=0x7f020075;
        public static final int toast_text_sytle=0x7f020076;
        public static final int umeng_common_gradient_green=0x7f020077;
        public static final int umeng_common_gradient_orange=0x7f020078;
        public static final int umeng_common_gradient_red=0x7f020079;
        public static final int umeng_fb_arrow_right=0x7f02007a;
        public static final int umeng_fb_back_normal=0x7f02007b;
        public static final int umeng_fb_back_selected=0x7f02007c;
        public static final int umeng_fb_back_selector=0x7f02007d;
        public static final int umeng_fb_bar_bg=0x7f02007e;
        public static final int umeng_fb_btn_bg_selector=0x7f02007f;
        public static final int umeng_fb_conversation_bg=0x7f020080;
        public static final int umeng_fb_gradient_green=0x7f020081;
        public static final int umeng_fb_gradient_orange=0x7f020082;
        public static final int umeng_fb_gray_frame=0x7f020083;
        public static final int umeng_fb_list_item=0x7f020084;
        public static final int umeng_fb_list_item_pressed=0x7f020085;
        public static final int umeng_fb_list_item_selector=0x7f020086;
        public static final int umeng_fb_logo=0x7f020087;
        public static final int umeng_fb_point_new=0x7f020088;
        public static final int umeng_fb_point_normal=0x7f020089;
        public static final int umeng_fb_reply_left_bg=0x7f02008a;
        public static final int umeng_fb_reply_right_bg=0x7f02008b;
        public static final int umeng_fb_see_list_normal=0x7f02008c;
        public static final int umeng_fb_see_list_pressed=0x7f02008d;
        public static final int umeng_fb_see_list_selector=0x7f02008e;
        public static final int umeng_fb_statusbar_icon=0x7f02008f;
        public static final int umeng_fb_submit_selector=0x7f020090;
        public static final int umeng_fb_tick_normal=0x7f020091;
        public static final int umeng_fb_tick_selected=0x7f020092;
        public static final int umeng_fb_tick_selector=0x7f020093;
        public static final int umeng_fb_top_banner=0x7f020094;
        public static final int umeng_fb_user_bubble=0x7f020095;
        public static final int umeng_fb_write_normal=0x7f020096;
        public static final int umeng_fb_write_pressed=0x7f020097;
        public static final int umeng_fb_write_selector=0x7f020098;
        public static final int umeng_socialize_action_back=0x7f020099;
        public static final int umeng_socialize_action_back_normal=0x7f02009a;
        public static final int umeng_socialize_action_back_selected=0x7f02009b;
        public static final int umeng_socialize_action_comment_normal=0x7f02009c;
        public static final int umeng_socialize_action_comment_selected=0x7f02009d;
        public static final int umeng_socialize_action_item_bg=0x7f02009e;
        public static final int umeng_socialize_action_like=0x7f02009f;
        public static final int umeng_socialize_action_personal_icon=0x7f0200a0;
        public static final int umeng_socialize_action_personal_normal=0x7f0200a1;
        public static final int umeng_socialize_action_personal_selected=0x7f0200a2;
        public static final int umeng_socialize_action_share_icon=0x7f0200a3;
        public static final int umeng_socialize_action_share_normal=0x7f0200a4;
        public static final int umeng_socialize_action_share_selected=0x7f0200a5;
        public static final int umeng_socialize_action_unlike=0x7f0200a6;
        public static final int umeng_socialize_actionbar_bg=0x7f0200a7;
        public static final int umeng_socialize_at_button=0x7f0200a8;
        public static final int umeng_socialize_at_label_bg=0x7f0200a9;
        public static final int umeng_socialize_at_normal=0x7f0200aa;
        public static final int umeng_socialize_at_search_bg=0x7f0200ab;
        public static final int umeng_socialize_at_selected=0x7f0200ac;
        public static final int umeng_socialize_bind_bg=0x7f0200ad;
        public static final int umeng_socialize_bind_bt=0x7f0200ae;
        public static final int umeng_socialize_bind_select_bg=0x7f0200af;
        public static final int umeng_socialize_button_blue=0x7f0200b0;
        public static final int umeng_socialize_button_grey=0x7f0200b1;
        public static final int umeng_socialize_button_grey_blue=0x7f0200b2;
        public static final int umeng_socialize_button_login=0x7f0200b3;
        public static final int umeng_socialize_button_login_normal=0x7f0200b4;
        public static final int umeng_socialize_button_login_pressed=0x7f0200b5;
        public static final int umeng_socialize_button_red=0x7f0200b6;
        public static final int umeng_socialize_button_red_blue=0x7f0200b7;
        public static final int umeng_socialize_button_white=0x7f0200b8;
        public static final int umeng_socialize_button_white_blue=0x7f0200b9;
        public static final int umeng_socialize_checked=0x7f0200ba;
        public static final int umeng_socialize_comment_bg=0x7f0200bb;
        public static final int umeng_socialize_comment_icon=0x7f0200bc;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f0200bd;
        public static final int umeng_socialize_comment_normal=0x7f0200be;
        public static final int umeng_socialize_comment_selected=0x7f0200bf;
        public static final int umeng_socialize_commnet_header_bg=0x7f0200c0;
        public static final int umeng_socialize_default_avatar=0x7f0200c1;
        public static final int umeng_socialize_divider_line=0x7f0200c2;
        public static final int umeng_socialize_douban_off=0x7f0200c3;
        public static final int umeng_socialize_douban_on=0x7f0200c4;
        public static final int umeng_socialize_facebook=0x7f0200c5;
        public static final int umeng_socialize_facebook_close=0x7f0200c6;
        public static final int umeng_socialize_facebook_off=0x7f0200c7;
        public static final int umeng_socialize_fetch_image=0x7f0200c8;
        public static final int umeng_socialize_fetch_image_disabled=0x7f0200c9;
        public static final int umeng_socialize_fetch_location=0x7f0200ca;
        public static final int umeng_socialize_fetch_location_disabled=0x7f0200cb;
        public static final int umeng_socialize_follow_check=0x7f0200cc;
        public static final int umeng_socialize_follow_off=0x7f0200cd;
        public static final int umeng_socialize_follow_on=0x7f0200ce;
        public static final int umeng_socialize_gmail=0x7f0200cf;
        public static final int umeng_socialize_gmail_off=0x7f0200d0;
        public static final int umeng_socialize_google=0x7f0200d1;
        public static final int umeng_socialize_google_off=0x7f0200d2;
        public static final int umeng_socialize_input_bar=0x7f0200d3;
        public static final int umeng_socialize_light_bar_bg=0x7f0200d4;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f0200d5;
        public static final int umeng_socialize_location_grey=0x7f0200d6;
        public static final int umeng_socialize_location_ic=0x7f0200d7;
        public static final int umeng_socialize_location_mark=0x7f0200d8;
        public static final int umeng_socialize_location_off=0x7f0200d9;
        public static final int umeng_socialize_location_on=0x7f0200da;
        public static final int umeng_socialize_nav_bar_bg=0x7f0200db;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200dc;
        public static final int umeng_socialize_oauth_check=0x7f0200dd;
        public static final int umeng_socialize_oauth_check_off=0x7f0200de;
        public static final int umeng_socialize_oauth_check_on=0x7f0200df;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f0200e0;
        public static final int umeng_socialize_pv=0x7f0200e1;
        public static final int umeng_socialize_qq_login=0x7f0200e2;
        public static final int umeng_socialize_qq_off=0x7f0200e3;
        public static final int umeng_socialize_qq_on=0x7f0200e4;
        public static final int umeng_socialize_qzone_off=0x7f0200e5;
        public static final int umeng_socialize_qzone_on=0x7f0200e6;
        public static final int umeng_socialize_refersh=0x7f0200e7;
        public static final int umeng_socialize_renren_off=0x7f0200e8;
        public static final int umeng_socialize_renren_on=0x7f0200e9;
        public static final int umeng_socialize_search_icon=0x7f0200ea;
        public static final int umeng_socialize_shape_bt=0x7f0200eb;
        public static final int umeng_socialize_shape_cyan=0x7f0200ec;
        public static final int umeng_socialize_shape_hollow_grey=0x7f0200ed;
        public static final int umeng_socialize_shape_red=0x7f0200ee;
        public static final int umeng_socialize_shape_solid_black=0x7f0200ef;
        public static final int umeng_socialize_shape_solid_grey=0x7f0200f0;
        public static final int umeng_socialize_shape_yellow=0x7f0200f1;
        public static final int umeng_socialize_share_music=0x7f0200f2;
        public static final int umeng_socialize_share_pic=0x7f0200f3;
        public static final int umeng_socialize_share_to_button=0x7f0200f4;
        public static final int umeng_socialize_share_transparent_corner=0x7f0200f5;
        public static final int umeng_socialize_share_video=0x7f0200f6;
        public static final int umeng_socialize_shareboard_item_background=0x7f0200f7;
        public static final int umeng_socialize_sidebar_normal=0x7f0200f8;
        public static final int umeng_socialize_sidebar_selected=0x7f0200f9;
        public static final int umeng_socialize_sidebar_selector=0x7f0200fa;
        public static final int umeng_socialize_sina_off=0x7f0200fb;
        public static final int umeng_socialize_sina_on=0x7f0200fc;
        public static final int umeng_socialize_slate_bg=0x7f0200fd;
        public static final int umeng_socialize_sms=0x7f0200fe;
        public static final int umeng_socialize_sms_off=0x7f0200ff;
        public static final int umeng_socialize_title_back_bt=0x7f020100;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020101;
        public static final int umeng_socialize_title_back_bt_selected=0x7f020102;
        public static final int umeng_socialize_title_right_bt=0x7f020103;
        public static final int umeng_socialize_title_right_bt_normal=0x7f020104;
        public static final int umeng_socialize_title_right_bt_selected=0x7f020105;
        public static final int umeng_socialize_title_tab_button_left=0x7f020106;
        public static final int umeng_socialize_title_tab_button_right=0x7f020107;
        public static final int umeng_socialize_title_tab_left_normal=0x7f020108;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f020109;
        public static final int umeng_socialize_title_tab_right_normal=0x7f02010a;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f02010b;
        public static final int umeng_socialize_twitter=0x7f02010c;
        public static final int umeng_socialize_twitter_off=0x7f02010d;
        public static final int umeng_socialize_tx_off=0x7f02010e;
        public static final int umeng_socialize_tx_on=0x7f02010f;
        public static final int umeng_socialize_ucenter_hbg=0x7f020110;
        public static final int umeng_socialize_wechat=0x7f020111;
        public static final int umeng_socialize_wechat_gray=0x7f020112;
        public static final int umeng_socialize_window_shadow_pad=0x7f020113;
        public static final int umeng_socialize_wxcircle=0x7f020114;
        public static final int umeng_socialize_wxcircle_gray=0x7f020115;
        public static final int umeng_socialize_x_button=0x7f020116;
        public static final int view_back=0x7f020117;
        public static final int xlistview_arrow=0x7f020118;
    }
    public static final class id {
        public static final int action_settings=0x7f0d0120;
        public static final int banner_advt=0x7f0d0012;
        public static final int bottom_menu=0x7f0d0013;
        public static final int bt_enlarge=0x7f0d0070;
        public static final int bt_zoomout=0x7f0d0071;
        public static final int cai=0x7f0d001a;
        public static final int cai_layout=0x7f0d0015;
        public static final int collect=0x7f0d001b;
        public static final int collect_bg=0x7f0d0008;
        public static final int collect_layout=0x7f0d0018;
        public static final int collect_title=0x7f0d0004;
        public static final int collect_title_back=0x7f0d0005;
        public static final int columnTextView=0x7f0d0009;
        public static final int com_facebook_login_activity_progress_bar=0x7f0d00cc;
        public static final int content=0x7f0d000d;
        public static final int content_title_back=0x7f0d000a;
        public static final int cy__plugin_list_progressbar=0x7f0d003d;
        public static final int cy__plugin_list_progressbar_text=0x7f0d003e;
        public static final int cy_plugin_appbase_ll=0x7f0d002f;
        public static final int cy_plugin_btn_back=0x7f0d0036;
        public static final int cy_plugin_cancle=0x7f0d001f;
        public static final int cy_plugin_content=0x7f0d001d;
        public static final int cy_plugin_downloading_finishrl=0x7f0d0030;
        public static final int cy_plugin_downloading_rl=0x7f0d002a;
        public static final int cy_plugin_downloading_subrl=0x7f0d002b;
        public static final int cy_plugin_item_appname=0x7f0d0029;
        public static final int cy_plugin_item_appsize=0x7f0d0033;
        public static final int cy_plugin_item_description=0x7f0d0034;
        public static final int cy_plugin_item_downicon=0x7f0d0032;
        public static final int cy_plugin_item_download=0x7f0d0026;
        public static final int cy_plugin_item_downnum=0x7f0d0031;
        public static final int cy_plugin_item_finishrate=0x7f0d002c;
        public static final int cy_plugin_item_logo=0x7f0d0025;
        public static final int cy_plugin_item_rl=0x7f0d0024;
        public static final int cy_plugin_item_speed=0x7f0d002d;
        public static final int cy_plugin_item_typeimage=0x7f0d0027;
        public static final int cy_plugin_item_typepercent=0x7f0d0028;
        public static final int cy_plugin_layout_enabled=0x7f0d0023;
        public static final int cy_plugin_left_back=0x7f0d004f;
        public static final int cy_plugin_left_text=0x7f0d0038;
        public static final int cy_plugin_main=0x7f0d0035;
        public static final int cy_plugin_more_app_webview=0x7f0d0041;
        public static final int cy_plugin_more_web=0x7f0d003f;
        public static final int cy_plugin_nofipb=0x7f0d0044;
        public static final int cy_plugin_notifiimage=0x7f0d0042;
        public static final int cy_plugin_notifititle=0x7f0d0043;
        public static final int cy_plugin_ok=0x7f0d001e;
        public static final int cy_plugin_pb=0x7f0d002e;
        public static final int cy_plugin_right_text=0x7f0d0039;
        public static final int cy_plugin_share_recommd=0x7f0d0021;
        public static final int cy_plugin_share_reddotimg=0x7f0d0022;
        public static final int cy_plugin_title=0x7f0d001c;
        public static final int cy_plugin_title_switch=0x7f0d0037;
        public static final int cy_plugin_title_text=0x7f0d003a;
        public static final int cy_plugin_tvpro=0x7f0d0063;
        public static final int cy_plugin_xListView=0x7f0d003c;
        public static final int cy_plugin_xlistview_footer_content=0x7f0d0046;
        public static final int cy_plugin_xlistview_footer_hint_textview=0x7f0d0048;
        public static final int cy_plugin_xlistview_footer_progressbar=0x7f0d0047;
        public static final int cy_plugin_xlistview_header_content=0x7f0d0049;
        public static final int cy_plugin_xlistview_header_hint_textview=0x7f0d004b;
        public static final int cy_plugin_xlistview_header_text=0x7f0d004a;
        public static final int cy_popapk_content=0x7f0d0050;
        public static final int delete=0x7f0d011f;
        public static final int ding=0x7f0d0019;
        public static final int ding_layout=0x7f0d0017;
        public static final int edit=0x7f0d0006;
        public static final int fragment_hand=0x7f0d0067;
        public static final int fragment_hand_text=0x7f0d0068;
        public static final int fragment_refresh=0x7f0d0066;
        public static final int hand=0x7f0d0010;
        public static final int hand_text=0x7f0d0011;
        public static final int header=0x7f0d00cb;
        public static final int header_arrow_bg=0x7f0d0119;
        public static final int index_image_setup=0x7f0d0020;
        public static final int item_settings_img=0x7f0d0061;
        public static final int item_settings_name_tv=0x7f0d0060;
        public static final int item_settings_state_tv=0x7f0d0062;
        public static final int iv_hint=0x7f0d005f;
        public static final int iv_time=0x7f0d0052;
        public static final int line=0x7f0d0045;
        public static final int listView=0x7f0d00ab;
        public static final int mColumnHorizontalScrollView=0x7f0d0055;
        public static final int mRadioGroup_content=0x7f0d0056;
        public static final int mViewPager=0x7f0d005d;
        public static final int main_layout=0x7f0d011b;
        public static final int main_progress_iv1=0x7f0d005a;
        public static final int main_progress_iv2=0x7f0d005b;
        public static final int main_progress_tv=0x7f0d005c;
        public static final int main_rl_progress=0x7f0d0059;
        public static final int menu_icon=0x7f0d0073;
        public static final int menu_text=0x7f0d0074;
        public static final int mxListView=0x7f0d0007;
        public static final int news_content=0x7f0d011d;
        public static final int news_image=0x7f0d011c;
        public static final int news_time=0x7f0d011e;
        public static final int news_webview=0x7f0d000e;
        public static final int no_connection=0x7f0d003b;
        public static final int no_connection_image=0x7f0d0069;
        public static final int pb=0x7f0d000c;
        public static final int pop_facebook_img=0x7f0d006b;
        public static final int pop_facebook_tv=0x7f0d006c;
        public static final int pop_fb_rlt=0x7f0d006a;
        public static final int pop_mail_rlt=0x7f0d006f;
        public static final int pop_sms_rlt=0x7f0d006e;
        public static final int pop_twitter_rlt=0x7f0d006d;
        public static final int popuwindow_list=0x7f0d0072;
        public static final int progress_bar_parent=0x7f0d00db;
        public static final int pull_to_refresh_image=0x7f0d00f4;
        public static final int pull_to_refresh_progress=0x7f0d00f3;
        public static final int pull_to_refresh_text=0x7f0d00f5;
        public static final int pull_to_refresh_updated_at=0x7f0d00f6;
        public static final int refresh=0x7f0d000f;
        public static final int rl_column=0x7f0d0054;
        public static final int rl_hint=0x7f0d005e;
        public static final int rl_more=0x7f0d0053;
        public static final int rl_set_back=0x7f0d0002;
        public static final int rl_time=0x7f0d0051;
        public static final int rl_typeface=0x7f0d000b;
        public static final int search_text=0x7f0d00aa;
        public static final int section=0x7f0d00a5;
        public static final int set_list1=0x7f0d0003;
        public static final int set_title=0x7f0d0001;
        public static final int shade_left=0x7f0d0057;
        public static final int shade_right=0x7f0d0058;
        public static final int share=0x7f0d0016;
        public static final int share_layout=0x7f0d0014;
        public static final int slideBar=0x7f0d00ac;
        public static final int splashcontainer=0x7f0d0000;
        public static final int tab_direct_seeding=0x7f0d007a;
        public static final int tab_emotion=0x7f0d0078;
        public static final int tab_headline=0x7f0d0076;
        public static final int tab_hunt=0x7f0d0077;
        public static final int tab_menu=0x7f0d0075;
        public static final int tab_society=0x7f0d0079;
        public static final int tab_unchastity=0x7f0d007b;
        public static final int title=0x7f0d00a8;
        public static final int toast_content=0x7f0d0064;
        public static final int umeng_common_icon_view=0x7f0d007c;
        public static final int umeng_common_notification=0x7f0d0080;
        public static final int umeng_common_notification_controller=0x7f0d007d;
        public static final int umeng_common_rich_notification_cancel=0x7f0d007f;
        public static final int umeng_common_rich_notification_continue=0x7f0d007e;
        public static final int umeng_common_title=0x7f0d0081;
        public static final int umeng_common_progress_bar=0x7f0d0083;
        public static final int umeng_common_progress_text=0x7f0d0082;
        public static final int umeng_fb_back=0x7f0d0085;
        public static final int umeng_fb_contact_header=0x7f0d0084;
        public static final int umeng_fb_contact_info=0x7f0d0087;
        public static final int umeng_fb_contact_update_at=0x7f0d0088;
        public static final int umeng_fb_conversation_contact_entry=0x7f0d008a;
        public static final int umeng_fb_conversation_header=0x7f0d0089;
        public static final int umeng_fb_conversation_list_wrapper=0x7f0d008b;
        public static final int umeng_fb_conversation_umeng_logo=0x7f0d0090;
        public static final int umeng_fb_list_reply_header=0x7f0d0091;
        public static final int umeng_fb_reply_content=0x7f0d008f;
        public static final int umeng_fb_reply_content_wrapper=0x7f0d008d;
        public static final int umeng_fb_reply_date=0x7f0d0092;
        public static final int umeng_fb_reply_list=0x7f0d008c;
        public static final int umeng_fb_save=0x7f0d0086;
        public static final int umeng_fb_send=0x7f0d008e;
        public static final int umeng_socialize_action_comment_im=0x7f0d0095;
        public static final int umeng_socialize_action_comment_tv=0x7f0d0096;
        public static final int umeng_socialize_action_like_tv=0x7f0d009a;
        public static final int umeng_socialize_action_pv_im=0x7f0d00a3;
        public static final int umeng_socialize_action_pv_tv=0x7f0d00a4;
        public static final int umeng_socialize_action_share_im=0x7f0d009d;
        public static final int umeng_socialize_action_share_tv=0x7f0d009e;
        public static final int umeng_socialize_action_user_center_im=0x7f0d00a0;
        public static final int umeng_socialize_action_user_center_tv=0x7f0d00a1;
        public static final int umeng_socialize_alert_body=0x7f0d00af;
        public static final int umeng_socialize_alert_button=0x7f0d00b1;
        public static final int umeng_socialize_alert_footer=0x7f0d00b0;
        public static final int umeng_socialize_avatar_imv=0x7f0d00a6;
        public static final int umeng_socialize_bind_cancel=0x7f0d00b8;
        public static final int umeng_socialize_bind_douban=0x7f0d00b6;
        public static final int umeng_socialize_bind_no_tip=0x7f0d00b7;
        public static final int umeng_socialize_bind_qzone=0x7f0d00b2;
        public static final int umeng_socialize_bind_renren=0x7f0d00b5;
        public static final int umeng_socialize_bind_sina=0x7f0d00b4;
        public static final int umeng_socialize_bind_tel=0x7f0d00b3;
        public static final int umeng_socialize_comment_avatar=0x7f0d00bb;
        public static final int umeng_socialize_comment_bt=0x7f0d0094;
        public static final int umeng_socialize_comment_bt1=0x7f0d00a2;
        public static final int umeng_socialize_comment_item=0x7f0d00b9;
        public static final int umeng_socialize_comment_item_content=0x7f0d00bd;
        public static final int umeng_socialize_comment_item_has_location=0x7f0d00bf;
        public static final int umeng_socialize_comment_item_name=0x7f0d00bc;
        public static final int umeng_socialize_comment_item_profile_gp=0x7f0d00ba;
        public static final int umeng_socialize_comment_item_time=0x7f0d00be;
        public static final int umeng_socialize_comment_list=0x7f0d00c9;
        public static final int umeng_socialize_comment_list_progress=0x7f0d00ca;
        public static final int umeng_socialize_comment_more_root=0x7f0d00c3;
        public static final int umeng_socialize_comment_write=0x7f0d00c8;
        public static final int umeng_socialize_content=0x7f0d00c4;
        public static final int umeng_socialize_divider=0x7f0d0110;
        public static final int umeng_socialize_first_area=0x7f0d00d0;
        public static final int umeng_socialize_first_area_title=0x7f0d00cf;
        public static final int umeng_socialize_follow=0x7f0d00d8;
        public static final int umeng_socialize_follow_check=0x7f0d00d9;
        public static final int umeng_socialize_follow_layout=0x7f0d00eb;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0d00d6;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0d00d3;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0d00d5;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0d00d4;
        public static final int umeng_socialize_funcation_area=0x7f0d0093;
        public static final int umeng_socialize_ic=0x7f0d0104;
        public static final int umeng_socialize_icon=0x7f0d010d;
        public static final int umeng_socialize_info=0x7f0d00c2;
        public static final int umeng_socialize_like_bt=0x7f0d0097;
        public static final int umeng_socialize_like_bt_progress=0x7f0d009b;
        public static final int umeng_socialize_like_bt_show=0x7f0d0098;
        public static final int umeng_socialize_like_icon=0x7f0d0099;
        public static final int umeng_socialize_line_edit=0x7f0d00c7;
        public static final int umeng_socialize_line_serach=0x7f0d00a9;
        public static final int umeng_socialize_load_error=0x7f0d0102;
        public static final int umeng_socialize_location_ic=0x7f0d00e1;
        public static final int umeng_socialize_location_progressbar=0x7f0d00e2;
        public static final int umeng_socialize_loginAddr=0x7f0d0109;
        public static final int umeng_socialize_loginButton=0x7f0d0108;
        public static final int umeng_socialize_loginNm=0x7f0d0106;
        public static final int umeng_socialize_login_switch=0x7f0d0107;
        public static final int umeng_socialize_map=0x7f0d00c0;
        public static final int umeng_socialize_map_invisable=0x7f0d00c1;
        public static final int umeng_socialize_msg=0x7f0d010e;
        public static final int umeng_socialize_pb=0x7f0d00c6;
        public static final int umeng_socialize_post_comment_bottom_area=0x7f0d00dd;
        public static final int umeng_socialize_post_comment_edittext=0x7f0d00e4;
        public static final int umeng_socialize_post_comment_fetch_img=0x7f0d00de;
        public static final int umeng_socialize_post_comment_location=0x7f0d00df;
        public static final int umeng_socialize_post_comment_previewImg=0x7f0d00e0;
        public static final int umeng_socialize_post_comment_titlebar=0x7f0d00dc;
        public static final int umeng_socialize_post_cws_ic=0x7f0d00e5;
        public static final int umeng_socialize_post_cws_selected=0x7f0d00e6;
        public static final int umeng_socialize_post_fetch_image=0x7f0d00ea;
        public static final int umeng_socialize_post_ws_area=0x7f0d00e3;
        public static final int umeng_socialize_progress=0x7f0d00ad;
        public static final int umeng_socialize_second_area=0x7f0d00d2;
        public static final int umeng_socialize_second_area_title=0x7f0d00d1;
        public static final int umeng_socialize_share_area=0x7f0d010a;
        public static final int umeng_socialize_share_at=0x7f0d00ed;
        public static final int umeng_socialize_share_bottom_area=0x7f0d00e9;
        public static final int umeng_socialize_share_bt=0x7f0d009c;
        public static final int umeng_socialize_share_config_area=0x7f0d010c;
        public static final int umeng_socialize_share_edittext=0x7f0d00f1;
        public static final int umeng_socialize_share_location=0x7f0d00ec;
        public static final int umeng_socialize_share_previewImg=0x7f0d00ee;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0d00f0;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0d00ef;
        public static final int umeng_socialize_share_root=0x7f0d00e7;
        public static final int umeng_socialize_share_titlebar=0x7f0d00e8;
        public static final int umeng_socialize_share_tv=0x7f0d010b;
        public static final int umeng_socialize_share_word_num=0x7f0d00f2;
        public static final int umeng_socialize_shareboard_image=0x7f0d00f7;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0d00f8;
        public static final int umeng_socialize_spinner_img=0x7f0d00f9;
        public static final int umeng_socialize_spinner_txt=0x7f0d00fa;
        public static final int umeng_socialize_text=0x7f0d00c5;
        public static final int umeng_socialize_text_view=0x7f0d00a7;
        public static final int umeng_socialize_tipinfo=0x7f0d00ae;
        public static final int umeng_socialize_title=0x7f0d00cd;
        public static final int umeng_socialize_title_bar_leftBt=0x7f0d00fb;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0d00fc;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0d00fd;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0d0100;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0d0101;
        public static final int umeng_socialize_title_middle_left=0x7f0d00fe;
        public static final int umeng_socialize_title_middle_right=0x7f0d00ff;
        public static final int umeng_socialize_title_tv=0x7f0d0105;
        public static final int umeng_socialize_titlebar=0x7f0d00d7;
        public static final int umeng_socialize_toggle=0x7f0d010f;
        public static final int umeng_socialize_ucenter_info=0x7f0d0103;
        public static final int umeng_socialize_user_center_bt=0x7f0d009f;
        public static final int umeng_xp_ScrollView=0x7f0d00ce;
        public static final int webView=0x7f0d00da;
        public static final int web_load_progress=0x7f0d0040;
        public static final int xListView=0x7f0d0065;
        public static final int xlistview_footer_content=0x7f0d0111;
        public static final int xlistview_footer_hint_textview=0x7f0d0113;
        public static final int xlistview_header_arrow=0x7f0d004d;
        public static final int xlistview_header_content=0x7f0d0115;
        public static final int xlistview_header_hint_textview=0x7f0d011a;
        public static final int xlistview_header_progressbar=0x7f0d004e;
        public static final int xlistview_header_text=0x7f0d0116;
        public static final int xlistview_header_time=0x7f0d004c;
        public static final int xlistview_progress_iv1=0x7f0d0117;
        public static final int xlistview_progress_iv2=0x7f0d0118;
        public static final int xlistview_progress_iv3=0x7f0d0112;
        public static final int xlistview_progress_iv4=0x7f0d0114;
    }
    public static final class integer {
        public static final int abc_max_action_buttons=0x7f0b0000;
        public static final int config_slideAnimTime=0x7f0b0001;
    }
    public static final class layout {
        public static final int activity_fullscreen=0x7f030000;
        public static final int activity_set=0x7f030001;
        public static final int collect_activity=0x7f030002;
        public static final int column_textview=0x7f030003;
        public static final int content_activity=0x7f030004;
        public static final int cy_plugin_alertdialog=0x7f030005;
        public static final int cy_plugin_appwall_view=0x7f030006;
        public static final int cy_plugin_list_item=0x7f030007;
        public static final int cy_plugin_main=0x7f030008;
        public static final int cy_plugin_moreapp_fragment=0x7f030009;
        public static final int cy_plugin_update=0x7f03000a;
        public static final int cy_plugin_xlistview_footer=0x7f03000b;
        public static final int cy_plugin_xlistview_header=0x7f03000c;
        public static final int cy_popapk_plugin_main=0x7f03000d;
        public static final int hehe_activity_main=0x7f03000e;
        public static final int item_settings=0x7f03000f;
        public static final int list_loading=0x7f030010;
        public static final int mtoast=0x7f030011;
        public static final int news_fragment=0x7f030012;
        public static final int no_connection=0x7f030013;
        public static final int pop_englisn_share=0x7f030014;
        public static final int pop_typeface=0x7f030015;
        public static final int popuwindow_main=0x7f030016;
        public static final int popuwindow_main_item=0x7f030017;
        public static final int scrollmenu=0x7f030018;
        public static final int umeng_common_download_notification=0x7f030019;
        public static final int umeng_fb_activity_contact=0x7f03001a;
        public static final int umeng_fb_activity_conversation=0x7f03001b;
        public static final int umeng_fb_list_header=0x7f03001c;
        public static final int umeng_fb_list_item=0x7f03001d;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f03001e;
        public static final int umeng_socialize_actionbar=0x7f03001f;
        public static final int umeng_socialize_at_item=0x7f030020;
        public static final int umeng_socialize_at_overlay=0x7f030021;
        public static final int umeng_socialize_at_view=0x7f030022;
        public static final int umeng_socialize_base_alert_dialog=0x7f030023;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030024;
        public static final int umeng_socialize_bind_select_dialog=0x7f030025;
        public static final int umeng_socialize_comment_content=0x7f030026;
        public static final int umeng_socialize_comment_detail=0x7f030027;
        public static final int umeng_socialize_comment_detail_nomap=0x7f030028;
        public static final int umeng_socialize_comment_item=0x7f030029;
        public static final int umeng_socialize_comment_more=0x7f03002a;
        public static final int umeng_socialize_comment_view=0x7f03002b;
        public static final int umeng_socialize_composer_header=0x7f03002c;
        public static final int umeng_socialize_facebook_login_activity_layout=0x7f03002d;
        public static final int umeng_socialize_failed_load_page=0x7f03002e;
        public static final int umeng_socialize_full_alert_dialog=0x7f03002f;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030030;
        public static final int umeng_socialize_full_curtain=0x7f030031;
        public static final int umeng_socialize_oauth_dialog=0x7f030032;
        public static final int umeng_socialize_post_comment=0x7f030033;
        public static final int umeng_socialize_post_comment_platform=0x7f030034;
        public static final int umeng_socialize_post_share=0x7f030035;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f030036;
        public static final int umeng_socialize_shareboard_item=0x7f030037;
        public static final int umeng_socialize_simple_spinner_item=0x7f030038;
        public static final int umeng_socialize_titile_bar=0x7f030039;
        public static final int umeng_socialize_titile_bar_comment=0x7f03003a;
        public static final int umeng_socialize_ucenter=0x7f03003b;
        public static final int umeng_socialize_ucenter_platform_item=0x7f03003c;
        public static final int xlistview_footer=0x7f03003d;
        public static final int xlistview_header=0x7f03003e;
        public static final int xlistview_item=0x7f03003f;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int jquery=0x7f050000;
        public static final int morearticle=0x7f050001;
    }
    public static final class string {
        public static final int action_settings=0x7f07002c;
        public static final int app_name=0x7f07002a;
        public static final int cai_msg=0x7f070071;
        public static final int cancel=0x7f07006b;
        /** 收藏文本
         */
        public static final int collect_msg=0x7f07006c;
        /** 收藏文本
         */
        public static final int collect_title=0x7f070069;
        public static final int com_facebook_loading=0x7f0700dd;
        public static final int cue_webview_error=0x7f070068;
        /** 设置名称
         */
        public static final int cy_plugin_action_settings=0x7f070003;
        /** 应用名称
         */
        public static final int cy_plugin_app_name=0x7f070001;
        /** button按钮 ：继续
         */
        public static final int cy_plugin_continue=0x7f07000f;
        /** 下载管理,下载提示
         */
        public static final int cy_plugin_download=0x7f070013;
        /** 下载管理,已下载
         */
        public static final int cy_plugin_downloaded=0x7f070016;
        public static final int cy_plugin_install=0x7f07000c;
        public static final int cy_plugin_list_loading_text=0x7f070020;
        /** 下载管理,加载
         */
        public static final int cy_plugin_loading=0x7f070015;
        public static final int cy_plugin_more_app_name=0x7f070000;
        public static final int cy_plugin_noinstalltip=0x7f070025;
        public static final int cy_plugin_nonetwork=0x7f070014;
        public static final int cy_plugin_nonetworktip=0x7f070026;
        /** 没有图片默认图片
         */
        public static final int cy_plugin_nophoto=0x7f070002;
        /** button按钮 ：打开
         */
        public static final int cy_plugin_open=0x7f070010;
        /** 下载管理,暂停
         */
        public static final int cy_plugin_pause=0x7f07000d;
        /** 下载管理,重试
         */
        public static final int cy_plugin_retry=0x7f070012;
        /** 语言切换的语言切换弹出框名称
         */
        public static final int cy_plugin_setup_name_language_English=0x7f070019;
        public static final int cy_plugin_setup_name_language_ar=0x7f07001a;
        public static final int cy_plugin_setup_name_language_china=0x7f070017;
        public static final int cy_plugin_setup_name_language_china_tw=0x7f070018;
        public static final int cy_plugin_setup_name_language_id=0x7f07001b;
        public static final int cy_plugin_setup_name_language_pt=0x7f07001c;
        public static final int cy_plugin_setup_name_language_ru=0x7f07001e;
        public static final int cy_plugin_setup_name_language_vi=0x7f07001d;
        /** 下载管理,更新
         */
        public static final int cy_plugin_update=0x7f070011;
        public static final int cy_plugin_update_dialog_cancle=0x7f070022;
        /** 升级提示
         */
        public static final int cy_plugin_update_dialog_contenttip=0x7f070023;
        /** 更新弹出框确定按钮
         */
        public static final int cy_plugin_update_dialog_ok=0x7f070021;
        public static final int cy_plugin_update_message=0x7f070027;
        public static final int cy_plugin_update_noti_loading=0x7f070024;
        /** 下载管理,等待
         */
        public static final int cy_plugin_wait=0x7f07000e;
        public static final int cy_plugin_xlistview_footer_hint_end=0x7f07000a;
        public static final int cy_plugin_xlistview_footer_hint_normal=0x7f070009;
        public static final int cy_plugin_xlistview_footer_hint_ready=0x7f07000b;
        public static final int cy_plugin_xlistview_header_hint_loading=0x7f070007;
        /** 下拉刷新
         */
        public static final int cy_plugin_xlistview_header_hint_normal=0x7f070004;
        public static final int cy_plugin_xlistview_header_hint_ready=0x7f070005;
        public static final int cy_plugin_xlistview_header_hint_title=0x7f070006;
        public static final int cy_plugin_xlistview_header_last_time=0x7f070008;
        public static final int ding_msg=0x7f07006f;
        public static final int edit=0x7f07006a;
        public static final int edit_toast=0x7f07006e;
        public static final int error_toast=0x7f070056;
        public static final int exit_app=0x7f070072;
        /** 数据分析
         */
        public static final int flurry_id=0x7f07002d;
        public static final int ga_trackingId=0x7f070028;
        public static final int hello_world=0x7f07002b;
        public static final int menu_collected=0x7f070082;
        public static final int menu_direct_seeding=0x7f070065;
        public static final int menu_down=0x7f070084;
        public static final int menu_emotion=0x7f070063;
        public static final int menu_headline=0x7f070061;
        public static final int menu_hunt=0x7f070062;
        public static final int menu_setting=0x7f070083;
        public static final int menu_society=0x7f070064;
        public static final int menu_unchastity=0x7f070066;
        public static final int no_connect_alert=0x7f070040;
        public static final int no_connection_text=0x7f07001f;
        public static final int not_more=0x7f070041;
        public static final int nophoto=0x7f070029;
        /**  等待列队
         */
        public static final int passing=0x7f070085;
        public static final int plus_one=0x7f070070;
        public static final int pull_to_refresh_pull_label=0x7f0700a2;
        public static final int pull_to_refresh_refreshing_label=0x7f0700a4;
        public static final int pull_to_refresh_release_label=0x7f0700a3;
        public static final int pull_to_refresh_tap_label=0x7f0700a5;
        public static final int qq_app_id=0x7f07002e;
        public static final int qq_app_key=0x7f07002f;
        /** qqzone 的app key and appid
         */
        public static final int qqzone_app_id=0x7f070030;
        public static final int qqzone_app_key=0x7f070031;
        public static final int refresh_loading_text=0x7f070067;
        public static final int setpage_clearcahe=0x7f070080;
        public static final int setpage_clearcahe_success=0x7f070081;
        public static final int setpage_fb=0x7f07007f;
        public static final int setpage_version=0x7f07007e;
        public static final int setup_name_idea=0x7f070051;
        public static final int setup_name_language=0x7f070046;
        public static final int setup_name_language_English=0x7f070049;
        public static final int setup_name_language_ar=0x7f07004a;
        public static final int setup_name_language_china=0x7f070047;
        public static final int setup_name_language_china_tw=0x7f070048;
        public static final int setup_name_language_id=0x7f07004b;
        public static final int setup_name_language_pt=0x7f07004c;
        public static final int setup_name_language_ru=0x7f07004e;
        public static final int setup_name_language_vi=0x7f07004d;
        public static final int setup_name_recommend=0x7f070053;
        public static final int setup_name_share=0x7f070052;
        public static final int setup_name_version=0x7f07004f;
        public static final int setup_name_version_value=0x7f070050;
        public static final int share_context=0x7f070043;
        public static final int share_error_message=0x7f070058;
        public static final int share_error_title=0x7f070057;
        public static final int share_img_path=0x7f070044;
        public static final int share_network_lose=0x7f07003e;
        public static final int share_network_sucess=0x7f07003d;
        public static final int share_renren_websit_path=0x7f070045;
        public static final int share_webpath=0x7f070042;
        /**  微信朋友圈
         */
        public static final int share_wx_title=0x7f07003c;
        public static final int success_toast=0x7f070055;
        public static final int time_ago=0x7f070077;
        public static final int time_day_before_yesterday=0x7f070079;
        public static final int time_hour=0x7f070075;
        public static final int time_just=0x7f070073;
        public static final int time_minute_ago=0x7f070074;
        public static final int time_yesterday=0x7f070078;
        public static final int time_minute = 2131165302;
        public static final int typeface_aa=0x7f07007b;
        public static final int typeface_add=0x7f07007c;
        public static final int typeface_sub=0x7f07007d;
        public static final int value = 2131165318;
        public static final int xlistview_time_out=0x7f07007a;
        public static final int uncollect_msg=0x7f07006d;
        public static final int umeng_common_action_cancel = 2131165323;
        public static final int umeng_common_action_continue = 2131165322;
        public static final int umeng_common_action_info_exist = 2131165319;
        public static final int umeng_common_action_pause = 2131165321;
        public static final int umeng_common_download_failed = 2131165329;
        public static final int umeng_common_download_finish = 2131165330;
        public static final int umeng_common_download_notification_prefix = 2131165324;
        public static final int umeng_common_icon = 2131165411;
        public static final int umeng_common_info_interrupt = 2131165320;
        public static final int umeng_common_network_break_alert = 2131165328;
        public static final int umeng_common_patch_finish = 2131165331;
        public static final int umeng_common_pause_notification_prefix = 2131165325;
        public static final int umeng_common_silent_download_finish = 2131165332;
        public static final int umeng_common_start_download_notification = 2131165326;
        public static final int umeng_common_start_patch_notification = 2131165327;
        public static final int umeng_example_home_btn_plus = 2131165398;
        public static final int umeng_fb_back = 2131165335;
        public static final int umeng_fb_contact_info = 2131165338;
        public static final int umeng_fb_contact_info_hint = 2131165333;
        public static final int umeng_fb_contact_title = 2131165337;
        public static final int umeng_fb_contact_update_at = 2131165334;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165345;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131165344;
        public static final int umeng_fb_notification_ticker_text = 2131165343;
        public static final int umeng_fb_powered_by = 2131165410;
        public static final int umeng_fb_reply_content_default = 2131165341;
        public static final int umeng_fb_reply_content_hint = 2131165339;
        public static final int umeng_fb_reply_date_default = 2131165342;
        public static final int umeng_fb_send = 2131165340;
        public static final int umeng_fb_title = 2131165336;
        public static final int umeng_socialize_back = 2131165353;
        public static final int umeng_socialize_cancel_btn_str = 2131165401;
        public static final int umeng_socialize_comment = 2131165351;
        public static final int umeng_socialize_comment_detail = 2131165352;
        public static final int umeng_socialize_content_hint = 2131165400;
        public static final int umeng_socialize_friends = 2131165355;
        public static final int umeng_socialize_img_des = 2131165403;
        public static final int umeng_socialize_login = 2131165366;
        public static final int umeng_socialize_login_qq = 2131165365;
        public static final int umeng_socialize_msg_hor = 2131165361;
        public static final int umeng_socialize_msg_min = 2131165360;
        public static final int umeng_socialize_msg_sec = 2131165359;
        public static final int umeng_socialize_near_At = 2131165354;
        public static final int umeng_socialize_network_break_alert = 2131165350;
        public static final int umeng_socialize_send = 2131165356;
        public static final int umeng_socialize_send_btn_str = 2131165402;
        public static final int umeng_socialize_share = 2131165404;
        public static final int umeng_socialize_share_content = 2131165364;
        public static final int umeng_socialize_text_add_custom_platform = 2131165397;
        public static final int umeng_socialize_text_authorize = 2131165368;
        public static final int umeng_socialize_text_choose_account = 2131165367;
        public static final int umeng_socialize_text_comment_hint = 2131165372;
        public static final int umeng_socialize_text_douban_key = 2131165394;
        public static final int umeng_socialize_text_email = 2131165409;
        public static final int umeng_socialize_text_facebook = 2131165406;
        public static final int umeng_socialize_text_friend_list = 2131165373;
        public static final int umeng_socialize_text_loading_message = 2131165388;
        public static final int umeng_socialize_text_login_fail = 2131165371;
        public static final int umeng_socialize_text_qq_key = 2131165391;
        public static final int umeng_socialize_text_qq_zone_key = 2131165392;
        public static final int umeng_socialize_text_renren_key = 2131165393;
        public static final int umeng_socialize_text_sina_key = 2131165390;
        public static final int umeng_socialize_text_sms = 2131165408;
        public static final int umeng_socialize_text_tencent_key = 2131165389;
        public static final int umeng_socialize_text_tencent_no_connection = 2131165375;
        public static final int umeng_socialize_text_tencent_no_install = 2131165378;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165376;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131165377;
        public static final int umeng_socialize_text_twitter = 2131165407;
        public static final int umeng_socialize_text_ucenter = 2131165370;
        public static final int umeng_socialize_text_unauthorize = 2131165369;
        public static final int umeng_socialize_text_visitor = 2131165374;
        public static final int umeng_socialize_text_waitting = 2131165379;
        public static final int umeng_socialize_text_waitting_message = 2131165387;
        public static final int umeng_socialize_text_waitting_qq = 2131165384;
        public static final int umeng_socialize_text_waitting_qzone = 2131165385;
        public static final int umeng_socialize_text_waitting_redirect = 2131165386;
        public static final int umeng_socialize_text_waitting_share = 2131165399;
        public static final int umeng_socialize_text_waitting_weixin = 2131165380;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131165381;
        public static final int umeng_socialize_text_waitting_yixin = 2131165382;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131165383;
        public static final int umeng_socialize_text_weixin_circle_key = 2131165396;
        public static final int umeng_socialize_text_weixin_key = 2131165395;
        public static final int umeng_socialize_tip_blacklist = 2131165357;
        public static final int umeng_socialize_tip_loginfailed = 2131165358;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131165362;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131165363;
        public static final int unsafe_dialog_ok=0x7f070054;
        public static final int update_dialog_message=0x7f07003f;
        /**  更新数据更新
         */
        public static final int update_dialog_newest_check=0x7f07003a;
        public static final int update_dialog_newest_error=0x7f070039;
        public static final int update_dialog_newest_message=0x7f070038;
        public static final int update_dialog_newest_ok=0x7f07003b;
        public static final int update_dialog_newest_title=0x7f070037;
        public static final int update_dialog_no=0x7f070036;
        public static final int update_dialog_title=0x7f070034;
        public static final int update_dialog_yes=0x7f070035;
        /** 微信相关应用id以及密钥
         */
        public static final int wx_app_id=0x7f070032;
        public static final int wxcircle_app_id=0x7f070033;
        public static final int xlistview_footer_hint_end=0x7f07005f;
        public static final int xlistview_footer_hint_normal=0x7f07005e;
        public static final int xlistview_footer_hint_ready=0x7f070060;
        public static final int xlistview_header_hint_loading=0x7f07005c;
        public static final int xlistview_header_hint_normal=0x7f070059;
        public static final int xlistview_header_hint_ready=0x7f07005a;
        public static final int xlistview_header_hint_title=0x7f07005b;
        public static final int xlistview_header_last_time=0x7f07005d;
    }
    public static final class style {
        public static final int AnimationPreview=0x7f080008;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MMTabButton=0x7f080004;
        public static final int MMTabButton1=0x7f080006;
        public static final int Theme_UMDefault=0x7f080012;
        public static final int Theme_UMDialog=0x7f080011;
        public static final int mydialog=0x7f080002;
        public static final int share_pop_anim=0x7f080003;
        public static final int style_tf=0x7f080007;
        public static final int top_category_scroll_view_item_text=0x7f080005;
        public static final int umeng_socialize_action_bar_item_im=0x7f08000a;
        public static final int umeng_socialize_action_bar_item_tv=0x7f08000b;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f080009;
        public static final int umeng_socialize_dialog_anim_fade=0x7f08000f;
        public static final int umeng_socialize_dialog_animations=0x7f08000e;
        public static final int umeng_socialize_popup_dialog=0x7f08000d;
        public static final int umeng_socialize_popup_dialog_anim=0x7f08000c;
        public static final int umeng_socialize_shareboard_animation=0x7f080010;
        /** View divider parent  style 
         */
        public static final int umeng_socialize_divider=0x7f080013;
        /**实现list item背景：点击时颜色改变,按下时.
         */
        public static final int umeng_socialize_list_item=0x7f080014;
        public static final int umeng_socialize_edit_padding=0x7f080015;
    }
}
