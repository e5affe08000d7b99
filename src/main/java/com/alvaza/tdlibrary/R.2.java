package com.alvaza.tdlibrary;

public final class R {

    public static final class string {
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_BLEACH = 0x7f131a09;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_BOTTOM = 0x7f131a0a;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_DRYING = 0x7f131a0b;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_DRY_WASHING = 0x7f131a0c;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_IRONING = 0x7f131a0d;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_LINE = 0x7f131a0e;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_MEANING = 0x7f131a0f;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_SUGGESTIONS = 0x7f131a10;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_SYMBOLS = 0x7f131a11;
        public static int __CANDY__TIPS_LABEL_DESCRIPTION_WATER_WASHING = 0x7f131a12;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_BLEACH = 0x7f131a13;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_DRYING = 0x7f131a14;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_DRY_WASHING = 0x7f131a15;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_IRONING = 0x7f131a16;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_LINE = 0x7f131a17;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_SYMBOLS = 0x7f131a18;
        public static int __CANDY__TIPS_LABEL_ITEM1_TITLE_WATER_WASHING = 0x7f131a19;
        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_BLEACH = 0x7f131a1a;
        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_DRYING = 0x7f131a1b;
        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_DRY_WASHING = 0x7f131a1c;
        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_IRONING = 0x7f131a1d;

        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_LINE = 0x7f131a1e;
        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_SYMBOLS = 0x7f131a1f;
        public static int __CANDY__TIPS_LABEL_ITEM2_TITLE_WATER_WASHING = 0x7f131a20;
        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_BLEACH = 0x7f131a21;
        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_DRYING = 0x7f131a22;

        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_DRY_WASHING = 0x7f131a23;
        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_IRONING = 0x7f131a24;
        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_LINE = 0x7f131a25;
        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_SYMBOLS = 0x7f131a26;
        public static int __CANDY__TIPS_LABEL_ITEM3_TITLE_WATER_WASHING = 0x7f131a27;
        public static int __CANDY__TIPS_LABEL_ITEM4_TITLE_DRYING = 0x7f131a28;
        public static int __CANDY__TIPS_LABEL_ITEM4_TITLE_DRY_WASHING = 0x7f131a29;
        public static int __CANDY__TIPS_LABEL_ITEM4_TITLE_IRONING = 0x7f131a2a;

        public static int __CANDY__TIPS_LABEL_ITEM4_TITLE_SYMBOLS = 0x7f131a2b;
        public static int __CANDY__TIPS_LABEL_ITEM4_TITLE_WATER_WASHING = 0x7f131a2c;
        public static int __CANDY__TIPS_LABEL_ITEM5_TITLE_DRY_WASHING = 0x7f131a2d;
        public static int __CANDY__TIPS_LABEL_ITEM5_TITLE_IRONING = 0x7f131a2e;
        public static int __CANDY__TIPS_LABEL_ITEM5_TITLE_SYMBOLS = 0x7f131a2f;
        public static int __CANDY__TIPS_LABEL_ITEM5_TITLE_WATER_WASHING = 0x7f131a30;
        public static int __CANDY__TIPS_LABEL_ITEM6_TITLE_DRY_WASHING = 0x7f131a31;
        public static int __CANDY__TIPS_LABEL_ITEM7_TITLE_DRY_WASHING = 0x7f131a32;
        public static int __CANDY__TIPS_LABEL_TITLE_BLEACH = 0x7f131a33;
        public static int __CANDY__TIPS_LABEL_TITLE_BOTTOM = 0x7f131a34;

        public static int __CANDY__TIPS_LABEL_TITLE_DRYING = 0x7f131a35;
        public static int __CANDY__TIPS_LABEL_TITLE_DRY_WASHING = 0x7f131a36;
        public static int __CANDY__TIPS_LABEL_TITLE_IRONING = 0x7f131a37;
        public static int __CANDY__TIPS_LABEL_TITLE_LINE = 0x7f131a38;
        public static int __CANDY__TIPS_LABEL_TITLE_MEANING = 0x7f131a39;
        public static int __CANDY__TIPS_LABEL_TITLE_SUGGESTIONS = 0x7f131a3a;
        public static int __CANDY__TIPS_LABEL_TITLE_SYMBOLS = 0x7f131a3b;
        public static int __CANDY__TIPS_LABEL_TITLE_WATER_WASHING = 0x7f131a3c;
        public static int __CANDY__TIPS_MAINTENANCE_CONTENT = 0x7f131a3d;
        public static int __CANDY__TIPS_MAINTENANCE_TITLE = 0x7f131a3e;
        public static int __CANDY__TIPS_MAXIMUM_LOADING_CAPACITY_CONTENT = 0x7f131a3f;
        public static int __CANDY__TIPS_MAXIMUM_LOADING_CAPACITY_SUBCATEGORY = 0x7f131a40;
        public static int __CANDY__TIPS_NOT_IMMEDIATELY_EXTRACT_CONTENT = 0x7f131a41;


