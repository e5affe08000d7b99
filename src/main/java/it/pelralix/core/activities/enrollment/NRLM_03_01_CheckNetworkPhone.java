/*
 * Subclass of NRLM_03_01_CheckNetwork with an empty body, so it behaves exactly like its parent
 * screen.
 */
package it.pelralix.core.activities.enrollment;

import android.view.View;

import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.haier.udp.CandyUDPInterface;

public class NRLM_03_01_CheckNetworkPhone extends NRLM_03_01_CheckNetwork implements View.OnClickListener, CandyUDPInterface,CandyEnrollmentInterface {


}
