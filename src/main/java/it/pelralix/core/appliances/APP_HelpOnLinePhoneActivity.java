package it.pelralix.core.appliances;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class APP_HelpOnLinePhoneActivity extends APP_HelpOnLineActivity {
}
