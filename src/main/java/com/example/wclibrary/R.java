package com.example.wclibrary;

public final class R {
  private R() {}

  public static final class attr {
    public static int WCBackgroundBtnMaintenance = 2130968576;

    public static int WCBackgroundBtnProgramNotSelected = 2130968577;

    public static int WCBackgroundBtnProgramSelected = 2130968578;

    public static int WCBackgroundProgram = 2130968579;

    public static int WCColorTextBtnMaintenance = 2130968580;

    public static int wcBackgroundColor = 2130970219;

    public static int wcBackgroundColorPrograms = 2130970220;

    public static int wcButtonBackgroundColor = 2130970221;

    public static int wcButtonBackgroundColorSwitch = 2130970222;

    public static int wcButtonWizzardColor = 2130970223;

    public static int wcButtonWizzardColorBackground = 2130970224;

    public static int wcChatbotAreaColor = 2130970225;

    public static int wcColorAccent = 2130970226;

    public static int wcColorButtonProgram = 2130970227;

    public static int wcColorExtraHomeButtonPrimary = 2130970228;

    public static int wcColorExtraHomeButtonPrimaryDark = 2130970229;

    public static int wcColorInventoryFilter = 2130970230;

    public static int wcColorPrimary = 2130970231;

    public static int wcColorPrimaryDark = 2130970232;

    public static int wcColorProgramSelector = 2130970233;

    public static int wcColorTextButtonHomeExtra = 2130970234;

    public static int wcColorTextPrimary = 2130970235;

    public static int wcCustomFont = 2130970236;

    public static int wcDefTemp = 2130970237;

    public static int wcHeadingTemp = 2130970238;

    public static int wcIconBottomLeftButton = 2130970239;

    public static int wcIconBottomRightButton = 2130970240;

    public static int wcIconLeftButton = 2130970241;

    public static int wcIconRightButtonRightSide = 2130970242;

    public static int wcIconTopLeftButton = 2130970243;

    public static int wcIconTopRightButton = 2130970244;

    public static int wcLabelTextColor = 2130970245;

    public static int wcProgramSelectorBackground = 2130970246;

    public static int wcProgressBarBackgroundDrawable = 2130970247;

    public static int wcRoundButtonIcon = 2130970248;

    public static int wcShapeTriangle = 2130970249;

    public static int wcSwitchButton = 2130970250;

    public static int wcTextBottomLeftButton = 2130970251;

    public static int wcTextBottomRightButton = 2130970252;

    public static int wcTextTopLeftButton = 2130970253;

    public static int wcTextTopRightButton = 2130970254;

    public static int wcToogleButtonSelectorBackground = 2130970255;

    public static int wcToolBarTitle = 2130970256;

    private attr() {}
  }

  public static final class bool {
    public static int wc_phone = 2131034121;

    private bool() {}
  }

  public static final class color {
    public static int wc_background_button_program_candy = 2131100599;

    public static int wc_background_button_program_hoover = 2131100600;

    public static int wc_background_color_blue = 2131100601;

    public static int wc_background_color_grey = 2131100602;

    public static int wc_background_grey = 2131100603;

    public static int wc_background_item_disable_candy = 2131100604;

    public static int wc_background_item_disable_hoover = 2131100605;

    public static int wc_background_maintenance_candy = 2131100606;

    public static int wc_background_maintenance_hoover = 2131100607;

    public static int wc_background_tile_items = 2131100608;

    public static int wc_c_page_indicator_default_color = 2131100609;

    public static int wc_c_page_indicator_selected_color = 2131100610;

    public static int wc_candy_background = 2131100611;

    public static int wc_candy_black = 2131100612;

    public static int wc_candy_black_40 = 2131100613;

    public static int wc_candy_blue = 2131100614;

    public static int wc_candy_disabled = 2131100615;

    public static int wc_candy_expire_red = 2131100616;

    public static int wc_candy_expiring = 2131100617;

    public static int wc_candy_green = 2131100618;

    public static int wc_candy_grey = 2131100619;

    public static int wc_candy_header = 2131100620;

    public static int wc_candy_primary = 2131100621;

    public static int wc_candy_primary_dark = 2131100622;

    public static int wc_candy_red = 2131100623;

    public static int wc_candy_secondary = 2131100624;

    public static int wc_candy_separator_grey = 2131100625;

    public static int wc_candy_white = 2131100626;

    public static int wc_pelralix_text = 2131100627;

    public static int wc_color_hint = 2131100628;

    public static int wc_h_page_indicator_default_color = 2131100629;

    public static int wc_h_page_indicator_selected_color = 2131100630;

    public static int wc_home_round_button_background = 2131100631;

    public static int wc_home_second_container_text_color = 2131100632;

    public static int wc_hoover_disabled = 2131100633;

    public static int wc_hoover_program_selector = 2131100634;

    public static int wc_hoover_red = 2131100635;

    public static int wc_hoover_secondary = 2131100636;

    public static int wc_ios_blue = 2131100637;

    public static int wc_shaded = 2131100638;

    public static int wc_shadow_color = 2131100639;

    public static int wc_simple_white = 2131100640;

    public static int wc_switch_color = 2131100641;

    public static int wc_transparent_color = 2131100642;

    private color() {}
  }

  public static final class dimen {
    public static int wc_add_item_text_size = 2131166224;

    public static int wc_button_height = 2131166225;

    public static int wc_description_list_program = 2131166226;

    public static int wc_description_tips = 2131166227;

    public static int wc_general_margin = 2131166228;

    public static int wc_general_padding = 2131166229;

    public static int wc_header_Size = 2131166230;

    public static int wc_help_big_txt = 2131166231;

    public static int wc_help_item_margin = 2131166232;

    public static int wc_help_normal_txt = 2131166233;

    public static int wc_help_title_normal = 2131166234;

    public static int wc_item_text_size = 2131166235;

    public static int wc_list_title = 2131166236;

    public static int wc_normal = 2131166237;

    public static int wc_normal_txt = 2131166238;

    public static int wc_order_box_size = 2131166239;

    public static int wc_title_list_program = 2131166240;

    public static int wc_title_list_tips = 2131166241;

    public static int wc_toolbar_title_text = 2131166242;

    private dimen() {}
  }

  public static final class drawable {
    public static int arrow_down_candy = 2131230872;

    public static int arrow_down_hoover = 2131230873;

    public static int arrow_up_candy = 2131230879;

    public static int arrow_up_hoover = 2131230880;

    public static int back_icon = 2131230896;

    public static int box_inventory_bottle_selector_hoover = 2131230942;

    public static int box_with_rounded_corners_candy_temp = 2131230945;

    public static int box_with_rounded_corners_hoover_temp = 2131230948;

    public static int box_with_rounded_corners_white = 2131230950;

    public static int bt_menu_home = 2131230999;

    public static int bt_menu_settings = 2131231006;

    public static int button_border_background = 2131231025;

    public static int button_full_background_candy = 2131231028;

    public static int button_full_background_hoover = 2131231030;

    public static int button_with_rounded_corner_hoover = 2131231035;

    public static int button_with_rounded_corners_white = 2131231038;

    public static int close = 2131231131;

    public static int ic_add_black_24dp = 2131231554;

    public static int ic_chevron_left_black_24dp = 2131231599;

