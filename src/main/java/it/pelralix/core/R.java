package it.pelralix.core;

public final class R
{
    private R() {
        /* no construction */
    }

    public static final class anim
    {
        private anim() {
            /* no construction */
        }

        public static int fade_in = 0x7f01001c;
        public static int fade_out = 0x7f01001d;
        public static int hold = 0x7f01001f;
        public static int nothing = 0x7f01002f;
        public static int slide_from_down = 0x7f010030;
        public static int slide_from_left = 0x7f010031;
        public static int slide_from_right = 0x7f010032;
        public static int slide_to_down = 0x7f010033;
        public static int slide_to_left = 0x7f010034;
        public static int slide_to_right = 0x7f010035;
    }

    public static final class array
    {
        private array() {
            /* no construction */
        }

        public static int Abbattimento = 0x7f030000;
        public static int Category = 0x7f030001;
        public static int Status = 0x7f030002;
        public static int Storage = 0x7f030003;
        public static int accessories_field_RHAPSODY = 0x7f030004;
        public static int accessories_image_RHAPSODY = 0x7f030005;
        public static int accessories_name_RHAPSODY = 0x7f030006;
        public static int countries_list = 0x7f030008;
        public static int hardness_values = 0x7f03000c;
        public static int hardness_values_autodose = 0x7f03000d;
        public static int hardness_values_led = 0x7f03000e;
        public static int hardness_values_smooth = 0x7f03000f;
        public static int hours = 0x7f030011;
        public static int support_icon = 0x7f030014;
        public static int support_icon_RHAPSODY = 0x7f030015;
        public static int support_icon_evo = 0x7f030016;
        public static int support_link = 0x7f030017;
        public static int support_link_EVO = 0x7f030018;
        public static int support_link_RHAPSODY = 0x7f030019;
        public static int support_title = 0x7f03001a;
        public static int support_title_EVO = 0x7f03001b;
        public static int support_title_RHAPSODY = 0x7f03001c;
        public static int tutorial_offset_1 = 0x7f03001d;
        public static int tutorial_offset_2 = 0x7f03001e;
        public static int tutorial_offset_3_chatbot = 0x7f03001f;
        public static int tutorial_offset_3_nochatbot = 0x7f030020;
    }

    public static final class attr
    {
        private attr() {
            /* no construction */
        }

        public static int animation = 0x7f04003d;
        public static int autoAction = 0x7f040047;
        public static int bulletExpandable = 0x7f040093;
        public static int bulletImage = 0x7f040094;
        public static int bulletImagePadding = 0x7f040095;
        public static int bulletImageSize = 0x7f040096;
        public static int bulletSeparatorSize = 0x7f040097;
        public static int drawline = 0x7f0401ab;
        public static int expandable = 0x7f0401d5;
        public static int finalLabel = 0x7f0401f7;
        public static int fontName = 0x7f040222;
        public static int hideLabels = 0x7f04023f;
        public static int icon = 0x7f04024d;
        public static int iconColor = 0x7f04024e;
        public static int indicator_selected = 0x7f040261;
        public static int indicator_size = 0x7f040262;
        public static int indicator_unselected = 0x7f040263;
        public static int initialLabel = 0x7f040265;
        public static int insideTextSize = 0x7f040267;
        public static int is_underlined = 0x7f04026c;
        public static int isinverted = 0x7f04026d;
        public static int iswhite = 0x7f04026e;
        public static int key = 0x7f04028e;
        public static int keyColor = 0x7f04028f;
        public static int layoutExpandable = 0x7f04029e;
        public static int line_color = 0x7f0402ee;
        public static int line_size = 0x7f0402ef;
        public static int maxValue = 0x7f04034e;
        public static int middlelLabel = 0x7f040368;
        public static int minValue = 0x7f04036f;
        public static int normal_color = 0x7f0403a8;
        public static int outsideTextSize = 0x7f0403c8;
        public static int primaryText = 0x7f0403f8;
        public static int primaryTextColor = 0x7f0403f9;
        public static int progress = 0x7f0403fa;
        public static int progressDrawable = 0x7f040400;
        public static int progressTitle = 0x7f040401;
        public static int radioFontName = 0x7f040406;
        public static int radius_corner = 0x7f040407;
        public static int secondaryText = 0x7f040510;
        public static int secondaryTextColor = 0x7f040511;
        public static int selected_color = 0x7f040515;
        public static int separatorColor = 0x7f04051b;
        public static int separatorVisible = 0x7f04051c;
        public static int space_size = 0x7f04054c;
        public static int text = 0x7f0405d0;
        public static int textAllCaps = 0x7f0405d2;
        public static int textColor = 0x7f0405fa;
        public static int trimLength = 0x7f040656;
        public static int wave_color = 0x7f040668;
        public static int wave_height = 0x7f040669;
        public static int wave_speed = 0x7f04066a;
    }

