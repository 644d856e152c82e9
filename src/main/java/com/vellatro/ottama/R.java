package com.vellatro.ottama;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fade_out=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int com_sina_weibo_sdk_blue=0x7f090000;
        /**  登陆按钮文本颜色定义  */
        public static final int com_sina_weibo_sdk_loginview_text_color=0x7f090001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        /**  登陆按钮默认Padding值  */
        public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f060008;
        public static final int com_sina_weibo_sdk_loginview_padding=0x7f060003;
        public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f060007;
        public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f060004;
        public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f060005;
        public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f060006;
        /**  登陆按钮文本大小定义  */
        public static final int com_sina_weibo_sdk_loginview_text_size=0x7f060002;
    }
    public static final class drawable {
        public static final int alpha_00=0x7f020000;
        public static final int and_toko_bg_00=0x7f020001;
        public static final int and_toko_button_off=0x7f020002;
        public static final int and_toko_button_on=0x7f020003;
        public static final int and_toko_titl_00=0x7f020004;
        public static final int buy_backbutton_off=0x7f020005;
        public static final int buy_backbutton_on=0x7f020006;
        public static final int buy_button=0x7f020007;
        /**  新浪微博SNSSDK所需资源文件  */
        public static final int com_sina_weibo_sdk_button_blue=0x7f020008;
        public static final int com_sina_weibo_sdk_button_grey=0x7f020009;
        public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f02000a;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f02000b;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f02000c;
        public static final int cpsplash=0x7f02000d;
        public static final int dingwei_icon2x=0x7f02000e;
        public static final int goods_skininfo_00=0x7f02000f;
        public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f020010;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f020011;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f020012;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f020013;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f020014;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f020015;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f020016;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f020017;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f020018;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f020019;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f02001a;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f02001b;
        public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f02001c;
        public static final int ic_com_sina_weibo_sdk_logo=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int icon=0x7f02001f;
        public static final int iphone5bar_bottom=0x7f020020;
        public static final int iphone5bar_top=0x7f020021;
        public static final int line=0x7f020022;
        public static final int splash=0x7f020023;
        public static final int toko_button=0x7f020024;
        public static final int translucent_background=0x7f020025;
    }
    public static final class id {
        public static final int ADLayout=0x7f0a000c;
        public static final int adView=0x7f0a0010;
        public static final int add=0x7f0a0016;
        public static final int authorize=0x7f0a0015;
        public static final int bar_bottom=0x7f0a000f;
        public static final int bar_top=0x7f0a000e;
        public static final int commoninterface=0x7f0a0018;
        public static final int dialog_bg=0x7f0a0007;
        public static final int dialog_btn_center=0x7f0a0005;
        public static final int dialog_btn_close=0x7f0a000b;
        public static final int dialog_btn_layout=0x7f0a0003;
        public static final int dialog_btn_left=0x7f0a0004;
        public static final int dialog_btn_post=0x7f0a000a;
        public static final int dialog_btn_right=0x7f0a0006;
        public static final int dialog_egg_image=0x7f0a0008;
        public static final int dialog_msg=0x7f0a0002;
        public static final int dialog_text=0x7f0a0009;
        public static final int dialog_title=0x7f0a0000;
        public static final int exit=0x7f0a0019;
        public static final int game_gl_surfaceview=0x7f0a000d;
        public static final int line=0x7f0a0001;
        public static final int readd=0x7f0a0017;
        public static final int snProgressBar=0x7f0a0014;
        public static final int splash=0x7f0a0012;
        public static final int splash_layout=0x7f0a0011;
        public static final int tcProgressBar=0x7f0a0013;
    }
    public static final class layout {
        public static final int dialog_alert=0x7f030000;
        public static final int dialog_post=0x7f030001;
        public static final int main=0x7f030002;
        public static final int main_layout=0x7f030003;
    }
    public static final class raw {
        public static final int notifiy_boil=0x7f050000;
    }
    public static final class string {
        public static final int add=0x7f070005;
        public static final int app_id=0x7f07000a;
        public static final int app_name=0x7f070003;
        public static final int authorize=0x7f070004;
        public static final int bar_bottom=0x7f07000d;
        public static final int bar_top=0x7f07000c;
        public static final int btn_close=0x7f070011;
        public static final int cancel=0x7f070013;
        /**  新浪微博  */
        public static final int com_sina_weibo_sdk_login=0x7f070001;
        public static final int com_sina_weibo_sdk_login_with_weibo_account=0x7f070000;
        public static final int com_sina_weibo_sdk_logout=0x7f070002;
        public static final int common=0x7f070007;
        public static final int delauthorize=0x7f070008;
        public static final int dialog_fail_overlap_msg=0x7f070022;
        public static final int dialog_fail_wall_msg=0x7f070021;
        public static final int dialog_fail_wall_title=0x7f070020;
        public static final int dialog_finish_app_msg=0x7f070024;
        public static final int dialog_finish_check_msg=0x7f070023;
        public static final int dialog_login_fb=0x7f07001b;
        public static final int dialog_login_title=0x7f07001a;
        public static final int dialog_logout_check=0x7f07001d;
        public static final int dialog_logout_title=0x7f07001c;
        public static final int dialog_net_error_title=0x7f070019;
        public static final int dialog_network_off_msg_FB=0x7f07001e;
        public static final int dialog_network_off_msg_TW=0x7f07001f;
        public static final int dialog_title=0x7f07000f;
        public static final int dialog_tolko_btn=0x7f070010;
        public static final int line=0x7f07000e;
        public static final int no=0x7f070016;
        public static final int ok=0x7f070018;
        public static final int readd=0x7f070006;
        public static final int retry=0x7f070014;
        public static final int sd_faild_dialog_msg_bad_removal=0x7f070029;
        public static final int sd_faild_dialog_msg_nofs=0x7f07002a;
        public static final int sd_faild_dialog_msg_not_available=0x7f07002c;
        public static final int sd_faild_dialog_msg_read_only=0x7f070026;
        public static final int sd_faild_dialog_msg_removed=0x7f070027;
        public static final int sd_faild_dialog_msg_shared=0x7f070028;
        public static final int sd_faild_dialog_msg_unmounted=0x7f07002b;
        public static final int sd_faild_dialog_title=0x7f070025;
        public static final int select_app=0x7f070009;
        public static final int setting=0x7f070017;
        public static final int splash=0x7f07000b;
        public static final int toko_image=0x7f070012;
        public static final int yes=0x7f070015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_Trans=0x7f080004;
        /**  新浪微博登录按钮主题(默认)  */
        public static final int com_sina_weibo_sdk_loginview_default_style=0x7f080002;
        /**  新浪微博登录按钮主题(灰色)  */
        public static final int com_sina_weibo_sdk_loginview_silver_style=0x7f080003;
        public static final int dialog1=0x7f080005;
    }
}