    public static int ic_close_white_24dp = 2131231607;

    public static int ic_remove_black_24dp = 2131231667;

    public static int image = 2131231933;

    public static int inner_shadow = 2131232016;

    public static int inuse_icon_candy = 2131232021;

    public static int inuse_icon_hoover = 2131232022;

    public static int maxresdefault = 2131232115;

    public static int transparency_100_100 = 2131233034;

    public static int wc_box_inventory_bottle_selector_candy = 2131233165;

    public static int wc_box_with_rounded_corners_candy_secondary = 2131233166;

    public static int wc_box_with_rounded_corners_hoover_secondary = 2131233167;

    public static int wc_button_with_rounded_corner_candy = 2131233168;

    public static int wc_custom_shadow_view = 2131233169;

    public static int wc_selector_button_candy_background = 2131233170;

    public static int wc_selector_button_disabledtext_color = 2131233171;

    public static int wc_selector_button_hoover_background = 2131233172;

    public static int wc_settings_icon_inventory_candy = 2131233173;

    public static int wc_settings_icon_inventory_hoover = 2131233174;

    private drawable() {}
  }

  public static final class id {
    public static int Bold = 2131361795;

    public static int BoldItalic = 2131361796;

    public static int Italic = 2131361809;

    public static int Light = 2131361810;

    public static int LightItalic = 2131361811;

    public static int Medium = 2131361814;

    public static int MediumItalic = 2131361815;

    public static int Regular = 2131361819;

    public static int action_categoriesFragment_to_subCategoriesFragment = 2131361886;

    public static int action_close = 2131361887;

    public static int action_subCategoriesFragment_to_detailsFragment = 2131361905;

    public static int add_note_title = 2131363003;

    public static int add_notes = 2131363004;

    public static int backgrd_extra_home_button_1 = 2131363116;

    public static int backgrd_extra_home_button_2 = 2131363117;

    public static int big = 2131363148;

    public static int bottom_container = 2131363155;

    public static int bottom_container_two = 2131363156;

    public static int bottom_left_button = 2131363158;

    public static int bottom_left_container = 2131363159;

    public static int bottom_main = 2131363160;

    public static int bottom_right_button = 2131363161;

    public static int bottom_right_container = 2131363162;

    public static int btm_left_image = 2131363217;

    public static int btm_right_image = 2131363218;

    public static int btnZoneDown = 2131363220;

    public static int btnZoneUp = 2131363221;

    public static int button_add = 2131363235;

    public static int button_cancel = 2131363239;

    public static int button_confirm = 2131363241;

    public static int button_left = 2131363246;

    public static int button_right = 2131363252;

    public static int button_save = 2131363253;

    public static int button_single = 2131363258;

    public static int cancel_filter = 2131363292;

    public static int cancel_order_filter = 2131363293;

    public static int cancel_zone_filter = 2131363294;

    public static int card_view = 2131363319;

    public static int care_label = 2131363325;

    public static int categoriesFragment = 2131363331;

    public static int category_title = 2131363334;

    public static int champagne = 2131363521;

    public static int content_text = 2131363665;

    public static int cross = 2131363692;

    public static int defTemp = 2131363742;

    public static int degrees = 2131363745;

    public static int detailsFragment = 2131363775;

    public static int dimension = 2131363825;

    public static int down_arrow = 2131363849;

    public static int editText_product = 2131363916;

    public static int editText_wineName = 2131363917;

    public static int empty_state_container = 2131363932;

    public static int empty_state_tablet = 2131363933;

    public static int entire_button_surface = 2131363962;

    public static int extra_buttons = 2131364011;

    public static int filter_container = 2131364045;

    public static int filter_title = 2131364047;

    public static int filter_view_container = 2131364048;

    public static int floating_action_button = 2131364072;

    public static int floating_action_button_container = 2131364074;

    public static int grapes = 2131364135;

    public static int grapes_content = 2131364136;

    public static int grapes_title = 2131364137;

    public static int heading = 2131364185;

    public static int help_number = 2131364192;

    public static int help_subtitle = 2131364199;

    public static int help_website_link = 2131364200;

    public static int holder_wine_image = 2131364213;

    public static int home_tool_bar = 2131364223;

    public static int home_tool_bar_offline_layout = 2131364224;

    public static int image = 2131364259;

    public static int imageView = 2131364260;

    public static int img_extra_home_button = 2131364279;

    public static int inventory_border_view = 2131364332;

    public static int inventory_container = 2131364333;

    public static int inventory_details_container = 2131364334;

    public static int inventory_list_container = 2131364335;

    public static int inventory_surface = 2131364336;

    public static int label_extra_home_button = 2131364392;

    public static int label_help = 2131364394;

    public static int label_inventory = 2131364398;

    public static int label_manual = 2131364400;

    public static int label_text = 2131364403;

    public static int label_tips = 2131364405;

    public static int layout_container = 2131364426;

    public static int layout_main_tablet = 2131364433;

    public static int left_button = 2131364440;

    public static int left_button_offline_mode = 2131364441;

    public static int left_container = 2131364442;

    public static int left_image = 2131364443;

    public static int left_title = 2131364444;

    public static int light_btn = 2131364460;

    public static int light_label_text = 2131364461;

    public static int linearLayout = 2131364477;

    public static int linearLayout2 = 2131364478;

    public static int linearLayout3 = 2131364479;

    public static int linearLayout4 = 2131364480;

    public static int linearLayoutZone = 2131364481;

    public static int linearLayout_category = 2131364482;

    public static int linearLayout_wineType = 2131364483;

    public static int linearlayout_grapes = 2131364484;

    public static int little = 2131364493;

    public static int main_container = 2131364530;

    public static int main_offline_layout = 2131364532;

    public static int medium = 2131364575;

    public static int mid_container = 2131364595;

    public static int mid_row = 2131364597;

    public static int minus_btn = 2131364603;

    public static int modify_btn = 2131364612;

    public static int name = 2131364667;

    public static int nav_host_main = 2131364675;

    public static int nav_main = 2131364676;

    public static int noSupport = 2131364753;

    public static int normalContent = 2131364772;

    public static int note = 2131364777;

    public static int note_title = 2131364778;

    public static int num_bottles = 2131364819;

    public static int num_of_bottles = 2131364820;

    public static int number_of_wines = 2131364824;

    public static int order_container = 2131364875;

    public static int order_title = 2131364876;

    public static int plus_btn = 2131364964;

    public static int product_name = 2131365017;

    public static int product_title = 2131365018;

    public static int program = 2131365021;

    public static int program_description = 2131365035;

    public static int program_name = 2131365044;

    public static int program_selector = 2131365053;

    public static int programs_layout = 2131365067;

    public static int recyclerView = 2131365160;

    public static int red = 2131365166;

    public static int red_wine = 2131365167;

    public static int right_button = 2131365255;

    public static int right_button_right_side = 2131365257;

    public static int right_button_right_side_offline_mode = 2131365258;

    public static int right_container = 2131365259;

    public static int right_image = 2131365261;

    public static int right_layout = 2131365262;

    public static int rose = 2131365271;

    public static int row_container = 2131365275;

    public static int scroll_view = 2131365332;

    public static int selector_button = 2131365388;

    public static int selector_button_container = 2131365389;

    public static int selector_idle_status_spacer = 2131365390;

