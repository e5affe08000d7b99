/*
 * Lists device classes, with NDEF_RTD_CLASS_UNDEF for an unknown class.
 */
package it.candy.nfclibrary.st.NDEF;

enum NDEFDeviceClassCode
{
	NDEF_RTD_CLASS_PRINTER,
	NDEF_RTD_CLASS_CAMERA,
	NDEF_RTD_CLASS_SMARTPHONE,
	NDEF_RTD_CLASS_HEADSET,
	NDEF_RTD_CLASS_UNDEF
}
