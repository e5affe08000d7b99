/*
 * Screen states onto which the resolver maps appliance status codes and widget values.
 */
package com.alvaza.tdlibrary.uiv2;

public enum MainActivityUIState {
    NO_STATE,
    SELECTION,
    RUNNING,
    PAUSE,
    DELAY_START,
    DELAY_RUNNING,
    TEST_MODE,
    DISPLAY_WARNING,
    END_MODE,
    ERROR_MODE,
    OFFLINE
}
