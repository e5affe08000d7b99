/*
 * Holds string constants for appliance brand keys and a not-available marker; it has no methods.
 */
package it.pelralix.core.classes.nfc;

public class NFCHelpDatamanager {

	private static final String CANDY = "candy";

	private static final String ROSIERES = "rosieres";
	public static final String NOT_AVAILABLE = "NOT AVAILABLE";

	private static final String HOOVER = "hoover";

	private static final String JINLING = "jinling";
	
}
