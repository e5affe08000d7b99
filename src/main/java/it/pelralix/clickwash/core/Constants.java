/*
 * Holds the app's shared fixed values: service and image settings, capture geometry, keys for
 * passing values and reading results, the names of color and weight groups, and numeric
 * thresholds. Only VariableMessageKeyEnum.getMessage has logic: it joins a prefix from
 * VariableMessageKeyString with an upper-cased weight cluster to form a message key. The Point
 * fields in Mask are shared objects, and Android leaves their x and y writable, so callers must
 * read them and never assign to them.
 */
package it.pelralix.clickwash.core;

import android.graphics.Point;

public class Constants
{
    public static final String DEV_BASE_URL = "https://dev.laundry-api.example/default";
    /**
     * As a static final boolean this is a compile-time constant that Java copies into each class
     * that reads it, so changing it means recompiling those classes.
     */
    public static final boolean MUST_RESIZE_BEFORE_UPLOAD = true;
    /**
     * These are six message keys, numbered 0 to 5 in order, not display text. The array itself is
     * shared and writable, so treat it as read-only.
     */
    public static final String [] LOADING_MESSAGES = {
            "CW_LOAD_MESSAGE_0",
            "CW_LOAD_MESSAGE_1",
            "CW_LOAD_MESSAGE_2",
            "CW_LOAD_MESSAGE_3",
            "CW_LOAD_MESSAGE_4",
            "CW_LOAD_MESSAGE_5",
    };
    public static final int EXTERNAL_PATH_ALPHA = 60;
    public static final int UPLOADED_IMAGE_WIDTH = 240;

    /**
     * Every point lies inside the default 750 by 1000 frame. The first four outline a shape whose
     * top edge spans x 90 to 660 at y 107 and whose narrower bottom edge spans x 190 to 560 at y
     * 598. The focus points form a rectangle from (92,562) to (658,959), which overlaps the first
     * shape between y 562 and 598.
     */
    public static final class Mask
    {
        public static final int MASK_DEFAULT_HEIGHT = 1000;
        public static final int MASK_DEFAULT_WIDTH = 750;
        public static final Point topLeft = new Point(90,107);
        public static final Point topRight = new Point(660, 107);
        public static final Point bottomRight = new Point(560, 598);
        public static final Point bottomLeft = new Point(190, 598);
        public static final Point focusTopLeft = new Point(92,562);
        public static final Point focusTopRight = new Point(658, 562);
        public static final Point focusBottomRight = new Point(658, 959);
        public static final Point focusBottomLeft = new Point(92, 959);
    }

    public static final class FlashMode
    {
        public static final String AUTO = "auto";
        public static final String ENABLED = "enabled";
        public static final String DISABLED = "disabled";
    }

    /**
     * Keys for passing values around. The four corner keys are spelled like the Mask field names,
     * and the washing machine keys use underscores, so each key must be used exactly as written.
     */
    public static final class Params
    {
        public static final String TOP_LEFT = "topLeft";
        public static final String TOP_RIGHT = "topRight";
        public static final String BOTTOM_RIGHT = "bottomRight";
        public static final String BOTTOM_LEFT = "bottomLeft";
        public static final String CLICK_WASH_REQUEST_CODE = "click&washRequestCode";
        public static final String RESULT = "result";
        public static final String HAS_DELAY = "hasDelay";
        public static final String DATA = "data";
        public static final String IMAGE = "image";
        public static final String WASHING_CYCLE = "washingCycle";
        public static final String SHOW_NEXT_ON_TUTORIAL_FINISH = "showNextOnTutorialFinish";
        public static final String WASHING_MACHINE_HEIGHT = "washing_machine_height";
        public static final String WASHING_MACHINE_WIDTH = "washing_machine_width";
        public static final String WASHING_MACHINE_MAX_LOAD_CAPACITY = "washing_machine_max_load_capacity";
    }

    public static final class ResultParams
    {
        public static final String GROUPS = "groups";
        public static final String SUB_GROUPS = "sub-groups";
        public static final String VOLUME = "volume";
    }

    /**
     * COLORED2, WHITES2 and DARKS2 hold the same strings as their ColorCluster namesakes, so
     * values from either class compare equal. The three MixedWithAlert names differ from
     * ColorCluster.MIXED.
     */
    public static final class ColorGroups
    {
        public static final String MIXED_WITH_ALERT_1 = "MixedWithAlert1";
        public static final String MIXED_WITH_ALERT_2 = "MixedWithAlert2";
        public static final String MIXED_WITH_ALERT_3 = "MixedWithAlert3";
        public static final String COLORED2 = "Colored2";
        public static final String WHITES2 = "Whites2";
        public static final String DARKS2 = "Darks2";
    }

    public static final class WeightCluster
    {
        public static final String LARGE = "Large";
        public static final String MEDIUM = "Medium";
        public static final String SMALL = "Small";
    }

    /**
     * These strings are matched as written: both colored names contain a space, and Colored is
     * capitalized only in the warm one. Compare against these constants rather than retyped text.
     */
    public static final class SubColorGroups
    {
        public static final String WHITES = "Whites";
        public static final String LIGHTS = "Lights";
        public static final String WARM_COLORED = "Warm Colored";
        public static final String COLD_COLORED = "Cold colored";
        public static final String DARKS = "Darks";
    }

    public static final class ColorCluster
    {
        public static final String MIXED = "Mixed";
        public static final String COLORED2 = "Colored2";
        public static final String WHITES2 = "Whites2";
        public static final String DARKS2 = "Darks2";
    }