    public static int settings_icon = 2131365425;

    public static int sparkling = 2131365515;

    public static int start_area = 2131365556;

    public static int still = 2131365618;

    public static int subCategoriesFragment = 2131365630;

    public static int tabs_layout = 2131365700;

    public static int temp_icon = 2131365744;

    public static int temp_picker = 2131365745;

    public static int temp_selector = 2131365746;

    public static int temperature_description = 2131365755;

    public static int text = 2131365769;

    public static int textView = 2131365780;

    public static int textView10 = 2131365782;

    public static int textView11 = 2131365783;

    public static int textView18 = 2131365784;

    public static int textView2 = 2131365785;

    public static int textView3 = 2131365791;

    public static int textView7 = 2131365792;

    public static int textView8 = 2131365793;

    public static int textView9 = 2131365794;

    public static int title = 2131365889;

    public static int title_text = 2131365909;

    public static int tool_bar_title = 2131365913;

    public static int toolbar = 2131365915;

    public static int toolbar_selector_space = 2131365918;

    public static int toolbar_shadow = 2131365919;

    public static int top_container = 2131365929;

    public static int top_left_button = 2131365930;

    public static int top_main = 2131365931;

    public static int top_right_button = 2131365932;

    public static int two_state_container = 2131366042;

    public static int up_arrow = 2131366066;

    public static int vertical_guideline = 2131366095;

    public static int view = 2131366097;

    public static int view_container = 2131366100;

    public static int view_switcher = 2131366103;

    public static int website_label = 2131366159;

    public static int where_from = 2131366164;

    public static int wherefrom = 2131366165;

    public static int white = 2131366166;

    public static int white_wine = 2131366167;

    public static int wine_category = 2131366182;

    public static int wine_date = 2131366183;

    public static int wine_details_container = 2131366184;

    public static int wine_image = 2131366185;

    public static int wine_image_card = 2131366186;

    public static int wine_image_large = 2131366187;

    public static int wine_image_large_card = 2131366188;

    public static int wine_name = 2131366189;

    public static int wine_name_title = 2131366190;

    public static int wine_type = 2131366191;

    public static int year = 2131366205;

    public static int zone_container = 2131366219;

    public static int zone_down_filter = 2131366220;

    public static int zone_text = 2131366221;

    public static int zone_title = 2131366222;

    public static int zone_up_filter = 2131366223;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_wine_bottle = 2131558437;

    public static int activity_help_online = 2131558483;

    public static int activity_main_wc = 2131558491;

    public static int activity_program_selector = 2131558571;

    public static int category_main = 2131558677;

    public static int fragment_details = 2131558883;

    public static int fragment_list = 2131558917;

    public static int inventory_view_item = 2131559100;

    public static int list_item_category = 2131559104;

    public static int list_item_sub_category = 2131559113;

    public static int program_view_item = 2131559273;

    public static int temperature_picker = 2131559327;

    public static int v2_activity_action_sheet = 2131559330;

    public static int v2_activity_popup = 2131559342;

    public static int v2_component_extra_home_options = 2131559355;

    public static int v2_component_extra_home_options_button = 2131559356;

    public static int v2_component_home_start_area = 2131559357;

    public static int v2_component_home_tool_bar = 2131559358;

    public static int v2_component_navbar_layout = 2131559359;

    public static int v2_component_program_selector_layout = 2131559360;

    public static int v2_component_temperature_selector_layout = 2131559361;

    public static int wc_activity_inventory = 2131559417;

    public static int wc_activity_inventory_details = 2131559418;

    public static int wc_activity_inventory_list_tablet = 2131559419;

    public static int wc_activity_inventory_tablet = 2131559420;

    public static int wc_fragment_inventory_details = 2131559421;

    private layout() {}
  }

  public static final class menu {
    public static int menu_close = 2131689474;

    private menu() {}
  }

  public static final class mipmap {
    public static int app_icon = 2131755008;

    public static int bt_arrow_dw = 2131755009;

    public static int bt_arrow_up = 2131755010;

    public static int bt_back = 2131755011;

    public static int bt_close = 2131755012;

    public static int bt_home = 2131755013;

    public static int bt_menu = 2131755014;

    public static int bt_minus = 2131755015;

    public static int bt_plus = 2131755016;

    public static int bt_start_on = 2131755017;

    public static int bt_switch_off = 2131755018;

    public static int bt_thermometer = 2131755019;

    public static int ico_bottle_ph_hoover = 2131755022;

    public static int ico_box_inventory = 2131755023;

    public static int ico_box_inventory_hoover = 2131755024;

    public static int ico_info_anno = 2131755025;

    public static int ico_info_anno_hoover = 2131755026;

    public static int ico_info_bottiglie = 2131755027;

    public static int ico_info_bottiglie_hoover = 2131755028;

    public static int ico_info_formato = 2131755029;

    public static int ico_info_formato_hoover = 2131755030;

    public static int ico_info_gradazione = 2131755031;

    public static int ico_info_gradazione_hoover = 2131755032;

    public static int ico_info_luogo = 2131755033;

    public static int ico_info_luogo_hoover = 2131755034;

    public static int ico_info_tipo = 2131755035;

    public static int ico_info_tipo_hoover = 2131755036;

    public static int img_modal_bottle = 2131755037;

    public static int img_modal_ok = 2131755038;

    public static int img_placeholder_bottle = 2131755039;

    public static int img_placeholder_bottle_2 = 2131755040;

    public static int inventory_filter = 2131755041;

    public static int lightbulb = 2131755042;

    public static int noun_lightbulb_7292 = 2131755045;

    public static int online_help = 2131755046;

    public static int online_help_hoover = 2131755047;

    public static int signal = 2131755048;

    public static int tips = 2131755052;

    public static int tips_hoover = 2131755053;

    public static int user_manual = 2131755054;

    public static int user_manual_hoover = 2131755055;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_main = 2131820544;

    private navigation() {}
  }

  public static final class string {
    public static int __candy__HOME_INFO = 2132024514;

    public static int __candy__INFO_DATE_PURCHASE = 2132024515;

    public static int __candy__INFO_MODEL = 2132024516;

    public static int __candy__INFO_SERIE_NUMBER = 2132024517;

    public static int __candy__app_mode_outdoor = 2132024518;

    public static int __candy__error_code_E1_one_zone_nowifi = 2132024519;

    public static int __candy__error_code_E1_one_zone_wifi = 2132024520;

    public static int __candy__error_code_E1_two_zone_wifi = 2132024521;

    public static int __candy__error_code_E2_two_zone_wifi = 2132024522;

    public static int __candy__error_popup_message = 2132024523;

    public static int __candy__error_popup_title = 2132024524;

    public static int __candy__error_readonly = 2132024525;

    public static int __candy__help_custom_care_label = 2132024526;

    public static int __candy__help_page_description = 2132024527;

    public static int __candy__help_page_subtitle = 2132024528;

    public static int __candy__help_page_title = 2132024529;

    public static int __candy__help_website_label = 2132024530;

    public static int __candy__home_degrees_title = 2132024531;

    public static int __candy__home_delete_appliance = 2132024532;

    public static int __candy__home_delete_appliance_cancel = 2132024533;

    public static int __candy__home_help_online_title = 2132024534;

    public static int __candy__home_in_use_title = 2132024535;

