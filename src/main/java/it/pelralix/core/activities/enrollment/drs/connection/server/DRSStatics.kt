/*
 * Holds the key names under which slot settings such as fabric types, threshold, remaining items
 * and box size are stored.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

class DRSStatics {

    companion object {
        val kFabricTypesKey = "fabric_types"
        val kThresholdKey = "threshold"
        val kRemainingItemsKey = "remaining_items"
        val kBoxSizeKey = "box_size"
        val kBoxesCountKey = "boxes_count"
    }
}