        public static int __CANDY__TIPS_NOT_IMMEDIATELY_EXTRACT_SUBCATEGORY = 0x7f131a42;
        public static int __CANDY__TIPS_PERFUME_GARMENTS_CONTENT = 0x7f131a43;
        public static int __CANDY__TIPS_PERFUME_GARMENTS_SUBCATEGORY = 0x7f131a44;
        public static int __CANDY__TIPS_PLACE_DRYER_INSIDE_CONTENT = 0x7f131a45;
        public static int __CANDY__TIPS_PLACE_DRYER_INSIDE_SUBCATEGORY = 0x7f131a46;
        public static int __CANDY__TIPS_PREPARATION_IRONING_CONTENT = 0x7f131a47;
        public static int __CANDY__TIPS_PREPARATION_IRONING_SUBCATEGORY = 0x7f131a48;

        public static int __CANDY__TIPS_PREPARE_CLOTHES_DRYING_CONTENT = 0x7f131a49;
        public static int __CANDY__TIPS_PREPARE_CLOTHES_DRYING_SUBCATEGORY = 0x7f131a4a;
        public static int __CANDY__TIPS_REDUCTION_FOLDS_CONTENT = 0x7f131a4b;
        public static int __CANDY__TIPS_REDUCTION_FOLDS_SUBCATEGORY = 0x7f131a4c;
        public static int __CANDY__TIPS_REMOVAL_DOTS_CONTENT = 0x7f131a4d;
        public static int __CANDY__TIPS_REMOVAL_DOTS_SUBCATEGORY = 0x7f131a4e;
        public static int __CANDY__TIPS_ROOM_TEMPERATURE_CONTENT = 0x7f131a4f;
        public static int __CANDY__TIPS_ROOM_TEMPERATURE_SUBCATEGORY = 0x7f131a50;
        public static int __CANDY__TIPS_SAFEGUARD_OPERATION_FILTER_CONTENT = 0x7f131a51;

        public static int __CANDY__TIPS_SAFEGUARD_OPERATION_FILTER_SUBCATEGORY = 0x7f131a52;
        public static int __CANDY__TIPS_SHOULD_CLEAN_FILTER_CONTENT = 0x7f131a53;
        public static int __CANDY__TIPS_SHOULD_CLEAN_FILTER_SUBCATEGORY = 0x7f131a54;
        public static int __CANDY__TIPS_SOFTEN_GARMENTS_CONTENT = 0x7f131a55;
        public static int __CANDY__TIPS_SOFTEN_GARMENTS_SUBCATEGORY = 0x7f131a56;
        public static int __CANDY__TIPS_TIME_ENERGY_SAVING_CONTENT = 0x7f131a57;
        public static int __CANDY__TIPS_TIME_ENERGY_SAVING_TITLE = 0x7f131a58;
        public static int __CANDY__TIPS_USE_AT_NIGHT_CONTENT = 0x7f131a59;
        public static int __CANDY__TIPS_USE_AT_NIGHT_SUBCATEGORY = 0x7f131a5a;
        public static int __CANDY__TIPS_VERY_WET_CLOTHES_CONTENT = 0x7f131a5b;
        public static int __CANDY__TIPS_VERY_WET_CLOTHES_SUBCATEGORY = 0x7f131a5c;
        public static int __CANDY__TIPS_WASHING_LABELS_CONTENT = 0x7f131a5d;
        public static int __CANDY__TIPS_WASHING_LABELS_TITLE = 0x7f131a5e;
        public static int __CANDY__TIPS_WATCH_VIDEO = 0x7f131a5f;
        public static int __CANDY__TIPS_WATER_REUSE_CONTENT = 0x7f131a60;
        public static int __CANDY__TIPS_WATER_REUSE_SUBCATEGORY = 0x7f131a61;
        public static int __CANDY__TIPS_WHATS_GOOD_TO_DO_CONTENT = 0x7f131a62;