    public static final class bool
    {
        private bool() {
            /* no construction */
        }

        public static int isTablet = 0x7f050007;
    }

    public static final class color
    {
        private color() {
            /* no construction */
        }

        public static int black = 0x7f060023;
        public static int black_trans80 = 0x7f060024;
        public static int buttonBackgroundColor = 0x7f06002f;
        public static int candy_black = 0x7f060034;
        public static int candy_blue = 0x7f060035;
        public static int candy_color1 = 0x7f060036;
        public static int candy_color10 = 0x7f060037;
        public static int candy_color11 = 0x7f060038;
        public static int candy_color2 = 0x7f060039;
        public static int candy_color3 = 0x7f06003a;
        public static int candy_color4 = 0x7f06003b;
        public static int candy_color5 = 0x7f06003c;
        public static int candy_color6 = 0x7f06003d;
        public static int candy_color7 = 0x7f06003e;
        public static int candy_color8 = 0x7f06003f;
        public static int candy_color9 = 0x7f060040;
        public static int candy_color_appliance_working = 0x7f060041;
        public static int candy_color_error = 0x7f060042;
        public static int candy_darkgrey = 0x7f060043;
        public static int candy_green = 0x7f060044;
        public static int candy_grey = 0x7f060045;
        public static int candy_grey_2 = 0x7f060046;
        public static int candy_orange = 0x7f060047;
        public static int candy_red = 0x7f060048;
        public static int candy_white_hoover_red = 0x7f060049;
        public static int candy_yellow = 0x7f06004a;
        public static int pelralix_black_40 = 0x7f06004b;
        public static int pelralix_colorongreenbutton = 0x7f06004c;
        public static int pelralix_coloronredbutton = 0x7f06004d;
        public static int pelralix_errorfragmentbg = 0x7f06004e;
        public static int pelralix_errornumberforappliance = 0x7f06004f;
        public static int pelralix_errortextcolor = 0x7f060050;
        public static int pelralix_erroryellow = 0x7f060051;
        public static int pelralix_line = 0x7f060052;
        public static int pelralix_normalcolor = 0x7f060053;
        public static int pelralix_problemsolved = 0x7f060054;
        public static int pelralix_separator_color = 0x7f060055;
        public static int pelralix_stoptextcolor = 0x7f060056;
        public static int card_toggle_color = 0x7f060057;
        public static int colorAccent = 0x7f06005c;
        public static int colorPrimary = 0x7f06005d;
        public static int colorPrimaryDark = 0x7f06005e;
        public static int darkBackgound = 0x7f06007f;
        public static int darker_gray = 0x7f060080;
        public static int energy_green = 0x7f0600b1;
        public static int energy_red = 0x7f0600b2;
        public static int energy_yellow = 0x7f0600b3;
        public static int fab_tintocolor = 0x7f0600b6;
        public static int fat_graph_cluster0 = 0x7f0600b7;
        public static int fat_graph_cluster1 = 0x7f0600b8;
        public static int fat_graph_cluster2 = 0x7f0600b9;
        public static int fat_graph_cluster3 = 0x7f0600ba;
        public static int graph_green = 0x7f0600bd;
        public static int graph_red = 0x7f0600be;
        public static int graph_yellow = 0x7f0600bf;
        public static int green_button = 0x7f0600c0;
        public static int header_text_color = 0x7f0600c1;
        public static int indicator_unselected = 0x7f0600c5;
        public static int nautilus_options_card_toggle_color = 0x7f06033b;
        public static int nfc_antracite = 0x7f06033c;
        public static int nfc_black = 0x7f06033d;
        public static int nfc_blue = 0x7f06033e;
        public static int nfc_blue_ground = 0x7f06033f;
        public static int nfc_dark_grey = 0x7f060340;
        public static int nfc_graph_green = 0x7f060341;
        public static int nfc_graph_red = 0x7f060342;
        public static int nfc_graph_yellow = 0x7f060343;
        public static int nfc_gray_light = 0x7f060344;
        public static int nfc_graybar = 0x7f060345;
        public static int nfc_tab_selected = 0x7f060346;
        public static int nfc_whitebg = 0x7f060347;
        public static int options_card_text_toggle_color = 0x7f06034b;
        public static int options_card_toggle_color = 0x7f06034c;
        public static int options_toggle_color_text = 0x7f06034d;
        public static int oven_cavity_choose_color = 0x7f06034e;
        public static int oven_disabled_color = 0x7f06034f;
        public static int oven_separator_color = 0x7f060350;
        public static int red_button = 0x7f060359;
        public static int separatorColor = 0x7f06038c;
        public static int system_bar_gray = 0x7f0603a5;
        public static int translucent_black = 0x7f0603a8;
        public static int transparent = 0x7f0603a9;
        public static int vacuum_cleaner_background = 0x7f0603aa;
        public static int vacuum_cleaner_dark_gray = 0x7f0603ab;
        public static int vacuum_cleaner_support_background = 0x7f0603ac;
        public static int vacuum_cleaner_switch_disable = 0x7f0603ad;
        public static int vacuum_cleaner_switch_enable = 0x7f0603ae;
        public static int vacuum_cleaner_tab_text = 0x7f0603af;
        public static int vacuum_cleaner_tab_text_selected = 0x7f0603b0;
        public static int water = 0x7f0603b1;
        public static int water_consumption_level_1_color = 0x7f0603b2;
        public static int water_consumption_level_2_color = 0x7f0603b3;
        public static int water_consumption_level_3_color = 0x7f0603b4;
        public static int water_consumption_level_4_color = 0x7f0603b5;
        public static int water_consumption_level_5_color = 0x7f0603b6;
        public static int white = 0x7f0603e3;
    }

