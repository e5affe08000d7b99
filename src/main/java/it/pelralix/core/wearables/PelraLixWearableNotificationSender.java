/*
 * A wearable notification entry point. Its send method returns at once without using the message,
 * and its constructor ignores the context, leaving ctx unset.
 */
package it.pelralix.core.wearables;

import android.content.Context;

import it.pelralix.core.models.appliances.CandyMessage;

public class PelraLixWearableNotificationSender {

    Context ctx;

    protected PelraLixWearableNotificationSender(Context ctx) {}

    public static PelraLixWearableNotificationSender instance = null;

    public static void sendWearableNotification(CandyMessage cm){
        return;
    }
}
