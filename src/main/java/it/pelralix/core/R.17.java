package it.pelralix.core;

public final class R {

    public static final class string {

        public static int tips_page_title_hoover = 2132025582;
        public static int tips_portuguese_wines = 2132025583;
        public static int tips_portuguese_wines_description = 2132025584;
        public static int tips_preserve_wine_subcategory_aroma = 2132025585;
        public static int tips_preserve_wine_subcategory_aroma_description = 2132025586;
        public static int tips_preserve_wine_subcategory_barrique = 2132025587;
        public static int tips_preserve_wine_subcategory_barrique_description = 2132025588;
        public static int tips_preserve_wine_subcategory_cork = 2132025589;
        public static int tips_preserve_wine_subcategory_cork_description = 2132025590;
        public static int tips_preserve_wine_subcategory_effects = 2132025591;
        public static int tips_preserve_wine_subcategory_effects_description = 2132025592;
        public static int tips_preserve_wine_subcategory_flavour = 2132025593;
        public static int tips_preserve_wine_subcategory_flavour_description = 2132025594;
        public static int tips_protecting_wines = 2132025595;
        public static int tips_protecting_wines_description = 2132025596;
        public static int tips_red_wines_combinations = 2132025597;
        public static int tips_red_wines_combinations_description = 2132025598;
        public static int tips_rose_wines_combinations = 2132025599;
        public static int tips_rose_wines_combinations_description = 2132025600;
        public static int tips_spanish_wines = 2132025601;
        public static int tips_spanish_wines_description = 2132025602;
        public static int tips_special_origins = 2132025603;
        public static int tips_special_origins_description = 2132025604;
        public static int tips_subcategory_page_title = 2132025605;
        public static int tips_subcategory_page_title_hoover = 2132025606;
        public static int tips_thermometer = 2132025607;
        public static int tips_thermometer_description = 2132025608;
        public static int tips_tilted_shelf = 2132025609;
        public static int tips_tilted_shelf_description = 2132025610;
        public static int tips_trivia_subcategory_best_serve = 2132025611;
        public static int tips_trivia_subcategory_best_serve_description = 2132025612;
        public static int tips_trivia_subcategory_franciacorta = 2132025613;
        public static int tips_trivia_subcategory_franciacorta_description = 2132025614;
        public static int tips_trivia_subcategory_origin = 2132025615;
        public static int tips_trivia_subcategory_origin_description = 2132025616;
        public static int tips_trivia_subcategory_saten = 2132025617;
        public static int tips_trivia_subcategory_saten_description = 2132025618;
        public static int tips_trivia_subcategory_tips_storing = 2132025619;
        public static int tips_trivia_subcategory_tips_storing_description = 2132025620;
        public static int tips_tulip_glasses = 2132025621;
        public static int tips_tulip_glasses_description = 2132025622;
        public static int tips_valve_cap = 2132025623;
        public static int tips_valve_cap_description = 2132025624;
        public static int tips_white_wines_combinations = 2132025625;
        public static int tips_white_wines_combinations_description = 2132025626;
        public static int tips_wifi_functions = 2132025627;
        public static int tips_wifi_functions_description = 2132025628;
        public static int title_activity_washer_home = 2132025629;
        public static int user_image_file_ext = 2132025638;
        public static int user_image_file_name = 2132025639;
        public static int wash_dry_options_file_name = 2132025640;
        public static int wash_options_file_name = 2132025641;
        public static int washer_dryer_file_name = 2132025642;
        public static int washer_file_name = 2132025643;
        public static int washer_file_name_nfc = 2132025644;
        public static int x_api_key = 2132025645;

        private string() {}
    }

    public static final class style {

