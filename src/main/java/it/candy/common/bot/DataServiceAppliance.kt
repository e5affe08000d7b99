/*
 * Holds the ids, demo flag and interface type that addUserContexts turns into "userdata" contexts.
 */
package it.candy.common.bot

class DataServiceAppliance(val userid: String, val applianceid: String, val demo: Boolean, val serialnumber: String, val interfacetype: String) {
}