    public static int __candy__home_inventory_title = 2132024536;

    public static int __candy__home_light = 2132024537;

    public static int __candy__home_manual_title = 2132024538;

    public static int __candy__home_page_title = 2132024539;

    public static int __candy__home_program_title = 2132024540;

    public static int __candy__home_sent_title = 2132024541;

    public static int __candy__home_tips_title = 2132024542;

    public static int __candy__home_tips_title_hoover = 2132024543;

    public static int __candy__home_to_send_title = 2132024544;

    public static int __candy__home_user_manual_link = 2132024545;

    public static int __candy__home_user_manual_link_hoover = 2132024546;

    public static int __candy__home_zone_down_label = 2132024547;

    public static int __candy__home_zone_title_label = 2132024548;

    public static int __candy__home_zone_up_label = 2132024549;

    public static int __candy__init_loading_message = 2132024550;

    public static int __candy__init_outdoor_loading_message = 2132024551;

    public static int __candy__init_scan_indoor_message = 2132024552;

    public static int __candy__inventory_add_button = 2132024553;

    public static int __candy__inventory_add_photo_button = 2132024554;

    public static int __candy__inventory_bottle_category_sparkling = 2132024555;

    public static int __candy__inventory_bottle_category_still = 2132024556;

    public static int __candy__inventory_bottle_type_champagne = 2132024557;

    public static int __candy__inventory_bottle_type_red = 2132024558;

    public static int __candy__inventory_bottle_type_rose = 2132024559;

    public static int __candy__inventory_bottle_type_white = 2132024560;

    public static int __candy__inventory_cancel = 2132024561;

    public static int __candy__inventory_cancel_button = 2132024562;

    public static int __candy__inventory_delete_bottle = 2132024563;

    public static int __candy__inventory_delete_bottle_alert_cancel = 2132024564;

    public static int __candy__inventory_delete_bottle_alert_confirm = 2132024565;

    public static int __candy__inventory_delete_bottle_alert_message = 2132024566;

    public static int __candy__inventory_delete_bottle_alert_title = 2132024567;

    public static int __candy__inventory_delete_bottles = 2132024568;

    public static int __candy__inventory_detail_bottle_notes = 2132024569;

    public static int __candy__inventory_detail_bottle_number = 2132024570;

    public static int __candy__inventory_detail_bottle_number_plural = 2132024571;

    public static int __candy__inventory_edit_bottle_notes = 2132024572;

    public static int __candy__inventory_edit_bottle_number = 2132024573;

    public static int __candy__inventory_edit_bottle_number_plural = 2132024574;

    public static int __candy__inventory_edit_bottle_number_title = 2132024575;

    public static int __candy__inventory_edit_cancel_button = 2132024576;

    public static int __candy__inventory_edit_category_title = 2132024577;

    public static int __candy__inventory_edit_degrees_placeholder = 2132024578;

    public static int __candy__inventory_edit_degrees_title = 2132024579;

    public static int __candy__inventory_edit_dimension_title = 2132024580;

    public static int __candy__inventory_edit_grapes_placeholder = 2132024581;

    public static int __candy__inventory_edit_grapes_title = 2132024582;

    public static int __candy__inventory_edit_name_placeholder = 2132024583;

    public static int __candy__inventory_edit_name_title = 2132024584;

    public static int __candy__inventory_edit_notes_placeholder = 2132024585;

    public static int __candy__inventory_edit_page_title = 2132024586;

    public static int __candy__inventory_edit_photo_button = 2132024587;

    public static int __candy__inventory_edit_photo_cancel = 2132024588;

    public static int __candy__inventory_edit_photo_choose_picture = 2132024589;

    public static int __candy__inventory_edit_photo_denied_permissions_camera_message = 2132024590;

    public static int __candy__inventory_edit_photo_denied_permissions_ok = 2132024591;

    public static int __candy__inventory_edit_photo_denied_permissions_photos_message = 2132024592;

    public static int __candy__inventory_edit_photo_denied_permissions_title = 2132024593;

    public static int __candy__inventory_edit_photo_take_picture = 2132024594;

    public static int __candy__inventory_edit_productor_placeholder = 2132024595;

    public static int __candy__inventory_edit_productor_title = 2132024596;

    public static int __candy__inventory_edit_save_button = 2132024597;

    public static int __candy__inventory_edit_type_title = 2132024598;

    public static int __candy__inventory_edit_where_from_placeholder = 2132024599;

    public static int __candy__inventory_edit_where_from_title = 2132024600;

    public static int __candy__inventory_edit_year_placeholder = 2132024601;

    public static int __candy__inventory_edit_year_title = 2132024602;

    public static int __candy__inventory_empty_message = 2132024603;

    public static int __candy__inventory_empty_title = 2132024604;

    public static int __candy__inventory_filter_reset = 2132024605;

    public static int __candy__inventory_filter_title = 2132024606;

    public static int __candy__inventory_modify_bottle = 2132024607;

    public static int __candy__inventory_order_degrees = 2132024608;

    public static int __candy__inventory_order_name = 2132024609;

    public static int __candy__inventory_order_number = 2132024610;

    public static int __candy__inventory_order_reset = 2132024611;

    public static int __candy__inventory_order_title = 2132024612;

    public static int __candy__inventory_order_type = 2132024613;

    public static int __candy__inventory_order_year = 2132024614;

    public static int __candy__inventory_page_title = 2132024615;

    public static int __candy__inventory_zone_down = 2132024616;

    public static int __candy__inventory_zone_reset = 2132024617;

    public static int __candy__inventory_zone_title = 2132024618;

    public static int __candy__inventory_zone_up = 2132024619;

    public static int __candy__no_internet_message = 2132024620;

    public static int __candy__no_internet_title = 2132024621;

    public static int __candy__program_champagne_description = 2132024622;

    public static int __candy__program_champagne_name = 2132024623;

    public static int __candy__program_champagne_recommended_temperature = 2132024624;

    public static int __candy__program_red_wine_description = 2132024625;

    public static int __candy__program_red_wine_name = 2132024626;

    public static int __candy__program_red_wine_recommended_temperature = 2132024627;

    public static int __candy__program_white_wine_description = 2132024628;

    public static int __candy__program_white_wine_name = 2132024629;

    public static int __candy__program_white_wine_recommended_temperature = 2132024630;

    public static int __candy__programs_page_title = 2132024631;

    public static int __candy__readonly_message = 2132024632;

    public static int __candy__remove_wc_error_message = 2132024633;

    public static int __candy__remove_wc_loading_message = 2132024634;

    public static int __candy__remove_wc_success_message = 2132024635;

    public static int __candy__send_command = 2132024636;

    public static int __candy__temperature_cancel_button = 2132024637;

    public static int __candy__temperature_confirm_button = 2132024638;

    public static int __candy__temperature_page_description = 2132024639;

    public static int __candy__temperature_page_title = 2132024640;

    public static int __candy__tips_balloon_glasses = 2132024641;

    public static int __candy__tips_balloon_glasses_description = 2132024642;

    public static int __candy__tips_bamboo_shelves = 2132024643;

    public static int __candy__tips_bamboo_shelves_description = 2132024644;

    public static int __candy__tips_category_correct_use = 2132024645;

    public static int __candy__tips_category_history = 2132024646;

    public static int __candy__tips_category_how_to_use = 2132024647;