    public static final class ColorGroupsThreeshold
    {
        public static final double WHITES2_1 = 10.0;
        public static final double WHITES2_2 = 15.0;
        public static final double COLORED2 = 85.0;
        public static final double COLORED2_PLUS_DARKS_1 = 15.0;
        public static final double COLORED2_PLUS_DARKS_2 = 20.0;
    }

    public enum VariableMessageKeyEnum
    {
        WHITES,
        LIGHTS,
        WARM_COLORED,
        COLD_COLORED,
        DARKS,
        MIXED_1,
        MIXED_2,
        MIXED_3;

        /**
         * Picks this constant's prefix, then appends an underscore and the weight cluster in upper
         * case. For example, MIXED_2 with "Medium" gives CW_VARIABLE_MESSAGE_MIXED_2_MEDIUM. A
         * null weightCluster throws NullPointerException at toUpperCase.
         */
        public String getMessage(String weightCluster)
        {
            // The empty start is needed because the switch has no default, so Java would otherwise
            // reject the final read as possibly unassigned. A constant added without a case gives
            // just an underscore and the suffix.
            String message = "";

            switch (this)
            {
                case WHITES:
                    message = VariableMessageKeyString.WHITES;
                    break;

                case LIGHTS:
                    message = VariableMessageKeyString.LIGHTS;
                    break;

                case WARM_COLORED:
                    message = VariableMessageKeyString.WARM_COLORED;
                    break;

                case COLD_COLORED:
                    message = VariableMessageKeyString.COLD_COLORED;
                    break;

                case DARKS:
                    // This prefix is written inline; DARKS with "Small" gives
                    // CW_VARIABLE_MESSAGE_DARKS_SMALL.
                    message = "CW_VARIABLE_MESSAGE_DARKS";
                    break;

                case MIXED_1:
                    message = VariableMessageKeyString.MIXED_1;
                    break;

                case MIXED_2:
                    message = VariableMessageKeyString.MIXED_2;
                    break;

                case MIXED_3:
                    message = VariableMessageKeyString.MIXED_3;
                    break;
            }

            return message + "_" + weightCluster.toUpperCase();
        }
    }

    /**
     * These are prefixes only: getMessage always adds an underscore and a weight suffix, so none
     * of them is a whole key by itself.
     */
    public static final class VariableMessageKeyString
    {
        public static final String WHITES = "CW_VARIABLE_MESSAGE_WHITES";
        public static final String LIGHTS = "CW_VARIABLE_MESSAGE_LIGHTS";
        public static final String WARM_COLORED = "CW_VARIABLE_MESSAGE_WARM_COLORED";
        public static final String COLD_COLORED = "CW_VARIABLE_MESSAGE_COLD_COLORED";
        public static final String DARK_COLORED = "CW_VARIABLE_MESSAGE_DARK_COLORED";
        public static final String MIXED_1 = "CW_VARIABLE_MESSAGE_MIXED_1";
        public static final String MIXED_2 = "CW_VARIABLE_MESSAGE_MIXED_2";
        public static final String MIXED_3 = "CW_VARIABLE_MESSAGE_MIXED_3";
    }

    public static final class VariableMessageThreshold
    {
        public static final double FIRST_LEVEL = 95.0;
        public static final double SECOND_LEVEL = 10.0;
    }

    public static final class WashingMachine
    {
        public static final int WIDTH = 60;
        public static final int HEIGHT = 85;
    }

    public static final class Weight
    {
        public static final double MAX_WASHING_MACHINE_WEIGHT_CAPACITY = 10.5;//kg
        public static final double CM3_2_G = 1000.0 / 100.0;
        public static final String WEIGHT_CLUSTERS = "weightClusters";

        /**
         * These fractions are kept as text, so "1/4" and "3/4" must be parsed to 0.25 and 0.75
         * before any numeric comparison.
         */
        public static final String SMALL_THREESHOLD = "1/4";
        public static final String LARGE_THREESHOLD = "3/4";
    }

    public static final class WashingCycle
    {
        public static final String CYCLE_CLUSTERS = "cycleClusters";
        /**
         * WashingCycle.isDownloadable compares a cycle's type with this exact, case-sensitive "D";
         * "F" or any other type gives false.
         */
        public static final String DOWNLOADABLE = "D";
        public static final String FLANGE = "F";
    }

    public static final class Tips
    {
        public static final String TIPS = "tips";
        public static final String TIPS_ASSOCIATIONS = "tipsAssociations";
    }

    /**
     * The item keys name fields of help content. The three nested types name the same four kinds
     * of item as strings, as an enum and as int view types.
     */
    public static final class Helper
    {
        public static final String ITEMS = "items";
        public static final String SUB_ITEMS = "subItems";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String SUBTITLE = "subtitle";
        public static final String IMAGES = "images";
        public static final String TEXT = "text";
        public static final String HAS_BULLET = "hasBullet";

        public static final class HelperItemType
        {
            public static final String SLIDER = "slider";
            public static final String TEXT = "text";
            public static final String TITLE = "title";
            public static final String BUTTON = "button";
        }

        public enum HelperItemTypeEnum
        {
            Text,
            Title,
            Button,
            Slider
        }

        /**
         * These are distinct values 1 to 4 in an order unlike the enum's, so ordinal() cannot
         * replace them: Text has ordinal 0 but TEXT is 2.
         */
        public static final class HelperItemViewType
        {
            public static final int TITLE = 1;
            public static final int TEXT = 2;
            public static final int BUTTON = 3;
            public static final int SLIDER = 4;
        }
    }

    public static final class ResourceType
    {
        public static final String STRING = "string";
        public static final String DRAWABLE = "drawable";
    }

    public static final class ErrorsParams
    {
        public static final String ERROR_TYPE = "Error Type";
        public static final String ERROR_MESSAGE = "Error Message";
    }
}
