/*
 * Base fragment for the NFC appliance tabs, holding the tab index constants.
 */
package it.pelralix.core.nfc.fragments;

import androidx.fragment.app.Fragment;

public class CandyNFCTab extends Fragment {
    public static final int NFC_TAB_STATS = 0;
    public static final int NFC_TAB_FUNCTIONS = 1;
    public static final int NFC_TAB_PROGRAMS = 1;
    public static final int NFC_TAB_CARE = 2;
}
