/*
 * Phone variant that inherits all of MicrowaveActivity's behavior unchanged.
 */
package it.pelralix.core.microwave;

import com.google.android.material.tabs.TabLayout;

public class MicrowaveActivityPhone extends MicrowaveActivity implements  TabLayout.OnTabSelectedListener{



}
