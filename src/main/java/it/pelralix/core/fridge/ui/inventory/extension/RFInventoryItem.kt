/*
 * Persists, removes and schedules reminders for a fridge inventory item. save stores the item and
 * then calls scheduleNotification, while delete removes it and then calls deleteSchedule, so the
 * stored data and the push schedule change together. Both scheduling and deletion identify the
 * event by the appliance id, the FridgeInventory feature, the item id as a string, a client device
 * recipient and an appliance target.
 */
package it.pelralix.core.fridge.ui.inventory.extension

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.extentions.isTodayDate
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.minusDaysDate
import it.pelralix.core.shared.extentions.setHoursDate
import it.pelralix.core.shared.extentions.setMinutesDate
import it.pelralix.core.shared.extentions.setSecondsDate
import it.pelralix.core.shared.scheduler.EventFeature
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType
import java.util.Date

fun RFInventoryItem.save(appliance_id: String) {
    Persistence.saveRFInventory(this, CandyApplication.getAppContext())
    this.scheduleNotification(appliance_id)
}

fun RFInventoryItem.scheduleNotification(appliance_id: String) {
    // The reminder is set for 09:00:00 on its chosen day, so the item's own time of day is
    // dropped.
    var date = this.gatDateNative()
    date = date.setHoursDate(9)
    date = date.setMinutesDate(0)
    date = date.setSecondsDate(0)
    val id = this.id
    // Items with an id of zero or less get neither a schedule nor a schedule deletion.
    if (id > 0) {
        // The code tries three days before the date, then two, then one. Example: with date D and
        // now at 10:00 on D-2, D-3 and D-2 at 09:00 are both past, so D-1 at 09:00 is kept.
        var newDate = date.minusDaysDate(3)
        if (Date().after(newDate))
            newDate = date.minusDaysDate(2)
        if (Date().after(newDate))
            newDate = date.minusDaysDate(1)
        // If even one day before is already past, or the chosen day is today, no reminder is set
        // and any existing one for this item is removed.
        if (newDate.after(Date()) && !newDate.isTodayDate()) {
            val message = R.string.FR_INVENTORY_PUSH_MESSAGE_FORMAT.localizeAndFromat(this.name)
            val item = PushScheduler.instance.generateEventModel(
                message,
                newDate,
                appliance_id,
                EventFeature.FridgeInventory,
                this.id.toString(),
                PushSchedulerRecipientType.ClientDevice,
                PushSchedulerTargetType.Appliance
            )
            PushScheduler.instance.createOrUpdate(
                item,
                {
                    //Do Nothing
                },
                {
                },
                {
                }
            )
        } else {
            deleteSchedule(appliance_id)
        }
    }
}

fun RFInventoryItem.delete(appliance_id: String) {
    Persistence.removeInventoryItem(this, CandyApplication.getAppContext())
    deleteSchedule(appliance_id)
}

fun RFInventoryItem.deleteSchedule(appliance_id: String) {
    PushScheduler.instance.deleteNotification(
        appliance_id,
        EventFeature.FridgeInventory,
        this.id.toString(),
        PushSchedulerRecipientType.ClientDevice,
        PushSchedulerTargetType.Appliance,
        {
        },
        {
        },
        {
        }
    )

}
