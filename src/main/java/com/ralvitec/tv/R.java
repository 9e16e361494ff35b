package com.ralvitec.tv;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int zoom_100 = 0x7f010030;

    public static int zoom_120 = 0x7f010031;
  }

  public static final class attr {
    private attr() {}

    public static int metaButtonBarButtonStyle = 0x7f040338;

    public static int metaButtonBarStyle = 0x7f040339;
  }

  public static final class color {
    private color() {}

    public static int btn_default = 0x7f06002b;

    public static int btn_focused = 0x7f06002c;

    public static int btn_pressed = 0x7f06002d;

    public static int color_accent = 0x7f06003a;

    public static int color_dark = 0x7f06003b;

    public static int color_gray = 0x7f06003c;

    public static int color_primary = 0x7f06003d;

    public static int color_red_light = 0x7f06003e;

    public static int color_text = 0x7f06003f;

    public static int control_backgorund = 0x7f06004b;

    public static int control_backgorund_disable = 0x7f06004c;

    public static int ic_banner_background = 0x7f060085;

    public static int ic_launcher_background = 0x7f060086;

    public static int osd_inside_background = 0x7f060318;

    public static int white = 0x7f060332;
  }

  public static final class dimen {
    private dimen() {}

    public static int btn_background_padding = 0x7f070055;

    public static int btn_channel_height = 0x7f070056;

    public static int btn_channel_padding = 0x7f070057;

    public static int btn_channel_width = 0x7f070058;

    public static int btn_control_radius = 0x7f070059;

    public static int btn_control_size = 0x7f07005a;

    public static int btn_corner_radius = 0x7f07005b;

    public static int btn_main_margin_top = 0x7f07005c;

    public static int btn_main_size = 0x7f07005d;

    public static int btn_settings_size = 0x7f07005e;

    public static int cat_layout_padding_bottom = 0x7f070062;

    public static int cat_layout_padding_top = 0x7f070063;

    public static int cat_name_corner = 0x7f070064;

    public static int cat_name_padding_end = 0x7f070065;

    public static int cat_name_padding_top_bottom = 0x7f070066;

    public static int cat_name_width = 0x7f070067;

    public static int cat_text_size = 0x7f070068;

    public static int ch_name_corner = 0x7f070069;

    public static int ch_name_padding = 0x7f07006a;

    public static int player_info_margin_space = 0x7f070356;

    public static int player_info_margin_start = 0x7f070357;

    public static int setting_content_margin_top = 0x7f07035d;

    public static int setting_switch_margin = 0x7f07035e;

    public static int setting_switch_min_height = 0x7f07035f;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_popup_menu = 0x7f08007a;

    public static int button_channel = 0x7f080084;

    public static int button_control_background = 0x7f080085;

    public static int button_lock_background = 0x7f080086;

    public static int button_rounded_background = 0x7f080087;

    public static int corner_right = 0x7f08009b;

    public static int ic_add_url = 0x7f0800f2;

    public static int ic_aspect_ratio = 0x7f0800f5;

    public static int ic_clear = 0x7f0800fc;

    public static int ic_close = 0x7f0800ff;

    public static int ic_exit = 0x7f080100;

    public static int ic_launcher_background = 0x7f080102;

    public static int ic_launcher_foreground = 0x7f080103;

    public static int ic_loading = 0x7f080104;

    public static int ic_lock = 0x7f080105;

    public static int ic_lock_open = 0x7f080106;

    public static int ic_noimage = 0x7f08010e;

    public static int ic_pick_file = 0x7f080110;

    public static int ic_player_close = 0x7f080111;

    public static int ic_player_forward = 0x7f080112;

    public static int ic_player_next = 0x7f080113;

    public static int ic_player_pause = 0x7f080114;

    public static int ic_player_play = 0x7f080115;

    public static int ic_player_previous = 0x7f080116;

    public static int ic_player_rewind = 0x7f080117;

    public static int ic_refresh = 0x7f080118;

    public static int ic_remove = 0x7f080119;

    public static int ic_search = 0x7f08011a;

    public static int ic_settings = 0x7f08011c;

    public static int ic_stat_onesignal_default = 0x7f08011d;

    public static int ic_track_selector = 0x7f08011e;

    public static int ic_volume_off = 0x7f08011f;

    public static int ic_volume_on = 0x7f080120;

    public static int osd_text_background = 0x7f08016a;
  }

  public static final class id {
    private id() {}

    public static int beta_update = 0x7f0a0061;

    public static int btn_add = 0x7f0a006e;

    public static int btn_pick = 0x7f0a006f;

    public static int btn_remove = 0x7f0a0070;

    public static int button_exit = 0x7f0a0072;

    public static int button_forward = 0x7f0a0073;

    public static int button_lock = 0x7f0a0074;

    public static int button_next = 0x7f0a0075;

    public static int button_order = 0x7f0a0076;

    public static int button_previous = 0x7f0a0077;

    public static int button_refresh = 0x7f0a0078;

    public static int button_rewind = 0x7f0a0079;

    public static int button_search = 0x7f0a007a;

    public static int button_settings = 0x7f0a007b;

    public static int button_telegram = 0x7f0a007c;

    public static int button_volume = 0x7f0a007d;

    public static int button_website = 0x7f0a007e;

    public static int cancel = 0x7f0a0081;

    public static int category_name = 0x7f0a0085;

    public static int channel_name = 0x7f0a008e;

    public static int custom_control = 0x7f0a00a8;

    public static int default_playlist = 0x7f0a00b1;

    public static int dir_path = 0x7f0a00bb;

    public static int disable_swipe = 0x7f0a00c1;

    public static int dname = 0x7f0a00c3;

    public static int exo_pause = 0x7f0a00f8;

    public static int exo_play = 0x7f0a00f9;

    public static int fileList = 0x7f0a0111;

    public static int footer = 0x7f0a0123;

    public static int group_1 = 0x7f0a012e;

    public static int group_2 = 0x7f0a012f;

    public static int guideline = 0x7f0a0133;

    public static int header = 0x7f0a0134;

    public static int idAppsRSMVTV = 0x7f0a0140;

    public static int imageView = 0x7f0a0145;

    public static int imageView3 = 0x7f0a0146;

    public static int img_channel = 0x7f0a0148;

    public static int input_source = 0x7f0a014d;

    public static int launch_at_boot = 0x7f0a0155;

    public static int layout_button = 0x7f0a0157;

    public static int layout_contributor = 0x7f0a0158;

    public static int layout_control = 0x7f0a0159;

    public static int layout_info = 0x7f0a015a;

    public static int layout_input = 0x7f0a015b;

    public static int layout_order = 0x7f0a015c;

    public static int layout_seekbar = 0x7f0a015d;

    public static int loading = 0x7f0a0169;

    public static int mode_back = 0x7f0a0189;

    public static int mode_fill = 0x7f0a018a;

    public static int mode_fit = 0x7f0a018b;

    public static int mode_fixed_height = 0x7f0a018c;

    public static int mode_fixed_width = 0x7f0a018d;

    public static int mode_zoom = 0x7f0a018e;

    public static int open_last_watched = 0x7f0a01c6;

    public static int optimize_prebuffer = 0x7f0a01d5;

    public static int player_view = 0x7f0a01ea;

    public static int reverse_navigation = 0x7f0a01f9;

    public static int rsmv_playlist = 0x7f0a0201;

    public static int rv_category = 0x7f0a0202;

    public static int rv_channels = 0x7f0a0203;

    public static int rv_sources = 0x7f0a0204;

    public static int screen_mode = 0x7f0a020a;

    public static int search_close = 0x7f0a0213;

    public static int search_input = 0x7f0a0217;

    public static int search_layout = 0x7f0a0218;

    public static int search_list = 0x7f0a0219;

    public static int search_reset = 0x7f0a021c;

    public static int seek_back = 0x7f0a021f;

    public static int seek_forward = 0x7f0a0220;

    public static int select = 0x7f0a0223;

    public static int setting_cancel_button = 0x7f0a0227;

    public static int setting_ok_button = 0x7f0a0228;

    public static int setting_tab_layout = 0x7f0a0229;

    public static int setting_toolbar = 0x7f0a022a;

    public static int setting_view_pager = 0x7f0a022b;

    public static int show_hide = 0x7f0a0232;

    public static int size_mode = 0x7f0a0234;

    public static int sort_category = 0x7f0a023c;

    public static int sort_channel = 0x7f0a023d;

    public static int sort_favorite = 0x7f0a023e;

    public static int spacer_control = 0x7f0a0241;

    public static int speed_0_25 = 0x7f0a0243;

    public static int speed_0_50 = 0x7f0a0244;

    public static int speed_0_75 = 0x7f0a0245;

    public static int speed_1_00 = 0x7f0a0246;

    public static int speed_1_25 = 0x7f0a0247;

    public static int speed_1_50 = 0x7f0a0248;

    public static int speed_1_75 = 0x7f0a0249;

    public static int speed_2_00 = 0x7f0a024a;

    public static int speed_back = 0x7f0a024b;

    public static int speed_mode = 0x7f0a024c;

    public static int sw_source = 0x7f0a0266;

    public static int textUsers = 0x7f0a027d;

    public static int textVersion = 0x7f0a027e;

    public static int textView = 0x7f0a027f;

    public static int text_category = 0x7f0a0281;

    public static int text_field = 0x7f0a0282;

    public static int text_status = 0x7f0a0286;

    public static int title = 0x7f0a028f;

    public static int toolbar = 0x7f0a0293;

    public static int track_selection = 0x7f0a0298;

    public static int track_selection_dialog_cancel_button = 0x7f0a0299;

    public static int track_selection_dialog_ok_button = 0x7f0a029a;

    public static int track_selection_dialog_tab_layout = 0x7f0a029b;

    public static int track_selection_dialog_view_pager = 0x7f0a029c;

    public static int volume_layout = 0x7f0a02b7;

    public static int volume_seek = 0x7f0a02b8;

    public static int webView = 0x7f0a02b9;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0d001c;

    public static int activity_player = 0x7f0d001d;

    public static int activity_splash = 0x7f0d001e;

    public static int activity_webview = 0x7f0d001f;

    public static int custom_control = 0x7f0d0022;

    public static int item_category = 0x7f0d0047;

    public static int item_category_dummy = 0x7f0d0048;

    public static int item_channel = 0x7f0d0049;

    public static int item_source = 0x7f0d004a;

    public static int picker_dialog = 0x7f0d008e;

    public static int search_dialog = 0x7f0d009f;

    public static int setting_about_fragment = 0x7f0d00a3;

    public static int setting_app_fragment = 0x7f0d00a4;

    public static int setting_dialog = 0x7f0d00a5;

    public static int setting_sources_fragment = 0x7f0d00a6;

    public static int track_selection_dialog = 0x7f0d00a8;
  }

  public static final class menu {
    private menu() {}

    public static int playback_speed_mode = 0x7f0f0000;

    public static int playlist_list = 0x7f0f0001;

    public static int screen_resize_mode = 0x7f0f0002;

    public static int setting_mode = 0x7f0f0003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_banner = 0x7f100000;

    public static int ic_banner_foreground = 0x7f100001;

    public static int ic_launcher = 0x7f100003;

    public static int ic_launcher_foreground = 0x7f100004;

    public static int ic_launcher_round = 0x7f100005;
  }

  public static final class string {
    private string() {}

    public static int acc_banned_mes = 0x7f13001b;

    public static int acc_banned_title = 0x7f13001c;

    public static int activate_required = 0x7f13001d;

    public static int activate_required_desc = 0x7f13001e;

    public static int added_into_favorite = 0x7f13001f;

    public static int alert_first_time = 0x7f130020;

    public static int alert_new_beta_update = 0x7f130021;

    public static int alert_new_update = 0x7f130022;

    public static int alert_title_playlist_error = 0x7f130023;

    public static int already_in_favorite = 0x7f130024;

    public static int apk_release = 0x7f130026;

    public static int app_divider = 0x7f130027;

    public static int app_name = 0x7f130028;

    public static int beta_update = 0x7f13002a;

    public static int bottom_category = 0x7f13002b;

    public static int btn_close = 0x7f130032;

    public static int btn_next_channel = 0x7f130033;

    public static int btn_open = 0x7f130034;

    public static int btn_retry = 0x7f130035;

    public static int btn_retry_count = 0x7f130036;

    public static int button_later = 0x7f130037;

    public static int button_order = 0x7f130038;

    public static int button_order_now = 0x7f130039;

    public static int button_telegram = 0x7f13003a;

    public static int button_website = 0x7f13003b;

    public static int buy_premium = 0x7f13003c;

    public static int checking_url = 0x7f130048;

    public static int con_error = 0x7f13005d;

    public static int con_error_basic = 0x7f13005e;

    public static int con_error_desc = 0x7f13005f;

    public static int con_fail = 0x7f130060;

    public static int default_playlist = 0x7f130064;

    public static int device_not_support_drm = 0x7f130065;

    public static int dialog_cached = 0x7f130066;

    public static int dialog_download = 0x7f130067;

    public static int dialog_download_beta = 0x7f130068;

    public static int dialog_exit = 0x7f130069;

    public static int dialog_ignore = 0x7f13006a;

    public static int dialog_retry = 0x7f13006b;

    public static int dialog_skip_beta = 0x7f13006c;

    public static int disable_swipe_player = 0x7f13006d;

    public static int download_update = 0x7f13006e;

    public static int download_update_fail = 0x7f13006f;

    public static int empty_message = 0x7f130070;

    public static int error_dl_update = 0x7f130073;

    public static int error_unknown = 0x7f130075;

    public static int error_unsupported = 0x7f130076;

    public static int error_update_fail = 0x7f130077;

    public static int favorite_channel = 0x7f1300b2;

    public static int free_playlist = 0x7f1300b4;

    public static int get_premium = 0x7f1300b5;

    public static int get_premium_desc = 0x7f1300b6;

    public static int idapps_copy = 0x7f1300b9;

    public static int input_url = 0x7f1300ba;

    public static int install_permission = 0x7f1300bb;

    public static int launch_at_boot = 0x7f1300c0;

    public static int link_copied_to_clipboard = 0x7f1300c1;

    public static int link_error = 0x7f1300c2;

    public static int main_contributors = 0x7f1300d7;

    public static int message_update = 0x7f1300ee;

    public static int message_update_changelog = 0x7f1300ef;

    public static int message_update_no_changelog = 0x7f1300f0;

    public static int mode_fill = 0x7f1300f1;

    public static int mode_fit = 0x7f1300f2;

    public static int mode_fixed_height = 0x7f1300f3;

    public static int mode_fixed_width = 0x7f1300f4;

    public static int mode_zoom = 0x7f1300f5;

    public static int more_information = 0x7f1300f6;

    public static int mt_title = 0x7f1300f7;

    public static int must_allow_permissions = 0x7f130136;

    public static int name_channel = 0x7f130137;

    public static int no_network = 0x7f130138;

    public static int null_playlist = 0x7f13013c;

    public static int optimize_prebuffer = 0x7f13013d;

    public static int play_last_watched = 0x7f130146;

    public static int playback_speed = 0x7f130147;

    public static int player = 0x7f130148;

    public static int player_error_message = 0x7f130149;

    public static int player_no_channel = 0x7f13014a;

    public static int player_no_playlist = 0x7f13014b;

    public static int player_playback_error = 0x7f13014c;

    public static int player_playdata_error = 0x7f13014d;

    public static int playlist = 0x7f13014e;

    public static int playlist_cant_be_parsed = 0x7f13014f;

    public static int playlist_updated = 0x7f130150;

    public static int premium_desc = 0x7f130152;

    public static int press_back_twice_exit_app = 0x7f130153;

    public static int press_back_twice_exit_player = 0x7f130154;

    public static int removed_from_favorite = 0x7f130155;

    public static int reverse_player_navigation = 0x7f130156;

    public static int rsmvtv_activate = 0x7f130157;

    public static int rsmvtv_premium = 0x7f130158;

    public static int ryzetv_playlist = 0x7f130159;

    public static int screen_size = 0x7f13015a;

    public static int search_channel = 0x7f13015b;

    public static int server_not_connect = 0x7f130160;

    public static int settings = 0x7f130161;

    public static int show_hidden = 0x7f130162;

    public static int sort_category = 0x7f130165;

    public static int sort_channel = 0x7f130166;

    public static int sort_favorite = 0x7f130167;

    public static int speed_0_25 = 0x7f130168;

    public static int speed_0_5 = 0x7f130169;

    public static int speed_0_75 = 0x7f13016a;

    public static int speed_1_25 = 0x7f13016b;

    public static int speed_1_5 = 0x7f13016c;

    public static int speed_1_75 = 0x7f13016d;

    public static int speed_2 = 0x7f13016e;

    public static int speed_normal = 0x7f13016f;

    public static int startup = 0x7f130170;

    public static int status_check_server = 0x7f130172;

    public static int status_check_user = 0x7f130173;

    public static int status_checking_new_update = 0x7f130174;

    public static int status_checking_permission = 0x7f130175;

    public static int status_downloading_update = 0x7f130176;

    public static int status_preparing_playlist = 0x7f130177;

    public static int tab_about = 0x7f130179;

    public static int tab_app = 0x7f13017a;

    public static int tab_sources = 0x7f13017b;

    public static int telegram_group = 0x7f13017c;

    public static int thanks_for_support = 0x7f13017d;

    public static int thanks_to = 0x7f13017e;

    public static int thx_premium = 0x7f13017f;

    public static int thx_ultimate = 0x7f130180;

    public static int title_select_file_json = 0x7f130181;

    public static int top_category = 0x7f130182;

    public static int track_selection_title = 0x7f130183;

    public static int userid_rsmvtv = 0x7f130184;

    public static int userid_suggestion = 0x7f130185;

    public static int warning_none_source_active = 0x7f130188;

    public static int website = 0x7f130189;

    public static int website_api = 0x7f13018a;

    public static int website_premium = 0x7f13018b;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f14000b;

    public static int AppThemePlayer = 0x7f14000c;

    public static int Base_Theme_RSMVTV = 0x7f14007a;

    public static int FullScreenDialogTheme = 0x7f140146;

    public static int ImageButtonBase = 0x7f140147;

    public static int ImageButtonClose = 0x7f140148;

    public static int ImageButtonControl = 0x7f140149;

    public static int ImageButtonMain = 0x7f14014a;

    public static int SettingsDialogThemeOverlay = 0x7f14019d;

    public static int Theme_RSMVTV = 0x7f1402c2;

    public static int TrackSelectionDialogThemeOverlay = 0x7f140335;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ButtonBarContainerTheme = {
      0x7f040338,     0x7f040339
    };

    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;

    public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;
  }
}
