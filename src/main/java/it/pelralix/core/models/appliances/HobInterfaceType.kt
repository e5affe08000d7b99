/*
 * Names hob control layouts by integer codes spaced ten apart, with no lookup from a code.
 */
package it.pelralix.core.models.appliances

enum class HobInterfaceType(val value: Int) {
    HobInterfaceType1_flexy(10),
    HobInterfaceType2_flexy(20),
    HobInterfaceType3_zones_10(30),
    HobInterfaceType1_flexy_10(40),
    HobInterfaceType1_bridge_j(50),
    HobInterfaceType1_bridge_j_10(60)
}
