/*
 * Error-code warning tied to one hob zone. It stores the zone's index so the cooktop can find,
 * replace or remove the warning for that zone.
 */
package it.pelralix.core.models.appliances;

import it.pelralix.core.models.CandyErrorCodeEntry;

public class CandyHobWarning extends CandyWarning {
	public int zoneIndex;
	public CandyHobWarning(CandyErrorCodeEntry codeEntry, CandyHobZone hobZone) {
		super(codeEntry);
		zoneIndex = hobZone.getIndex();
	}
	@Override
	public String getCodeAndClaim() {
		return super.getCodeAndClaim();
	}
}