    public static int __candy__tips_category_preserve_wine = 2132024648;

    public static int __candy__tips_category_sommelier_accesories = 2132024649;

    public static int __candy__tips_category_sommelier_recommends = 2132024650;

    public static int __candy__tips_category_sommelier_talks = 2132024651;

    public static int __candy__tips_category_trivia_on_franciacorta = 2132024652;

    public static int __candy__tips_champagne_with_everything = 2132024653;

    public static int __candy__tips_champagne_with_everything_description = 2132024654;

    public static int __candy__tips_charcoal_filter = 2132024655;

    public static int __candy__tips_charcoal_filter_description = 2132024656;

    public static int __candy__tips_czech_wines = 2132024657;

    public static int __candy__tips_czech_wines_description = 2132024658;

    public static int __candy__tips_decanter = 2132024659;

    public static int __candy__tips_decanter_description = 2132024660;

    public static int __candy__tips_dessert_wines_combinations = 2132024661;

    public static int __candy__tips_dessert_wines_combinations_description = 2132024662;

    public static int __candy__tips_drop_stop = 2132024663;

    public static int __candy__tips_drop_stop_description = 2132024664;

    public static int __candy__tips_english_wines = 2132024665;

    public static int __candy__tips_english_wines_description = 2132024666;

    public static int __candy__tips_fill_wine_cooler = 2132024667;

    public static int __candy__tips_fill_wine_cooler_description = 2132024668;

    public static int __candy__tips_german_wines = 2132024669;

    public static int __candy__tips_german_wines_description = 2132024670;

    public static int __candy__tips_greek_wines = 2132024671;

    public static int __candy__tips_greek_wines_description = 2132024672;

    public static int __candy__tips_history_subcategory_invented = 2132024673;

    public static int __candy__tips_history_subcategory_invented_description = 2132024674;

    public static int __candy__tips_history_subcategory_italian_wines = 2132024675;

    public static int __candy__tips_history_subcategory_italian_wines_description = 2132024676;

    public static int __candy__tips_history_subcategory_origin_barrique = 2132024677;

    public static int __candy__tips_history_subcategory_origin_barrique_description = 2132024678;

    public static int __candy__tips_history_subcategory_prosecco = 2132024679;

    public static int __candy__tips_history_subcategory_prosecco_description = 2132024680;

    public static int __candy__tips_history_subcategory_sulphites = 2132024681;

    public static int __candy__tips_history_subcategory_sulphites_description = 2132024682;

    public static int __candy__tips_history_subcategory_wine_birth = 2132024683;

    public static int __candy__tips_history_subcategory_wine_birth_description = 2132024684;

    public static int __candy__tips_how_to_subcategory_bamboo_shelves = 2132024685;

    public static int __candy__tips_how_to_subcategory_bamboo_shelves_description = 2132024686;

    public static int __candy__tips_how_to_subcategory_features = 2132024687;

    public static int __candy__tips_how_to_subcategory_features_description = 2132024688;

    public static int __candy__tips_how_to_subcategory_fill = 2132024689;

    public static int __candy__tips_how_to_subcategory_fill_description = 2132024690;

    public static int __candy__tips_how_to_subcategory_temperature_change = 2132024691;

    public static int __candy__tips_how_to_subcategory_temperature_change_description = 2132024692;

    public static int __candy__tips_how_to_subcategory_tilted_shelf = 2132024693;

    public static int __candy__tips_how_to_subcategory_tilted_shelf_description = 2132024694;

    public static int __candy__tips_lever_corkscrew = 2132024695;

    public static int __candy__tips_lever_corkscrew_description = 2132024696;

    public static int __candy__tips_page_title = 2132024697;

    public static int __candy__tips_page_title_hoover = 2132024698;

    public static int __candy__tips_portuguese_wines = 2132024699;

    public static int __candy__tips_portuguese_wines_description = 2132024700;

    public static int __candy__tips_preserve_wine_subcategory_aroma = 2132024701;

    public static int __candy__tips_preserve_wine_subcategory_aroma_description = 2132024702;

    public static int __candy__tips_preserve_wine_subcategory_barrique = 2132024703;

    public static int __candy__tips_preserve_wine_subcategory_barrique_description = 2132024704;

    public static int __candy__tips_preserve_wine_subcategory_cork = 2132024705;

    public static int __candy__tips_preserve_wine_subcategory_cork_description = 2132024706;

    public static int __candy__tips_preserve_wine_subcategory_effects = 2132024707;

    public static int __candy__tips_preserve_wine_subcategory_effects_description = 2132024708;

    public static int __candy__tips_preserve_wine_subcategory_flavour = 2132024709;

    public static int __candy__tips_preserve_wine_subcategory_flavour_description = 2132024710;

    public static int __candy__tips_protecting_wines = 2132024711;

    public static int __candy__tips_protecting_wines_description = 2132024712;

    public static int __candy__tips_red_wines_combinations = 2132024713;

    public static int __candy__tips_red_wines_combinations_description = 2132024714;

    public static int __candy__tips_rose_wines_combinations = 2132024715;

    public static int __candy__tips_rose_wines_combinations_description = 2132024716;

    public static int __candy__tips_spanish_wines = 2132024717;

    public static int __candy__tips_spanish_wines_description = 2132024718;

    public static int __candy__tips_special_origins = 2132024719;

    public static int __candy__tips_special_origins_description = 2132024720;

    public static int __candy__tips_subcategory_page_title = 2132024721;

    public static int __candy__tips_subcategory_page_title_hoover = 2132024722;

    public static int __candy__tips_thermometer = 2132024723;

    public static int __candy__tips_thermometer_description = 2132024724;

    public static int __candy__tips_tilted_shelf = 2132024725;

    public static int __candy__tips_tilted_shelf_description = 2132024726;

    public static int __candy__tips_trivia_subcategory_best_serve = 2132024727;

    public static int __candy__tips_trivia_subcategory_best_serve_description = 2132024728;

    public static int __candy__tips_trivia_subcategory_franciacorta = 2132024729;

    public static int __candy__tips_trivia_subcategory_franciacorta_description = 2132024730;

    public static int __candy__tips_trivia_subcategory_origin = 2132024731;

    public static int __candy__tips_trivia_subcategory_origin_description = 2132024732;

    public static int __candy__tips_trivia_subcategory_saten = 2132024733;

    public static int __candy__tips_trivia_subcategory_saten_description = 2132024734;

    public static int __candy__tips_trivia_subcategory_tips_storing = 2132024735;

    public static int __candy__tips_trivia_subcategory_tips_storing_description = 2132024736;

    public static int __candy__tips_tulip_glasses = 2132024737;

    public static int __candy__tips_tulip_glasses_description = 2132024738;

    public static int __candy__tips_valve_cap = 2132024739;

    public static int __candy__tips_valve_cap_description = 2132024740;

    public static int __candy__tips_white_wines_combinations = 2132024741;

    public static int __candy__tips_white_wines_combinations_description = 2132024742;

    public static int __candy__tips_wifi_functions = 2132024743;

    public static int __candy__tips_wifi_functions_description = 2132024744;

    public static int __candy__wc_offline = 2132024745;

    public static int __hoover__HOME_INFO = 2132024746;

    public static int __hoover__INFO_DATE_PURCHASE = 2132024747;