    public static final class dimen
    {
        private dimen() {
            /* no construction */
        }

        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_padding = 0x7f070052;
        public static int activity_vertical_margin = 0x7f070053;
        public static int app_bar_height = 0x7f070055;
        public static int appbar_padding_top = 0x7f070056;
        public static int behavior_overlapTop = 0x7f070058;
        public static int bianca_time_picker_background_text_size = 0x7f070059;
        public static int bianca_time_picker_column_text_size = 0x7f07005a;
        public static int bianca_time_picker_numbers_text_size = 0x7f07005b;
        public static int bianca_time_picker_setting_text_size = 0x7f07005c;
        public static int big_bottom_toolbar_button_size = 0x7f07005d;
        public static int bottom_toolbar_title_margin_top = 0x7f07005e;
        public static int card_corner_radius = 0x7f070062;
        public static int card_maintenance_padding = 0x7f070063;
        public static int card_margin = 0x7f070064;
        public static int chatbot_grid_menu_item_horizontal_spacing = 0x7f070068;
        public static int chatbot_grid_menu_item_vertical_spacing = 0x7f070069;
        public static int chatbot_grid_menu_padding = 0x7f07006a;
        public static int click_wash_close_margin_end = 0x7f07006b;
        public static int click_wash_close_margin_top = 0x7f07006c;
        public static int click_wash_delay_start_button_height = 0x7f07006d;
        public static int click_wash_delay_start_button_margin_bottom = 0x7f07006e;
        public static int click_wash_helper_back_margin_left = 0x7f07006f;
        public static int click_wash_helper_bottom_vertical_padding = 0x7f070070;
        public static int click_wash_helper_horizontal_padding = 0x7f070071;
        public static int click_wash_helper_image_slider_height = 0x7f070072;
        public static int click_wash_helper_image_slider_subitem_padding_horizontal = 0x7f070073;
        public static int click_wash_helper_item_padding_bottom = 0x7f070074;
        public static int click_wash_helper_item_title_margin_top = 0x7f070075;
        public static int click_wash_helper_list_item_padding = 0x7f070076;
        public static int click_wash_helper_list_item_size = 0x7f070077;
        public static int click_wash_helper_subitem_margin_vertical = 0x7f070078;
        public static int click_wash_helper_subtitle_margin_bottom = 0x7f070079;
        public static int click_wash_helper_tip_item_margin_vertical = 0x7f07007a;
        public static int click_wash_helper_title_margin_bottom = 0x7f07007b;
        public static int click_wash_helper_top_vertical_padding = 0x7f07007c;
        public static int click_wash_loader_baloon_height = 0x7f07007d;
        public static int click_wash_loader_baloon_oval_height = 0x7f07007e;
        public static int click_wash_loader_baloon_width = 0x7f07007f;
        public static int click_wash_loader_image_margin_bottom = 0x7f070080;
        public static int click_wash_loader_margin = 0x7f070081;
        public static int click_wash_loader_size = 0x7f070082;
        public static int click_wash_loader_title_margin_top = 0x7f070083;
        public static int click_wash_result_box_margin_horizontal = 0x7f070084;
        public static int click_wash_result_box_margin_top = 0x7f070085;
        public static int click_wash_result_box_name_margin_bottom = 0x7f070086;
        public static int click_wash_result_box_padding_horizontal = 0x7f070087;
        public static int click_wash_result_box_padding_vertical = 0x7f070088;
        public static int click_wash_result_box_separator_margin_bottom = 0x7f070089;
        public static int click_wash_result_box_temperature_margin_bottom = 0x7f07008a;
        public static int click_wash_result_close_size = 0x7f07008b;
        public static int click_wash_result_main_container_padding_horizontal = 0x7f07008c;
        public static int click_wash_result_main_container_padding_top = 0x7f07008d;
        public static int click_wash_result_toolbar_horizontal_padding = 0x7f07008e;
        public static int click_wash_start_wash_button_height = 0x7f07008f;
        public static int click_wash_start_wash_button_margin_bottom = 0x7f070090;
        public static int click_wash_start_wash_button_margin_top = 0x7f070091;
        public static int click_wash_start_wash_button_width = 0x7f070092;
        public static int click_wash_tips_margin_top = 0x7f070093;
        public static int click_wash_waiting_progressbar_margin_top = 0x7f070094;
        public static int close_image_button_size = 0x7f070096;
        public static int crop_confirm_button_height = 0x7f0700ae;
        public static int crop_confirm_button_margin_bottom = 0x7f0700af;
        public static int crop_confirm_button_margin_top = 0x7f0700b0;
        public static int crop_confirm_button_min_width = 0x7f0700b1;
        public static int detail_program_value = 0x7f0700e8;
        public static int drawer_logo_height = 0x7f0700eb;
        public static int drawer_logo_width = 0x7f0700ec;
        public static int fab_margin = 0x7f0700ed;
        public static int flash_button_icon_height = 0x7f0700f2;
        public static int flash_button_icon_width = 0x7f0700f3;
        public static int font_big_size = 0x7f0700f4;
        public static int grid_item_image_heght = 0x7f0700f6;
        public static int grid_item_option_image_size = 0x7f0700f7;
        public static int header_text_dimension = 0x7f0700f9;
        public static int headline_font_size = 0x7f0700fa;
        public static int headline_margin_bottom = 0x7f0700fb;
        public static int headline_padding = 0x7f0700fc;
        public static int instruction_font_size = 0x7f07010c;
        public static int kiosk_bottom_padding = 0x7f070111;
        public static int l_spacing = 0x7f070112;
        public static int label_font_size = 0x7f070113;
        public static int line_spacing = 0x7f070114;
        public static int list_item_margin_top = 0x7f070115;
        public static int m_spacing = 0x7f070294;
        public static int margin_top_enrollment_title = 0x7f070295;
        public static int nfc12 = 0x7f070385;
        public static int nfc14 = 0x7f070386;
        public static int nfc15 = 0x7f070387;
        public static int nfc16 = 0x7f070388;
        public static int nfc18 = 0x7f070389;
        public static int nfc20 = 0x7f07038a;
        public static int nfc24 = 0x7f07038b;
        public static int nfc25 = 0x7f07038c;
        public static int nrlm_top_bancone_dimension = 0x7f07039e;
        public static int nrlm_top_bancone_dimension_phone = 0x7f07039f;
        public static int options_card_border_radius = 0x7f0703a0;
        public static int options_card_border_thick = 0x7f0703a1;
        public static int oven_cavity_choose_buttons_margin_top = 0x7f0703a3;
        public static int oven_cavity_choose_confirm_margin_top = 0x7f0703a4;
        public static int oven_cavity_container_height = 0x7f0703a5;
        public static int oven_cavity_height = 0x7f0703a6;
        public static int oven_cavity_horizontal_padding = 0x7f0703a7;
        public static int oven_cavity_temperature_box_size = 0x7f0703a8;
        public static int oven_cavity_temperature_image_height = 0x7f0703a9;
        public static int oven_cavity_temperature_image_width = 0x7f0703aa;
        public static int oven_cavity_time_image_size = 0x7f0703ab;
        public static int oven_horizontal_padding = 0x7f0703ac;
        public static int oven_image_view_product_info_height = 0x7f0703ad;
        public static int oven_product_info_vertical_spacing = 0x7f0703ae;
        public static int oven_vertical_padding = 0x7f0703af;
        public static int progress_bar_height = 0x7f0703b0;
        public static int retake_picture_button_height = 0x7f0703b1;
        public static int retake_picture_margin_bottom = 0x7f0703b2;
        public static int s_spacing = 0x7f0703b9;
        public static int settings_imagebutton_dimension = 0x7f0703ba;
        public static int small_bottom_toolbar_button_height = 0x7f0703de;
        public static int small_bottom_toolbar_button_size = 0x7f0703df;
        public static int small_bottom_toolbar_button_width = 0x7f0703e0;
        public static int start_button_height = 0x7f0703e1;
        public static int tab_size_close = 0x7f0703e6;
        public static int tab_size_open = 0x7f0703e7;
        public static int text_dimension_normal = 0x7f0703e8;
        public static int text_dimension_normal_m1 = 0x7f0703e9;
        public static int text_dimension_normal_m2 = 0x7f0703ea;
        public static int text_dimension_normal_m3 = 0x7f0703eb;
        public static int text_dimension_normal_m4 = 0x7f0703ec;
        public static int text_dimension_normal_p1 = 0x7f0703ed;
        public static int text_dimension_normal_p2 = 0x7f0703ee;
        public static int text_dimension_normal_p3 = 0x7f0703ef;
        public static int toolbar_height = 0x7f0703f2;
        public static int toolbar_height_shadow = 0x7f0703f3;
        public static int toolbar_height_without_tab = 0x7f0703f4;
        public static int tutorial_activity_padding = 0x7f0703fe;
        public static int tutorial_close_margin_top = 0x7f0703ff;
        public static int tutorial_next_margin_bottom = 0x7f070400;
        public static int tutorial_pager_margin_top = 0x7f070401;
        public static int tutorial_pin_margin = 0x7f070402;
        public static int tutorial_pin_size = 0x7f070403;
        public static int tutorial_subtitle_margin_bottom = 0x7f070404;
        public static int tutorial_tip_text_size = 0x7f070405;
        public static int tutorial_title_margin_bottom = 0x7f070406;
        public static int tutorial_title_margin_top = 0x7f070407;
        public static int vacuum_cleaner_graph = 0x7f070408;
        public static int vacuum_cleaner_header = 0x7f070409;
        public static int vacuum_recycler_padding_bottom = 0x7f07040a;
        public static int version_margin_top = 0x7f07040b;
        public static int view_pager_indicator_space = 0x7f07040c;
        public static int view_pager_margin = 0x7f07040d;
        public static int xl_spacing = 0x7f070423;
        public static int xs_spacing = 0x7f070424;
    }

