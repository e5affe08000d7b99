package it.pelralix.core.activities.enrollment;

import android.view.View;

import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.haier.udp.CandyUDPInterface;

/**
 * Phone variant of the home network check screen; it adds nothing to the base activity.
 */
public class NRLM_04_01_CheckNetworkHomeActivityPhone extends NRLM_04_01_CheckNetworkHomeActivity implements View.OnClickListener, CandyUDPInterface, CandyDataManagerInterface, ApplianceCreationInterface,CandyEnrollmentInterface{


}