    public static int __hoover__INFO_MODEL = 2132024748;

    public static int __hoover__INFO_SERIE_NUMBER = 2132024749;

    public static int __hoover__app_mode_outdoor = 2132024750;

    public static int __hoover__error_code_E1_one_zone_nowifi = 2132024751;

    public static int __hoover__error_code_E1_one_zone_wifi = 2132024752;

    public static int __hoover__error_code_E1_two_zone_wifi = 2132024753;

    public static int __hoover__error_code_E2_two_zone_wifi = 2132024754;

    public static int __hoover__error_popup_message = 2132024755;

    public static int __hoover__error_popup_title = 2132024756;

    public static int __hoover__error_readonly = 2132024757;

    public static int __hoover__help_custom_care_label = 2132024758;

    public static int __hoover__help_page_description = 2132024759;

    public static int __hoover__help_page_subtitle = 2132024760;

    public static int __hoover__help_page_title = 2132024761;

    public static int __hoover__help_website_label = 2132024762;

    public static int __hoover__home_degrees_title = 2132024763;

    public static int __hoover__home_delete_appliance = 2132024764;

    public static int __hoover__home_delete_appliance_cancel = 2132024765;

    public static int __hoover__home_help_online_title = 2132024766;

    public static int __hoover__home_in_use_title = 2132024767;

    public static int __hoover__home_inventory_title = 2132024768;

    public static int __hoover__home_light = 2132024769;

    public static int __hoover__home_manual_title = 2132024770;

    public static int __hoover__home_page_title = 2132024771;

    public static int __hoover__home_program_title = 2132024772;

    public static int __hoover__home_sent_title = 2132024773;

    public static int __hoover__home_tips_title = 2132024774;

    public static int __hoover__home_tips_title_hoover = 2132024775;

    public static int __hoover__home_to_send_title = 2132024776;

    public static int __hoover__home_user_manual_link = 2132024777;

    public static int __hoover__home_user_manual_link_hoover = 2132024778;

    public static int __hoover__home_zone_down_label = 2132024779;

    public static int __hoover__home_zone_title_label = 2132024780;

    public static int __hoover__home_zone_up_label = 2132024781;

    public static int __hoover__init_loading_message = 2132024782;

    public static int __hoover__init_outdoor_loading_message = 2132024783;

    public static int __hoover__init_scan_indoor_message = 2132024784;

    public static int __hoover__inventory_add_button = 2132024785;

    public static int __hoover__inventory_add_photo_button = 2132024786;

    public static int __hoover__inventory_bottle_category_sparkling = 2132024787;

    public static int __hoover__inventory_bottle_category_still = 2132024788;

    public static int __hoover__inventory_bottle_type_champagne = 2132024789;

    public static int __hoover__inventory_bottle_type_red = 2132024790;

    public static int __hoover__inventory_bottle_type_rose = 2132024791;

    public static int __hoover__inventory_bottle_type_white = 2132024792;

    public static int __hoover__inventory_cancel = 2132024793;

    public static int __hoover__inventory_cancel_button = 2132024794;

    public static int __hoover__inventory_delete_bottle = 2132024795;

    public static int __hoover__inventory_delete_bottle_alert_cancel = 2132024796;

    public static int __hoover__inventory_delete_bottle_alert_confirm = 2132024797;

    public static int __hoover__inventory_delete_bottle_alert_message = 2132024798;

    public static int __hoover__inventory_delete_bottle_alert_title = 2132024799;

    public static int __hoover__inventory_delete_bottles = 2132024800;

    public static int __hoover__inventory_detail_bottle_notes = 2132024801;

    public static int __hoover__inventory_detail_bottle_number = 2132024802;

    public static int __hoover__inventory_detail_bottle_number_plural = 2132024803;

    public static int __hoover__inventory_edit_bottle_notes = 2132024804;

    public static int __hoover__inventory_edit_bottle_number = 2132024805;

    public static int __hoover__inventory_edit_bottle_number_plural = 2132024806;

    public static int __hoover__inventory_edit_bottle_number_title = 2132024807;

    public static int __hoover__inventory_edit_cancel_button = 2132024808;

    public static int __hoover__inventory_edit_category_title = 2132024809;

    public static int __hoover__inventory_edit_degrees_placeholder = 2132024810;

    public static int __hoover__inventory_edit_degrees_title = 2132024811;

    public static int __hoover__inventory_edit_dimension_title = 2132024812;

    public static int __hoover__inventory_edit_grapes_placeholder = 2132024813;

    public static int __hoover__inventory_edit_grapes_title = 2132024814;

    public static int __hoover__inventory_edit_name_placeholder = 2132024815;

    public static int __hoover__inventory_edit_name_title = 2132024816;

    public static int __hoover__inventory_edit_notes_placeholder = 2132024817;

    public static int __hoover__inventory_edit_page_title = 2132024818;

    public static int __hoover__inventory_edit_photo_button = 2132024819;

    public static int __hoover__inventory_edit_photo_cancel = 2132024820;

    public static int __hoover__inventory_edit_photo_choose_picture = 2132024821;

    public static int __hoover__inventory_edit_photo_denied_permissions_camera_message = 2132024822;

    public static int __hoover__inventory_edit_photo_denied_permissions_ok = 2132024823;

    public static int __hoover__inventory_edit_photo_denied_permissions_photos_message = 2132024824;

    public static int __hoover__inventory_edit_photo_denied_permissions_title = 2132024825;

    public static int __hoover__inventory_edit_photo_take_picture = 2132024826;

    public static int __hoover__inventory_edit_productor_placeholder = 2132024827;

    public static int __hoover__inventory_edit_productor_title = 2132024828;

    public static int __hoover__inventory_edit_save_button = 2132024829;

    public static int __hoover__inventory_edit_type_title = 2132024830;

    public static int __hoover__inventory_edit_where_from_placeholder = 2132024831;

    public static int __hoover__inventory_edit_where_from_title = 2132024832;

    public static int __hoover__inventory_edit_year_placeholder = 2132024833;

    public static int __hoover__inventory_edit_year_title = 2132024834;

    public static int __hoover__inventory_empty_message = 2132024835;

    public static int __hoover__inventory_empty_title = 2132024836;

    public static int __hoover__inventory_filter_reset = 2132024837;

    public static int __hoover__inventory_filter_title = 2132024838;

    public static int __hoover__inventory_modify_bottle = 2132024839;

    public static int __hoover__inventory_order_degrees = 2132024840;

    public static int __hoover__inventory_order_name = 2132024841;

    public static int __hoover__inventory_order_number = 2132024842;

    public static int __hoover__inventory_order_reset = 2132024843;

    public static int __hoover__inventory_order_title = 2132024844;

    public static int __hoover__inventory_order_type = 2132024845;

    public static int __hoover__inventory_order_year = 2132024846;

    public static int __hoover__inventory_page_title = 2132024847;

    public static int __hoover__inventory_zone_down = 2132024848;

    public static int __hoover__inventory_zone_reset = 2132024849;

    public static int __hoover__inventory_zone_title = 2132024850;

    public static int __hoover__inventory_zone_up = 2132024851;

    public static int __hoover__no_internet_message = 2132024852;

    public static int __hoover__no_internet_title = 2132024853;

    public static int __hoover__program_champagne_description = 2132024854;

