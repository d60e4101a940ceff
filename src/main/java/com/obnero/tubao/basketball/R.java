package com.obnero.tubao.basketball;

public final class R {
    public static final class anim {
        public static final int bottom_in=0x7f040000;
        public static final int bottom_out=0x7f040001;
        public static final int left_in=0x7f040002;
        public static final int left_out=0x7f040003;
        public static final int right_in=0x7f040004;
        public static final int right_out=0x7f040005;
        public static final int top_in=0x7f040006;
        public static final int top_out=0x7f040007;
    }
    public static final class array {
        public static final int entries_space_time_show=0x7f070000;
        public static final int entries_space_time_value=0x7f070001;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int textColor=0x7f010001;
        public static final int testing=0x7f010002;
        public static final int refreshInterval=0x7f010003;
    }
    public static final class drawable {
        public static final int action00=0x7f020000;
        public static final int action01=0x7f020001;
        public static final int action02=0x7f020002;
        public static final int action03=0x7f020003;
        public static final int action04=0x7f020004;
        public static final int action05=0x7f020005;
        public static final int action06=0x7f020006;
        public static final int action07=0x7f020007;
        public static final int action08=0x7f020008;
        public static final int action09=0x7f020009;
        public static final int action10=0x7f02000a;
        public static final int action11=0x7f02000b;
        public static final int action12=0x7f02000c;
        public static final int action13=0x7f02000d;
        public static final int action14=0x7f02000e;
        public static final int action15=0x7f02000f;
        public static final int action16=0x7f020010;
        public static final int action17=0x7f020011;
        public static final int action18=0x7f020012;
        public static final int action19=0x7f020013;
        public static final int action20=0x7f020014;
        public static final int action21=0x7f020015;
        public static final int action22=0x7f020016;
        public static final int action23=0x7f020017;
        public static final int action24=0x7f020018;
        public static final int action25=0x7f020019;
        public static final int action26=0x7f02001a;
        public static final int action27=0x7f02001b;
        public static final int action28=0x7f02001c;
        public static final int action29=0x7f02001d;
        public static final int action30=0x7f02001e;
        public static final int action31=0x7f02001f;
        public static final int action32=0x7f020020;
        public static final int action33=0x7f020021;
        public static final int action34=0x7f020022;
        public static final int action35=0x7f020023;
        public static final int action36=0x7f020024;
        public static final int action37=0x7f020025;
        public static final int action38=0x7f020026;
        public static final int action39=0x7f020027;
        public static final int background=0x7f020028;
        public static final int centent_pop=0x7f020029;
        public static final int del_button=0x7f02002a;
        public static final int del_button_normal=0x7f02002b;
        public static final int del_button_press=0x7f02002c;
        public static final int filled_bg=0x7f02002d;
        public static final int func_btn_bg=0x7f02002e;
        public static final int func_btn_bg_selected=0x7f02002f;
        public static final int func_btn_bg_unselected=0x7f020030;
        public static final int handle=0x7f020031;
        public static final int ic_tray_collapse=0x7f020032;
        public static final int ic_tray_expand=0x7f020033;
        /** <p>This is a drawable resource.</p>
         */
        public static final int icon=0x7f020034;
        public static final int left=0x7f020035;
        public static final int pattern_carbon_fiber_dark=0x7f020036;
        public static final int picture_frame=0x7f020037;
        public static final int right=0x7f020038;
        public static final int right_pop=0x7f020039;
        public static final int search_button=0x7f02003a;
        public static final int search_button_focu=0x7f02003b;
        public static final int search_button_normal=0x7f02003c;
        public static final int search_button_pressed=0x7f02003d;
        public static final int search_button_select=0x7f02003e;
        public static final int top_pop=0x7f02003f;
        public static final int tray_handle_normal=0x7f020040;
        public static final int tray_handle_pressed=0x7f020041;
        public static final int tray_handle_selected=0x7f020042;
    }
    public static final class id {
        public static final int action_show=0x7f0a000b;
        public static final int adView=0x7f0a0001;
        public static final int adpanel=0x7f0a0000;
        public static final int again=0x7f0a0015;
        public static final int alter_icon=0x7f0a0003;
        public static final int alter_info=0x7f0a0005;
        public static final int alter_title=0x7f0a0004;
        public static final int back=0x7f0a0016;
        public static final int content=0x7f0a002d;
        public static final int content_area=0x7f0a0008;
        public static final int count=0x7f0a000d;
        public static final int delete=0x7f0a001a;
        public static final int down_info=0x7f0a0002;
        public static final int drawer=0x7f0a002b;
        public static final int end_layout=0x7f0a0014;
        public static final int gallery=0x7f0a0023;
        public static final int handle=0x7f0a002c;
        public static final int help_action_show=0x7f0a001b;
        public static final int help_count=0x7f0a001d;
        public static final int help_left=0x7f0a001f;
        public static final int help_repeat=0x7f0a001e;
        public static final int help_right=0x7f0a0020;
        public static final int help_time=0x7f0a001c;
        public static final int help_top=0x7f0a0019;
        public static final int ic_tray=0x7f0a002e;
        public static final int image=0x7f0a0013;
        public static final int imageNex=0x7f0a0032;
        public static final int imagePre=0x7f0a0033;
        public static final int image_item=0x7f0a0017;
        public static final int image_name=0x7f0a0018;
        public static final int imageswitcher=0x7f0a0024;
        public static final int intro=0x7f0a002f;
        public static final int location=0x7f0a0031;
        public static final int main_layout=0x7f0a0021;
        public static final int messageswitcher=0x7f0a0022;
        public static final int no_result=0x7f0a0029;
        public static final int picture=0x7f0a000a;
        public static final int relativelayout=0x7f0a000f;
        public static final int relativelayout1=0x7f0a0010;
        public static final int repeat=0x7f0a000e;
        public static final int searchCondition=0x7f0a0026;
        public static final int search_button=0x7f0a0027;
        public static final int search_condition=0x7f0a0028;
        public static final int search_result=0x7f0a002a;
        public static final int search_total=0x7f0a0025;
        public static final int setting_wallpaper=0x7f0a0011;
        public static final int shadow_info=0x7f0a0009;
        public static final int text=0x7f0a0030;
        public static final int time=0x7f0a000c;
        public static final int title=0x7f0a0012;
        public static final int title_icon=0x7f0a0007;
        public static final int top=0x7f0a0006;
        public static final int zoomView=0x7f0a0034;
    }
    public static final class layout {
        public static final int advertisement=0x7f030000;
        public static final int alert_action_notification=0x7f030001;
        public static final int auto_browse_activity=0x7f030002;
        public static final int countenance=0x7f030003;
        public static final int end_activity=0x7f030004;
        public static final int gallery_item=0x7f030005;
        public static final int help_activity=0x7f030006;
        public static final int main_activity=0x7f030007;
        public static final int review_activity=0x7f030008;
        public static final int search_activity=0x7f030009;
        public static final int sliding_activity=0x7f03000a;
        public static final int text=0x7f03000b;
        public static final int zoom_activity=0x7f03000c;
    }
    public static final class raw {
        public static final int action=0x7f060000;
        public static final int end=0x7f060001;
    }
    public static final class string {
        public static final int again=0x7f080004;
        public static final int alter_action=0x7f080023;
        public static final int alter_first_page=0x7f08001e;
        public static final int alter_last_page=0x7f08001d;
        public static final int alter_volumn_off=0x7f08001b;
        public static final int alter_volumn_on=0x7f08001c;
        public static final int alter_volumn_on_off=0x7f080019;
        public static final int app_name=0x7f080000;
        public static final int back=0x7f080005;
        public static final int browse=0x7f080006;
        public static final int button_alert=0x7f080025;
        public static final int cacel_zoom=0x7f080036;
        public static final int cancal=0x7f080021;
        public static final int comfirm=0x7f080020;
        public static final int congratulations=0x7f080027;
        public static final int end_part1=0x7f080028;
        public static final int every_four_hour=0x7f08000f;
        public static final int every_one_hour=0x7f08000c;
        public static final int every_three_hour=0x7f08000e;
        public static final int every_two_hour=0x7f08000d;
        public static final int four=0x7f080013;
        public static final int gohome=0x7f080024;
        public static final int health_alter=0x7f080026;
        public static final int help=0x7f080009;
        public static final int intro_part1=0x7f080003;
        public static final int main_title=0x7f080001;
        public static final int more=0x7f08000a;
        public static final int off_duty=0x7f080016;
        public static final int on_duty=0x7f080015;
        public static final int one=0x7f080010;
        public static final int pause=0x7f080022;
        public static final int restart=0x7f08001f;
        public static final int return_main=0x7f08002a;
        public static final int review=0x7f080007;
        public static final int search=0x7f08000b;
        public static final int search_key=0x7f080032;
        public static final int search_result=0x7f08002e;
        public static final int second_title=0x7f080002;
        public static final int set_wallpaper=0x7f080030;
        public static final int setting=0x7f080008;
        public static final int setting_wallpaper=0x7f08002f;
        public static final int show_zoom=0x7f080035;
        public static final int sliding=0x7f080033;
        public static final int space=0x7f080017;
        public static final int space_time_set=0x7f080018;
        public static final int support=0x7f080029;
        public static final int three=0x7f080012;
        public static final int time_alter=0x7f080014;
        public static final int time_switch=0x7f08002b;
        public static final int time_switch_off=0x7f08002d;
        public static final int time_switch_on=0x7f08002c;
        public static final int two=0x7f080011;
        public static final int volumn_on_off=0x7f08001a;
        public static final int zoom=0x7f080034;
        public static final int zoom_mode=0x7f080031;
    }
    public static final class style {
        public static final int Theme_CustomDialog=0x7f090000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_wooboo_adlib_android_WoobooAdView.
           @see #com_wooboo_adlib_android_WoobooAdView_backgroundColor
           @see #com_wooboo_adlib_android_WoobooAdView_refreshInterval
           @see #com_wooboo_adlib_android_WoobooAdView_testing
           @see #com_wooboo_adlib_android_WoobooAdView_textColor
         */
        public static final int[] com_wooboo_adlib_android_WoobooAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link com.obnero.tubao.basketball.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_wooboo_adlib_android_WoobooAdView} array.
        */
        public static final int com_wooboo_adlib_android_WoobooAdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.obnero.tubao.basketball.R.attr#textColor}
          attribute's value can be found in the {@link #com_wooboo_adlib_android_WoobooAdView} array.
        */
        public static final int com_wooboo_adlib_android_WoobooAdView_textColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.obnero.tubao.basketball.R.attr#testing}
          attribute's value can be found in the {@link #com_wooboo_adlib_android_WoobooAdView} array.
        */
        public static final int com_wooboo_adlib_android_WoobooAdView_testing = 2;
        /**
          <p>This symbol is the offset where the {@link com.obnero.tubao.basketball.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_wooboo_adlib_android_WoobooAdView} array.
        */
        public static final int com_wooboo_adlib_android_WoobooAdView_refreshInterval = 3;
    };
    public static final class xml {
        public static final int time_preference=0x7f050000;
        public static final int volumn_preference=0x7f050001;
    }
}