        public static int __CANDY__TIPS_WHATS_GOOD_TO_DO_TITLE = 0x7f131a63;
        public static int __CANDY__WIZARDDRYING = 0x7f131a64;
        public static int __CANDY__WIZARDDRYING_BABY = 0x7f131a65;
        public static int __CANDY__WIZARDDRYING_BACK = 0x7f131a66;
        public static int __CANDY__WIZARDDRYING_BACKPACKS = 0x7f131a67;
        public static int __CANDY__WIZARDDRYING_BATHROBES = 0x7f131a68;
        public static int __CANDY__WIZARDDRYING_BED_DUVETS = 0x7f131a69;
        public static int __CANDY__WIZARDDRYING_BED_SHEETS = 0x7f131a6a;
        public static int __CANDY__WIZARDDRYING_BEST_PROGRAM_FIND = 0x7f131a6b;
        public static int __CANDY__WIZARDDRYING_BIKINI = 0x7f131a6c;
        public static int __CANDY__WIZARDDRYING_BODY = 0x7f131a6d;

        public static int __CANDY__WIZARDDRYING_CANCEL = 0x7f131a6e;
        public static int __CANDY__WIZARDDRYING_CLOSE = 0x7f131a6f;
        public static int __CANDY__WIZARDDRYING_CLOTHING = 0x7f131a70;
        public static int __CANDY__WIZARDDRYING_COTTON = 0x7f131a71;
        public static int __CANDY__WIZARDDRYING_CURTAINS = 0x7f131a72;
        public static int __CANDY__WIZARDDRYING_DELICATES = 0x7f131a73;
        public static int __CANDY__WIZARDDRYING_DUVETS = 0x7f131a74;
        public static int __CANDY__WIZARDDRYING_GYM_FIT = 0x7f131a75;
        public static int __CANDY__WIZARDDRYING_HOME = 0x7f131a76;
        public static int __CANDY__WIZARDDRYING_JEANS = 0x7f131a77;

        public static int __CANDY__WIZARDDRYING_LINGERIE = 0x7f131a78;
        public static int __CANDY__WIZARDDRYING_MIXED = 0x7f131a79;
        public static int __CANDY__WIZARDDRYING_NEXT = 0x7f131a7a;
        public static int __CANDY__WIZARDDRYING_PELUCHE = 0x7f131a7b;
        public static int __CANDY__WIZARDDRYING_SELECTION_NOT_RECOMMENDED = 0x7f131a7c;
        public static int __CANDY__WIZARDDRYING_SELECT_DRY_LEVEL = 0x7f131a7d;
        public static int __CANDY__WIZARDDRYING_SHIRTS = 0x7f131a7e;
        public static int __CANDY__WIZARDDRYING_START = 0x7f131a7f;
        public static int __CANDY__WIZARDDRYING_SYNTHETIC = 0x7f131a80;
        public static int __CANDY__WIZARDDRYING_TABLECLOTHS = 0x7f131a81;
        public static int __CANDY__WIZARDDRYING_TECHNICAL_FABRICS = 0x7f131a82;
        public static int __CANDY__WIZARDDRYING_TECHNICAL_JACKETS = 0x7f131a83;
        public static int __CANDY__WIZARDDRYING_TEXTILES = 0x7f131a84;
        public static int __CANDY__WIZARDDRYING_TROUSERS = 0x7f131a85;
        public static int __CANDY__WIZARDDRYING_WOOL = 0x7f131a86;
        public static int __HOOVER_NFC_TD_PROGRAM_NAME_ECOSPEED_DELICATES = 0x7f131a87;
        public static int __HOOVER_NFC_TD_PROGRAM_NAME_EXTRA_HYGIENE = 0x7f131a88;
        public static int __HOOVER__CHATBOT_AT = 0x7f131a89;
        public static int __HOOVER__CHATBOT_CYCLE_IN_EXECUTION = 0x7f131a8a;