        public static int AppTheme = 2132082702;
        public static int AppTheme_AppBarOverlay = 2132082703;
        public static int AppTheme_AppBarOverlayMW = 2132082704;
        public static int AppTheme_NoActionBar = 2132082705;
        public static int AppTheme_NoActionBarDialog = 2132082706;
        public static int AppTheme_NoActionBarNobg = 2132082707;
        public static int AppTheme_Picker = 2132082708;
        public static int AppTheme_Picker_Light = 2132082709;
        public static int AppTheme_PopupOverlay = 2132082710;
        public static int AppThemeTransparent = 2132082711;
        public static int BiancaButtonStyle = 2132082989;
        public static int BiancaDarkButtonStyle = 2132082990;
        public static int BiancaDarkCard = 2132082991;
        public static int BiancaLightCard = 2132082992;
        public static int BiancaPrimaryButtonStyle = 2132082993;
        public static int BiancaSecondButtonStyle = 2132082994;
        public static int BiancaSmallRatings = 2132082995;
        public static int BiancaSmallRatings_Immutable = 2132082996;
        public static int BiancaSmallRatings_Immutable_Custom = 2132082997;
        public static int BiancaSmallRatings_Immutable_Rapido = 2132082998;
        public static int BiancaSmallRatings_Immutable_Rapido_Small = 2132082999;
        public static int BiancaText = 2132083000;
        public static int BiancaText_H1 = 2132083001;
        public static int BiancaText_H2 = 2132083002;
        public static int BiancaText_H2_light = 2132083003;
        public static int BiancaText_H3 = 2132083004;
        public static int BiancaText_H3_5 = 2132083005;
        public static int BiancaText_H3_DialogTitle = 2132083006;
        public static int BiancaText_H3_Light = 2132083007;
        public static int BiancaText_H3_light = 2132083008;
        public static int BiancaText_H4 = 2132083009;
        public static int BiancaText_H4_5 = 2132083010;
        public static int BiancaText_H4_BiancaDarkButton = 2132083011;
        public static int BiancaText_H4_BiancaDialogButton = 2132083012;
        public static int BiancaText_H4_DarkButton = 2132083013;
        public static int BiancaText_H4_DialogMessage = 2132083014;
        public static int BiancaText_H4_Light = 2132083015;
        public static int BiancaText_H4_Light_DialogMessage = 2132083016;
        public static int BiancaText_H5 = 2132083017;
        public static int BiancaText_H5_Bold = 2132083018;
        public static int BiancaText_H5_Bold_Light = 2132083019;
        public static int BiancaText_H5_Label = 2132083020;
        public static int BiancaText_H6 = 2132083021;
        public static int BiancaText_H6_Light = 2132083022;
        public static int BiancaText_H7 = 2132083023;
        public static int BiancaText_H8 = 2132083024;
        public static int BiancaText_H8_Bold = 2132083025;
        public static int BiancaText_Paragraph = 2132083026;
        public static int BiancaText_TB = 2132083027;
        public static int CHGButton = 2132083029;
        public static int CHGButtonColor1 = 2132083030;
        public static int CHGButtonColor2 = 2132083031;
        public static int CHGButtonImage = 2132083032;
        public static int CHGButtonRoundedColor1 = 2132083033;
        public static int CHGButtonTransparent = 2132083034;
        public static int CHGButton_6 = 2132083035;
        public static int CHGButton_6_Bold = 2132083036;
        public static int CHGImageView_TintColor10 = 2132083037;
        public static int CHGImageView_TintColor11 = 2132083038;
        public static int CHGImageView_TintColor2 = 2132083039;
        public static int CHGImageView_TintColor4 = 2132083040;
        public static int CHGImageView_TintColor5 = 2132083041;
        public static int CHGImageview = 2132083042;
        public static int CHGLabel_Bold_Color1 = 2132083043;
        public static int CHGLabel_Bold_Color10 = 2132083044;
        public static int CHGLabel_Bold_Color11 = 2132083045;
        public static int CHGLabel_Bold_Color2 = 2132083046;
        public static int CHGLabel_Bold_Color3 = 2132083047;
        public static int CHGLabel_Bold_Color4 = 2132083048;
        public static int CHGLabel_Bold_Color5 = 2132083049;
        public static int CHGLabel_Bold_Color6 = 2132083050;
        public static int CHGLabel_Bold_Color7 = 2132083051;
        public static int CHGLabel_Bold_ColorError = 2132083052;
        public static int CHGLabel_Color1 = 2132083053;
        public static int CHGLabel_Color10 = 2132083054;
        public static int CHGLabel_Color11 = 2132083055;
        public static int CHGLabel_Color2 = 2132083056;
        public static int CHGLabel_Color3 = 2132083057;
        public static int CHGLabel_Color4 = 2132083058;
        public static int CHGLabel_Color5 = 2132083059;
        public static int CHGLabel_Color6 = 2132083060;
        public static int CHGLabel_Color7 = 2132083061;
        public static int CHGLabel_ColorError = 2132083062;
        public static int CHGLabel_Paragraph_Color11 = 2132083063;
        public static int CHGNumberPicker = 2132083064;
        public static int CHGNumberPicker2 = 2132083065;
        public static int CHGProgressBar = 2132083066;
        public static int CHGStyleSwitch = 2132083067;
        public static int CHGTextView = 2132083068;
        public static int CHGTextViewButton = 2132083069;
        public static int CHGToolbar = 2132083070;
        public static int CalendarTextAppearance = 2132083071;
        public static int ChatbotGridItem = 2132083087;
        public static int ChatbotGridItemImage = 2132083096;
        public static int ChatbotGridItemImageColor2 = 2132083097;
        public static int ChatbotGridItemImageColor3 = 2132083098;
        public static int ChatbotGridItemInnerContainer = 2132083099;
        public static int ChatbotGridItemText = 2132083100;
        public static int ChatbotGridItem_00 = 2132083088;
        public static int ChatbotGridItem_01 = 2132083089;
        public static int ChatbotGridItem_02 = 2132083090;
        public static int ChatbotGridItem_03 = 2132083091;
        public static int ChatbotGridItem_10 = 2132083092;
        public static int ChatbotGridItem_11 = 2132083093;
        public static int ChatbotGridItem_12 = 2132083094;
        public static int ChatbotGridItem_13 = 2132083095;
        public static int ClickWash = 2132083101;
        public static int ClickWash_ButtonBackgroundColor3 = 2132083102;
        public static int ClickWash_ButtonColor11 = 2132083103;
        public static int ClickWash_FullScreen = 2132083104;
        public static int ClickWash_H2Color11 = 2132083105;
        public static int ClickWash_H3Color11 = 2132083106;
        public static int ClickWash_H3Color2 = 2132083107;
        public static int ClickWash_H3Color6 = 2132083108;
        public static int ClickWash_H4Color11 = 2132083111;
        public static int ClickWash_H4Color6 = 2132083112;
        public static int ClickWash_H4_LightColor11 = 2132083109;
        public static int ClickWash_H4_LightColor6 = 2132083110;
        public static int ClickWash_H5Color11 = 2132083113;
        public static int ClickWash_NextButton = 2132083114;
        public static int ClickWash_ResultReset = 2132083115;
        public static int ClickWash_StartTutorialButton = 2132083116;
        public static int ClickWash_TextColor6 = 2132083117;
        public static int ClickWash_TextColor6Center = 2132083118;
        public static int ClickWash_TitleColor11 = 2132083119;
        public static int ClickWash_TutorialDescription = 2132083120;
        public static int ClickWash_TutorialSubtitle = 2132083121;
        public static int ClickWash_TutorialTitle = 2132083122;
        public static int DialogTheme = 2132083124;
        public static int MaterialCalendarView = 2132083164;
        public static int MyActionButtonOverflow = 2132083179;
        public static int NautilusChatbotGridItemText = 2132083180;
        public static int NoTitleDialog = 2132083183;
        public static int NotificationSwitch = 2132083184;
        public static int ProgressBarHorizontal = 2132083201;
        public static int ProgressDialog = 2132083202;
        public static int ProgressDialogTheme = 2132083203;
        public static int ReminderNumberPickerTheme = 2132083204;
        public static int TabLayoutTextStyle = 2132083306;
        public static int TextInputEditTextStyle = 2132083435;
        public static int TextInputLayoutStyle = 2132083436;
        public static int Theme_Transparent = 2132083540;
        public static int TwoWayView = 2132083655;
        public static int VacuumText = 2132083656;
        public static int VacuumText_Details = 2132083657;
        public static int VacuumText_Details_Medium = 2132083658;
        public static int VacuumText_H1 = 2132083659;
        public static int VacuumText_H2 = 2132083660;
        public static int VacuumText_H2_20 = 2132083661;
        public static int VacuumText_H2_Light = 2132083662;
        public static int VacuumText_H2_Medium = 2132083663;
        public static int VacuumText_H3 = 2132083664;
        public static int VacuumText_H4 = 2132083665;
        public static int VacuumText_H5 = 2132083666;
        public static int VacuumText_Paragraph = 2132083667;
        public static int VacuumText_SupportTitle = 2132083668;
        public static int VacuumText_ToolbarTitle = 2132083669;
        public static int Widget_CardContent = 2132083757;