    public static int __hoover__program_champagne_name = 2132024855;

    public static int __hoover__program_champagne_recommended_temperature = 2132024856;

    public static int __hoover__program_red_wine_description = 2132024857;

    public static int __hoover__program_red_wine_name = 2132024858;

    public static int __hoover__program_red_wine_recommended_temperature = 2132024859;

    public static int __hoover__program_white_wine_description = 2132024860;

    public static int __hoover__program_white_wine_name = 2132024861;

    public static int __hoover__program_white_wine_recommended_temperature = 2132024862;

    public static int __hoover__programs_page_title = 2132024863;

    public static int __hoover__readonly_message = 2132024864;

    public static int __hoover__remove_wc_error_message = 2132024865;

    public static int __hoover__remove_wc_loading_message = 2132024866;

    public static int __hoover__remove_wc_success_message = 2132024867;

    public static int __hoover__send_command = 2132024868;

    public static int __hoover__temperature_cancel_button = 2132024869;

    public static int __hoover__temperature_confirm_button = 2132024870;

    public static int __hoover__temperature_page_description = 2132024871;

    public static int __hoover__temperature_page_title = 2132024872;

    public static int __hoover__tips_balloon_glasses = 2132024873;

    public static int __hoover__tips_balloon_glasses_description = 2132024874;

    public static int __hoover__tips_bamboo_shelves = 2132024875;

    public static int __hoover__tips_bamboo_shelves_description = 2132024876;

    public static int __hoover__tips_category_correct_use = 2132024877;

    public static int __hoover__tips_category_history = 2132024878;

    public static int __hoover__tips_category_how_to_use = 2132024879;

    public static int __hoover__tips_category_preserve_wine = 2132024880;

    public static int __hoover__tips_category_sommelier_accesories = 2132024881;

    public static int __hoover__tips_category_sommelier_recommends = 2132024882;

    public static int __hoover__tips_category_sommelier_talks = 2132024883;

    public static int __hoover__tips_category_trivia_on_franciacorta = 2132024884;

    public static int __hoover__tips_champagne_with_everything = 2132024885;

    public static int __hoover__tips_champagne_with_everything_description = 2132024886;

    public static int __hoover__tips_charcoal_filter = 2132024887;

    public static int __hoover__tips_charcoal_filter_description = 2132024888;

    public static int __hoover__tips_czech_wines = 2132024889;

    public static int __hoover__tips_czech_wines_description = 2132024890;

    public static int __hoover__tips_decanter = 2132024891;

    public static int __hoover__tips_decanter_description = 2132024892;

    public static int __hoover__tips_dessert_wines_combinations = 2132024893;

    public static int __hoover__tips_dessert_wines_combinations_description = 2132024894;

    public static int __hoover__tips_drop_stop = 2132024895;

    public static int __hoover__tips_drop_stop_description = 2132024896;

    public static int __hoover__tips_english_wines = 2132024897;

    public static int __hoover__tips_english_wines_description = 2132024898;

    public static int __hoover__tips_fill_wine_cooler = 2132024899;

    public static int __hoover__tips_fill_wine_cooler_description = 2132024900;

    public static int __hoover__tips_german_wines = 2132024901;

    public static int __hoover__tips_german_wines_description = 2132024902;

    public static int __hoover__tips_greek_wines = 2132024903;

    public static int __hoover__tips_greek_wines_description = 2132024904;

    public static int __hoover__tips_history_subcategory_invented = 2132024905;

    public static int __hoover__tips_history_subcategory_invented_description = 2132024906;

    public static int __hoover__tips_history_subcategory_italian_wines = 2132024907;

    public static int __hoover__tips_history_subcategory_italian_wines_description = 2132024908;

    public static int __hoover__tips_history_subcategory_origin_barrique = 2132024909;

    public static int __hoover__tips_history_subcategory_origin_barrique_description = 2132024910;

    public static int __hoover__tips_history_subcategory_prosecco = 2132024911;

    public static int __hoover__tips_history_subcategory_prosecco_description = 2132024912;

    public static int __hoover__tips_history_subcategory_sulphites = 2132024913;

    public static int __hoover__tips_history_subcategory_sulphites_description = 2132024914;

    public static int __hoover__tips_history_subcategory_wine_birth = 2132024915;

    public static int __hoover__tips_history_subcategory_wine_birth_description = 2132024916;

    public static int __hoover__tips_how_to_subcategory_bamboo_shelves = 2132024917;

    public static int __hoover__tips_how_to_subcategory_bamboo_shelves_description = 2132024918;

    public static int __hoover__tips_how_to_subcategory_features = 2132024919;

    public static int __hoover__tips_how_to_subcategory_features_description = 2132024920;

    public static int __hoover__tips_how_to_subcategory_fill = 2132024921;

    public static int __hoover__tips_how_to_subcategory_fill_description = 2132024922;

    public static int __hoover__tips_how_to_subcategory_temperature_change = 2132024923;

    public static int __hoover__tips_how_to_subcategory_temperature_change_description = 2132024924;

    public static int __hoover__tips_how_to_subcategory_tilted_shelf = 2132024925;

    public static int __hoover__tips_how_to_subcategory_tilted_shelf_description = 2132024926;

    public static int __hoover__tips_lever_corkscrew = 2132024927;

    public static int __hoover__tips_lever_corkscrew_description = 2132024928;

    public static int __hoover__tips_page_title = 2132024929;

    public static int __hoover__tips_page_title_hoover = 2132024930;

    public static int __hoover__tips_portuguese_wines = 2132024931;

    public static int __hoover__tips_portuguese_wines_description = 2132024932;

    public static int __hoover__tips_preserve_wine_subcategory_aroma = 2132024933;

    public static int __hoover__tips_preserve_wine_subcategory_aroma_description = 2132024934;

    public static int __hoover__tips_preserve_wine_subcategory_barrique = 2132024935;

    public static int __hoover__tips_preserve_wine_subcategory_barrique_description = 2132024936;

    public static int __hoover__tips_preserve_wine_subcategory_cork = 2132024937;

    public static int __hoover__tips_preserve_wine_subcategory_cork_description = 2132024938;

    public static int __hoover__tips_preserve_wine_subcategory_effects = 2132024939;

    public static int __hoover__tips_preserve_wine_subcategory_effects_description = 2132024940;

    public static int __hoover__tips_preserve_wine_subcategory_flavour = 2132024941;

    public static int __hoover__tips_preserve_wine_subcategory_flavour_description = 2132024942;

    public static int __hoover__tips_protecting_wines = 2132024943;

    public static int __hoover__tips_protecting_wines_description = 2132024944;

    public static int __hoover__tips_red_wines_combinations = 2132024945;

    public static int __hoover__tips_red_wines_combinations_description = 2132024946;

    public static int __hoover__tips_rose_wines_combinations = 2132024947;

    public static int __hoover__tips_rose_wines_combinations_description = 2132024948;

    public static int __hoover__tips_spanish_wines = 2132024949;

    public static int __hoover__tips_spanish_wines_description = 2132024950;

    public static int __hoover__tips_special_origins = 2132024951;

    public static int __hoover__tips_special_origins_description = 2132024952;

    public static int __hoover__tips_subcategory_page_title = 2132024953;

    public static int __hoover__tips_subcategory_page_title_hoover = 2132024954;