    public static final class drawable
    {
        public static int ab_favourite_card_bg = 0x7f080029;
        public static int ab_option_card_bg = 0x7f08002a;
        public static int ab_option_card_not_enabled_bg = 0x7f08002b;
        public static int ab_option_card_not_selected_bg = 0x7f08002c;
        public static int ab_option_card_selected_bg = 0x7f08002d;
        public static int ab_rectangle = 0x7f08002e;
        public static int add_dish = 0x7f08007e;
        public static int alerts_bubble = 0x7f08007f;
        public static int alerts_close = 0x7f080080;
        public static int alerts_close_red = 0x7f080081;
        public static int alerts_close_white = 0x7f080082;
        public static int alerts_icon = 0x7f080083;
        public static int alerts_icon_green = 0x7f080084;
        public static int amazon_dash = 0x7f080086;
        public static int amazon_dash_appliances = 0x7f080087;
        public static int amazon_dash_appliances_axi = 0x7f080088;
        public static int animation_progress_blink = 0x7f080089;
        public static int anticalcare = 0x7f08008a;
        public static int anticalcare_thumb = 0x7f08008b;
        public static int any_solvent = 0x7f08008c;
        public static int any_solvent_except_tetrachlorethylene = 0x7f08008d;
        public static int app_notification = 0x7f08008e;
        public static int approved_a = 0x7f08008f;
        public static int approved_b = 0x7f080090;
        public static int approved_c = 0x7f080091;
        public static int approved_d = 0x7f080092;
        public static int argilla = 0x7f080093;
        public static int argilla_thumb = 0x7f080094;
        public static int argilla_thumb_new_nfc = 0x7f080095;
        public static int arrow = 0x7f080096;
        public static int arrow_back = 0x7f080097;
        public static int arrow_full_selector = 0x7f08009a;
        public static int arrow_left = 0x7f08009b;
        public static int arrow_picker_down = 0x7f08009c;
        public static int arrow_right = 0x7f08009d;
        public static int arrow_small_right = 0x7f08009e;
        public static int asciugare_la_seta = 0x7f0800a2;
        public static int asciugare_la_seta_thumb = 0x7f0800a3;
        public static int athome = 0x7f0800a4;
        public static int attention = 0x7f0800a5;
        public static int attenzione_ai_colori = 0x7f0800a6;
        public static int attenzione_ai_colori_thumb = 0x7f0800a7;
        public static int baby = 0x7f0800ac;
        public static int back_buttons_icon = 0x7f0800ae;
        public static int back_icon_sv = 0x7f0800b1;
        public static int background = 0x7f0800b2;
        public static int background_fridge_bottom = 0x7f0800b3;
        public static int background_onboarding = 0x7f0800b4;
        public static int background_smart_steam = 0x7f0800b5;
        public static int background_top = 0x7f0800b6;
        public static int background_top_land = 0x7f0800b7;
        public static int backpacks = 0x7f0800b8;
        public static int badge_background = 0x7f0800b9;
        public static int badge_ok = 0x7f0800ba;
        public static int badge_red_three_alerts = 0x7f0800bb;
        public static int badge_x = 0x7f0800bc;
        public static int barbabietola = 0x7f0800bd;
        public static int barbabietola_thumb = 0x7f0800be;
        public static int barbabietola_thumb_new_nfc = 0x7f0800bf;
        public static int bathrobe = 0x7f0800c0;
        public static int bed_linen = 0x7f0800c1;
        public static int beer = 0x7f0800c2;
        public static int bg_chip_normal = 0x7f0800c3;
        public static int bg_chip_selected = 0x7f0800c4;
        public static int bg_chip_selector = 0x7f0800c5;
        public static int bg_efficiency_bar = 0x7f0800c6;
        public static int bianca_chatbot_sender = 0x7f0800c7;
        public static int bianca_chatbot_sender_background = 0x7f0800c8;
        public static int bianca_delay_ends_at_button_bg = 0x7f0800c9;
        public static int bianca_delay_ends_at_button_selected_bg = 0x7f0800ca;
        public static int bianca_delay_ends_at_button_unselected_bg = 0x7f0800cb;
        public static int bianca_delay_start_at_button_bg = 0x7f0800cc;
        public static int bianca_delay_start_at_button_selected_bg = 0x7f0800cd;
        public static int bianca_delay_start_at_button_unselected_bg = 0x7f0800ce;
        public static int bianca_gradient_inverted_progressbar = 0x7f0800cf;
        public static int bianca_gradient_progressbar = 0x7f0800d0;
        public static int bianca_home = 0x7f0800d1;
        public static int bianca_indeterminate_progressbar = 0x7f0800d2;
        public static int bianca_list = 0x7f0800d3;
        public static int bianca_programe_item_background = 0x7f0800d4;
        public static int bianca_programe_item_background_pressed = 0x7f0800d5;
        public static int bianca_progressbar = 0x7f0800d6;
        public static int big_mic = 0x7f0800d7;
        public static int bikini = 0x7f0800d8;
        public static int bleach_if_needed = 0x7f0800d9;
        public static int bleaching_garment_with_chlorine_products = 0x7f0800da;
        public static int bot_error = 0x7f0800dd;
        public static int box_timer = 0x7f0800df;
        public static int brand_logo = 0x7f0800e7;
        public static int bullet = 0x7f08012b;
        public static int bullet_list = 0x7f08012c;
        public static int burro = 0x7f08012d;
        public static int burro_thumb = 0x7f08012e;
        public static int burro_thumb_new_nfc = 0x7f08012f;
        public static int button_background = 0x7f080130;
        public static int button_flash = 0x7f080132;
        public static int button_grey_to_white = 0x7f080137;
        public static int button_segmented_left = 0x7f080138;
        public static int button_segmented_right = 0x7f080139;
        public static int button_textcolor_bluetowhite = 0x7f08013a;
        public static int cachemire = 0x7f08014d;
        public static int caffe = 0x7f08014e;
        public static int caffe_thumb = 0x7f08014f;
        public static int caffe_thumb_new_nfc = 0x7f080150;
        public static int calcare = 0x7f080151;
        public static int calcare_thumb = 0x7f080152;
        public static int calendar_color_selector = 0x7f080153;
        public static int calendar_icon = 0x7f080154;
        public static int calendar_icon_dark = 0x7f080155;
    }
}