        private style() {}
    }

    public static final class styleable {

        public static int[] AbChartKeyView = {
                2130969230, 2130969231
        };
        public static int AbChartKeyView_key = 0, AbChartKeyView_keyColor = 1;

        public static int[] AbProgressBar = {
                2130969079, 2130969151, 2130969189, 2130969448,
                2130969594, 2130969600, 2130969601
        };
        public static int AbProgressBar_finalLabel = 0;
        public static int AbProgressBar_hideLabels = 1;
        public static int AbProgressBar_initialLabel = 2;
        public static int AbProgressBar_middlelLabel = 3;
        public static int AbProgressBar_progress = 4;
        public static int AbProgressBar_progressDrawable = 5;
        public static int AbProgressBar_progressTitle = 6;

        public static int[] AbTypedFaceRadioButton = {
                2130969606
        };
        public static int AbTypedFaceRadioButton_radioFontName = 0;
        public static int[] AbTypedFaceTextView = {
                2130969122
        };
        public static int AbTypedFaceTextView_fontName = 0;
        public static int[] AnimationLinearLayout = {
                2130969246
        };
        public static int AnimationLinearLayout_layoutExpandable = 0;
        public static int[] BulletList = {
                2130968723, 2130968724, 2130968725, 2130968726,
                2130968727
        };
        public static int BulletList_bulletExpandable = 0;
        public static int BulletList_bulletImage = 1;
        public static int BulletList_bulletImagePadding = 2;
        public static int BulletList_bulletImageSize = 3;
        public static int BulletList_bulletSeparatorSize = 4;
        public static int[] CandyHorizontalListview = {
                16842851, 16842852, 16842853, 16842854,
                16842855, 16842856, 16842857, 16842879,
                16842948, 16842960, 16842961, 16842962,
                16842963, 16842964, 16842965, 16842966,
                16842967, 16842968, 16842969, 16842970,
                16842971, 16842972, 16842973, 16842974,
                16842975, 16842976, 16842977, 16842978,
                16842979, 16842980, 16842981, 16842982,
                16842983, 16842984, 16842985, 16843003,
                16843004, 16843051, 16843071, 16843072,
                16843285, 16843286, 16843342, 16843358,
                16843375, 16843379, 16843432, 16843433,
                16843434, 16843457, 16843460, 16843551,
                16843552, 16843553, 16843554, 16843555,
                16843556, 16843557, 16843558, 16843559,
                16843560, 16843572, 16843580, 16843604,
                16843685, 16843696, 16843697, 16843698,
                16843699, 16843700
        };
        public static int CandyHorizontalListview_android_alpha = 51;
        public static int CandyHorizontalListview_android_background = 13;
        public static int CandyHorizontalListview_android_choiceMode = 37;
        public static int CandyHorizontalListview_android_clickable = 30;
        public static int CandyHorizontalListview_android_contentDescription = 45;
        public static int CandyHorizontalListview_android_drawSelectorOnTop = 36;
        public static int CandyHorizontalListview_android_drawingCacheQuality = 33;
        public static int CandyHorizontalListview_android_duplicateParentState = 34;
        public static int CandyHorizontalListview_android_fadeScrollbars = 48;
        public static int CandyHorizontalListview_android_fadingEdge = 24;
        public static int CandyHorizontalListview_android_fadingEdgeLength = 25;
        public static int CandyHorizontalListview_android_filterTouchesWhenObscured = 50;
        public static int CandyHorizontalListview_android_fitsSystemWindows = 22;
        public static int CandyHorizontalListview_android_focusable = 19;
        public static int CandyHorizontalListview_android_focusableInTouchMode = 20;
        public static int CandyHorizontalListview_android_hapticFeedbackEnabled = 43;
        public static int CandyHorizontalListview_android_id = 9;
        public static int CandyHorizontalListview_android_isScrollContainer = 42;
        public static int CandyHorizontalListview_android_keepScreenOn = 41;
        public static int CandyHorizontalListview_android_layerType = 63;
        public static int CandyHorizontalListview_android_layoutDirection = 67;
        public static int CandyHorizontalListview_android_listSelector = 35;
        public static int CandyHorizontalListview_android_longClickable = 31;
        public static int CandyHorizontalListview_android_minHeight = 39;
        public static int CandyHorizontalListview_android_minWidth = 38;
        public static int CandyHorizontalListview_android_nextFocusDown = 29;
        public static int CandyHorizontalListview_android_nextFocusForward = 62;
        public static int CandyHorizontalListview_android_nextFocusLeft = 26;
        public static int CandyHorizontalListview_android_nextFocusRight = 27;
        public static int CandyHorizontalListview_android_nextFocusUp = 28;
        public static int CandyHorizontalListview_android_onClick = 44;
        public static int CandyHorizontalListview_android_orientation = 8;
        public static int CandyHorizontalListview_android_overScrollMode = 49;
        public static int CandyHorizontalListview_android_padding = 14;
        public static int CandyHorizontalListview_android_paddingBottom = 18;
        public static int CandyHorizontalListview_android_paddingEnd = 69;
        public static int CandyHorizontalListview_android_paddingLeft = 15;
        public static int CandyHorizontalListview_android_paddingRight = 17;
        public static int CandyHorizontalListview_android_paddingStart = 68;
        public static int CandyHorizontalListview_android_paddingTop = 16;
        public static int CandyHorizontalListview_android_requiresFadingEdge = 64;
        public static int CandyHorizontalListview_android_rotation = 58;
        public static int CandyHorizontalListview_android_rotationX = 59;
        public static int CandyHorizontalListview_android_rotationY = 60;
        public static int CandyHorizontalListview_android_saveEnabled = 32;
        public static int CandyHorizontalListview_android_scaleX = 56;
        public static int CandyHorizontalListview_android_scaleY = 57;
        public static int CandyHorizontalListview_android_scrollX = 11;
        public static int CandyHorizontalListview_android_scrollY = 12;
        public static int CandyHorizontalListview_android_scrollbarAlwaysDrawHorizontalTrack = 5;
        public static int CandyHorizontalListview_android_scrollbarAlwaysDrawVerticalTrack = 6;
        public static int CandyHorizontalListview_android_scrollbarDefaultDelayBeforeFade = 47;
        public static int CandyHorizontalListview_android_scrollbarFadeDuration = 46;
        public static int CandyHorizontalListview_android_scrollbarSize = 0;
        public static int CandyHorizontalListview_android_scrollbarStyle = 7;
        public static int CandyHorizontalListview_android_scrollbarThumbHorizontal = 1;
        public static int CandyHorizontalListview_android_scrollbarThumbVertical = 2;
        public static int CandyHorizontalListview_android_scrollbarTrackHorizontal = 3;
        public static int CandyHorizontalListview_android_scrollbarTrackVertical = 4;
        public static int CandyHorizontalListview_android_scrollbars = 23;
        public static int CandyHorizontalListview_android_soundEffectsEnabled = 40;
        public static int CandyHorizontalListview_android_tag = 10;
        public static int CandyHorizontalListview_android_textAlignment = 66;
        public static int CandyHorizontalListview_android_textDirection = 65;
        public static int CandyHorizontalListview_android_transformPivotX = 52;
        public static int CandyHorizontalListview_android_transformPivotY = 53;
        public static int CandyHorizontalListview_android_translationX = 54;
        public static int CandyHorizontalListview_android_translationY = 55;
        public static int CandyHorizontalListview_android_verticalScrollbarPosition = 61;
        public static int CandyHorizontalListview_android_visibility = 21;
        public static int[] CandyStepperView = {
                2130969191, 2130969197, 2130969544
        };
        public static int CandyStepperView_insideTextSize = 0, CandyStepperView_isinverted = 1,
        CandyStepperView_outsideTextSize = 2;

