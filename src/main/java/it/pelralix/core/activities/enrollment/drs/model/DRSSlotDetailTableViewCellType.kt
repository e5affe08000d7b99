/*
 * Lists the row kinds of a DRS slot detail table and maps each one to a fixed cell identifier
 * string.
 */
package it.pelralix.core.activities.enrollment.drs.model

enum class DRSSlotDetailTableViewCellType {
    fabricTypes,
    reorderLevel,
    inventoryPrompt,
    inventory,
    order,
    save;


    /**
     * The when covers every case without an else, so adding a case without an identifier fails to
     * compile.
     */
    fun cellIdentifier(): String {
        return when (this) {
            fabricTypes -> "DRSSlotDetailCellFabricTypes"
            reorderLevel -> "DRSSlotDetailCellReorderLevel"
            inventoryPrompt -> "DRSSlotDetailCellInventoryPrompt"
            inventory -> "DRSSlotDetailCellInventory"
            order -> "DRSSlotDetailCellOrder"
            save -> "DRSSlotDetailCellSave"
        }
    }
}
