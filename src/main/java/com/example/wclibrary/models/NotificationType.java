package com.example.wclibrary.models;

/**
 * To handle the different notification cards presented in the app
 */
public enum NotificationType {
    /**
     * Constant order sets ordinal(); inserting one shifts every later ordinal.
     */
    END_CYCLE_OR_END_CHECKUP,
    ERRORS_AND_MAINTENANCE_RELATED,
    TOTAL_CARE_DRYING,
    END_REMOTE_CONTROL,
    PAUSE_MODE
}