        public static int[] CandyThermometerView = {
                2130969198
        };
        public static int CandyThermometerView_iswhite = 0;
        public static int[] ExpandableTextView = {
                2130968637, 2130968647, 2130969045, 2130970198
        };
        public static int ExpandableTextView_animation = 0;
        public static int ExpandableTextView_autoAction = 1;
        public static int ExpandableTextView_expandable = 2;
        public static int ExpandableTextView_trimLength = 3;
        public static int[] NautilusMaterialNumberPicker = {
                2130969422, 2130969455
        };
        public static int NautilusMaterialNumberPicker_maxValue = 0;
        public static int NautilusMaterialNumberPicker_minValue = 1;
        public static int[] OneLineListItem = {
                2130969165, 2130969166, 2130969883, 2130969884,
                2130970064, 2130970066, 2130970106
        };
        public static int OneLineListItem_icon = 0;
        public static int OneLineListItem_iconColor = 1;
        public static int OneLineListItem_separatorColor = 2;
        public static int OneLineListItem_separatorVisible = 3;
        public static int OneLineListItem_text = 4;
        public static int OneLineListItem_textAllCaps = 5;
        public static int OneLineListItem_textColor = 6;
        public static int[] PagerIndicator = {
                2130969003, 2130969185, 2130969186, 2130969187,
                2130969326, 2130969327, 2130969512, 2130969877,
                2130969932
        };
        public static int PagerIndicator_drawline = 0, PagerIndicator_indicator_selected = 1,
        PagerIndicator_indicator_size = 2, PagerIndicator_indicator_unselected = 3,
        PagerIndicator_line_color = 4, PagerIndicator_line_size = 5,
        PagerIndicator_normal_color = 6, PagerIndicator_selected_color = 7,
        PagerIndicator_space_size = 8;

        public static int[] RoundedImageView = {
                2130969607
        };
        public static int RoundedImageView_radius_corner = 0;
        public static int[] TwoLinesListItem = {
                2130969592, 2130969593, 2130969872, 2130969873,
                2130969883, 2130969884
        };
        public static int TwoLinesListItem_primaryText = 0;
        public static int TwoLinesListItem_primaryTextColor = 1;
        public static int TwoLinesListItem_secondaryText = 2;
        public static int TwoLinesListItem_secondaryTextColor = 3;
        public static int TwoLinesListItem_separatorColor = 4;
        public static int TwoLinesListItem_separatorVisible = 5;

        public static int[] UnderlineView = {
                2130969196
        };
        public static int UnderlineView_is_underlined = 0;
        public static int[] WaveForm = {
                2130970216, 2130970217, 2130970218
        };
        public static int WaveForm_wave_color = 0;
        public static int WaveForm_wave_height = 1;
        public static int WaveForm_wave_speed = 2;

        private styleable() {}
    }

    public static final class xml {
        public static int file_paths = 2132213763;
        public static int network_security_config = 2132213764;

        private xml() {}
    }
}