        public static int __HOOVER__CHATBOT_DRYER_LEVEL_BONE_DRY = 0x7f131a8b;
        public static int __HOOVER__CHATBOT_DRYER_LEVEL_HANG_DRY = 0x7f131a8c;
        public static int __HOOVER__CHATBOT_DRYER_LEVEL_IRON_DRY = 0x7f131a8d;
        public static int __HOOVER__CHATBOT_DRYER_LEVEL_STORE_DRY = 0x7f131a8e;
        public static int __HOOVER__CHATBOT_DRYER_OFFLINE = 0x7f131a8f;
        public static int __HOOVER__CHATBOT_NO_CYCLE_IN_EXECUTION = 0x7f131a90;
        public static int __HOOVER__CHATBOT_PROGRAM_END = 0x7f131a91;
        public static int __HOOVER__CHATBOT_PROGRAM_START = 0x7f131a92;
        public static int __HOOVER__CHATBOT_STOP = 0x7f131a93;
        public static int __HOOVER__CHATBOT_TODAY = 0x7f131a94;
        public static int __HOOVER__CHATBOT_TOMORROW = 0x7f131a95;
        public static int __HOOVER__CURRENT_LANGUAGE_ISO_CODE = 0x7f131a96;

        public static int __HOOVER__DELAYED_START_AT = 0x7f131a97;
        public static int __HOOVER__DELAYED_START_END_AT = 0x7f131a98;
        public static int __HOOVER__DELAYED_START_RESET_TIMER = 0x7f131a99;
        public static int __HOOVER__DELAYED_START_SAVE = 0x7f131a9a;
        public static int __HOOVER__DELAYED_START_SET = 0x7f131a9b;
        public static int __HOOVER__DELAYED_START_TITLE = 0x7f131a9c;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_AIR_REFRESH = 0x7f131a9d;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_AIR_REFRESH_DESCRIPTION = 0x7f131a9e;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_ANTI_MITES = 0x7f131a9f;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_ANTI_MITES_DESCRIPTION = 0x7f131aa0;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BABY = 0x7f131aa1;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BABY_DESCRIPTION = 0x7f131aa2;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BACKPACKS = 0x7f131aa3;

        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BACKPACKS_DESCRIPTION = 0x7f131aa4;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BATHROBE = 0x7f131aa5;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BATHROBE_DESCRIPTION = 0x7f131aa6;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BED_LINEN = 0x7f131aa7;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_BED_LINEN_DESCRIPTION = 0x7f131aa8;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_CUDDLY_TOYS = 0x7f131aa9;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_CUDDLY_TOYS_DESCRIPTION = 0x7f131aaa;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_CURTAINS = 0x7f131aab;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_CURTAINS_DESCRIPTION = 0x7f131aac;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DEHUMIDIFIER = 0x7f131aad;

        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DEHUMIDIFIER_DESCRIPTION = 0x7f131aae;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATES_ANTIALLERGY = 0x7f131aaf;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATES_ANTIALLERGY_DESCRIPTION = 0x7f131ab0;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATE_TABLECLOTHS = 0x7f131ab1;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATE_TABLECLOTHS_DESCRIPTION = 0x7f131ab2;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DENIM_JEANS = 0x7f131ab3;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DENIM_JEANS_DESCRIPTION = 0x7f131ab4;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DUVET = 0x7f131ab5;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_DUVET_DESCRIPTION = 0x7f131ab6;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_COTTON = 0x7f131ab7;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_COTTON_DESCRIPTION = 0x7f131ab8;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_SYNTHETICS = 0x7f131ab9;

        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_SYNTHETICS_DESCRIPTION = 0x7f131aba;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_GYM_FIT = 0x7f131abb;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_GYM_FIT_DESCRIPTION = 0x7f131abc;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_LINGERIE = 0x7f131abd;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_LINGERIE_DESCRIPTION = 0x7f131abe;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_PLAYSUITS = 0x7f131abf;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_PLAYSUITS_DESCRIPTION = 0x7f131ac0;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_RAPID_60_MIN_DELICATES = 0x7f131ac1;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_RAPID_60_MIN_DELICATES_DESCRIPTION = 0x7f131ac2;
        public static int __HOOVER__DUAL_TD_PROGRAM_DOWNLOAD_DRY_REGENERATES_WATERPROOF = 0x7f131ac3;
    }
}
