package it.pelralix.core.activities.enrollment.nfc;

/**
 * Screen for saving the purchase date
 */
public class NRLM_NFC_06_EnterPurchaseDatePhoneActivity extends NRLM_NFC_06_EnterPurchaseDateActivity {

}
