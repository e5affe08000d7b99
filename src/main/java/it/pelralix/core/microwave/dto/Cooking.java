package it.pelralix.core.microwave.dto;

/**
 * One element of assets/microwave_json/cookings.json, read by ServicesManager through Gson. No caller reads
 * its fields, so it declares none.
 */
public class Cooking {
}