    public static int __hoover__tips_thermometer = 2132024955;

    public static int __hoover__tips_thermometer_description = 2132024956;

    public static int __hoover__tips_tilted_shelf = 2132024957;

    public static int __hoover__tips_tilted_shelf_description = 2132024958;

    public static int __hoover__tips_trivia_subcategory_best_serve = 2132024959;

    public static int __hoover__tips_trivia_subcategory_best_serve_description = 2132024960;

    public static int __hoover__tips_trivia_subcategory_franciacorta = 2132024961;

    public static int __hoover__tips_trivia_subcategory_franciacorta_description = 2132024962;

    public static int __hoover__tips_trivia_subcategory_origin = 2132024963;

    public static int __hoover__tips_trivia_subcategory_origin_description = 2132024964;

    public static int __hoover__tips_trivia_subcategory_saten = 2132024965;

    public static int __hoover__tips_trivia_subcategory_saten_description = 2132024966;

    public static int __hoover__tips_trivia_subcategory_tips_storing = 2132024967;

    public static int __hoover__tips_trivia_subcategory_tips_storing_description = 2132024968;

    public static int __hoover__tips_tulip_glasses = 2132024969;

    public static int __hoover__tips_tulip_glasses_description = 2132024970;

    public static int __hoover__tips_valve_cap = 2132024971;

    public static int __hoover__tips_valve_cap_description = 2132024972;

    public static int __hoover__tips_white_wines_combinations = 2132024973;

    public static int __hoover__tips_white_wines_combinations_description = 2132024974;

    public static int __hoover__tips_wifi_functions = 2132024975;

    public static int __hoover__tips_wifi_functions_description = 2132024976;

    public static int __hoover__wc_offline = 2132024977;

    private string() {}
  }

  public static final class style {
    public static int CustomTabText = 2132083123;

    public static int WC_AppTheme_Category_Candy = 2132083670;

    public static int WC_AppTheme_Category_Hoover = 2132083671;

    public static int WC_Button = 2132083672;

    public static int WC_Candy = 2132083673;

    public static int WC_Candy_Button_Primary = 2132083674;

    public static int WC_Candy_EditText = 2132083675;

    public static int WC_Candy_NoActionBar = 2132083676;

    public static int WC_Hoover = 2132083677;

    public static int WC_Hoover_Button_Primary = 2132083678;

    public static int WC_Hoover_EditText = 2132083679;

    public static int WC_Hoover_NoActionBar = 2132083680;

    public static int WC_Theme_Transparent = 2132083681;

    private style() {}
  }

  public static final class styleable {
    public static int WCCustomAttributesExtraHomeButton_wcColorExtraHomeButtonPrimary = 0;

    public static int WCCustomAttributesExtraHomeButton_wcColorExtraHomeButtonPrimaryDark = 1;

    public static int WCCustomAttributes_wcBackgroundColor = 0;

    public static int WCCustomAttributes_wcBackgroundColorPrograms = 1;

    public static int WCCustomAttributes_wcButtonBackgroundColor = 2;

    public static int WCCustomAttributes_wcButtonBackgroundColorSwitch = 3;

    public static int WCCustomAttributes_wcButtonWizzardColor = 4;

    public static int WCCustomAttributes_wcButtonWizzardColorBackground = 5;

    public static int WCCustomAttributes_wcChatbotAreaColor = 6;

    public static int WCCustomAttributes_wcColorAccent = 7;

    public static int WCCustomAttributes_wcColorInventoryFilter = 8;

    public static int WCCustomAttributes_wcColorPrimary = 9;

    public static int WCCustomAttributes_wcColorPrimaryDark = 10;

    public static int WCCustomAttributes_wcProgramSelectorBackground = 11;

    public static int WCCustomAttributes_wcProgressBarBackgroundDrawable = 12;

    public static int WCCustomAttributes_wcShapeTriangle = 13;

    public static int WCCustomAttributes_wcToogleButtonSelectorBackground = 14;

    public static int WCExtraHomeButton_wcColorTextButtonHomeExtra = 0;

    public static int WCExtraHomeButton_wcIconBottomLeftButton = 1;

    public static int WCExtraHomeButton_wcIconBottomRightButton = 2;

    public static int WCExtraHomeButton_wcIconTopLeftButton = 3;

    public static int WCExtraHomeButton_wcIconTopRightButton = 4;

    public static int WCExtraHomeButton_wcTextBottomLeftButton = 5;

    public static int WCExtraHomeButton_wcTextBottomRightButton = 6;

    public static int WCExtraHomeButton_wcTextTopLeftButton = 7;

    public static int WCExtraHomeButton_wcTextTopRightButton = 8;

    public static int WCFontTextView_wcCustomFont = 0;

    public static int WCHomeToolBar_wcIconLeftButton = 0;

    public static int WCHomeToolBar_wcIconRightButtonRightSide = 1;

    public static int WCHomeToolBar_wcToolBarTitle = 2;

    public static int WCStartArea_wcLabelTextColor = 0;

    public static int WCStartArea_wcRoundButtonIcon = 1;

    public static int WCStartArea_wcSwitchButton = 2;

    public static int WCStyleProgramSelector_WCBackgroundBtnMaintenance = 0;

    public static int WCStyleProgramSelector_WCBackgroundBtnProgramNotSelected = 1;

    public static int WCStyleProgramSelector_WCBackgroundBtnProgramSelected = 2;

    public static int WCStyleProgramSelector_WCBackgroundProgram = 3;

    public static int WCStyleProgramSelector_WCColorTextBtnMaintenance = 4;

    public static int WCStyleProgramSelector_wcColorButtonProgram = 5;

    public static int WCStyleProgramSelector_wcColorProgramSelector = 6;

    public static int WCTemperatureSelector_wcDefTemp = 0;

    public static int WCTemperatureSelector_wcHeadingTemp = 1;

    public static int WCTextColorProgramList_wcColorTextPrimary = 0;

    public static int[] WCCustomAttributes = new int[] {
      2130970219,
      2130970220,
      2130970221,
      2130970222,
      2130970223,
      2130970224,
      2130970225,
      2130970226,
      2130970230,
      2130970231,
      2130970232,
      2130970246,
      2130970247,
      2130970249,
      2130970255
    };

    public static int[] WCCustomAttributesExtraHomeButton = new int[] {
      2130970228,
      2130970229
    };

    public static int[] WCExtraHomeButton = new int[] {
      2130970234,
      2130970239,
      2130970240,
      2130970243,
      2130970244,
      2130970251,
      2130970252,
      2130970253,
      2130970254
    };

    public static int[] WCFontTextView = new int[] {
      2130970236
    };

    public static int[] WCHomeToolBar = new int[] {
      2130970241,
      2130970242,
      2130970256
    };

    public static int[] WCStartArea = new int[] {
      2130970245,
      2130970248,
      2130970250
    };

    public static int[] WCStyleProgramSelector = new int[] {
      2130968576,
      2130968577,
      2130968578,
      2130968579,
      2130968580,
      2130970227,
      2130970233
    };

    public static int[] WCTemperatureSelector = new int[] {
      2130970237,
      2130970238
    };

    public static int[] WCTextColorProgramList = new int[] {
      2130970235
    };

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths = 2132213763;

    private xml() {}
  }
}
