/*
 * Receives Firebase Cloud Messaging messages and token changes and keeps the device registration
 * in step with them. The notification title of an incoming message appears as an in-app dialog
 * activity when the app is in the foreground, and as a system notification otherwise. New tokens
 * and explicit login or logout requests go through registerDevice or unRegisterDevice. These wrap
 * PushNotificationClient's asynchronous calls, log the result and pass it on to a
 * PushNotificationInterface. getTokenAndRegisterOrUnregister asks Firebase for the token
 * asynchronously, and only does so when Play services are reported present.
 */
package it.pelralix.core.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.customviews.CustomDialogActivity;
import it.pelralix.core.helper.clients.PushNotificationClient;

public class PushNotificationService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();


        // Only the title is displayed, never the body. A missing notification payload or a null
        // title leaves the empty string, so the popup or notification still appears, with no text.
        String responseString = "";
        if (notification != null && notification.getTitle() != null) {
            responseString = notification.getTitle();
        }


        // Foreground state is checked when the message arrives. If the app is in the foreground,
        // the title goes to CustomDialogActivity; otherwise it becomes a tray notification.
        if (CandyApplication.isAppOnForeground()) {
            showPopup(responseString);
        } else {

            sendNotification(responseString);
        }

    }

    @Override
    public void onNewToken(@NonNull String s) {
        // The superclass handler runs first, and then the new token goes to the backend; with no
        // caller waiting, both outcomes are only logged.
        super.onNewToken(s);
        registerDevice(s, new PushNotificationInterface() {
            @Override
            public void onSuccess() {
                Log.d("PushNotificationService", "RegisterSuccess in onNewToken");
            }

            @Override
            public void onFailure(String message) {
                Log.d("PushNotificationService", "onNewToken RegisterFailure: " + message);
            }
        });
    }


    /**
     * Logs PushNotificationClient's result and passes it to the caller. On failure the caller
     * receives the fixed text "RegisterFailure", and the client's own message appears only in the
     * log.
     */
    public void registerDevice(String s, PushNotificationInterface pushNotificationInterface) {
        PushNotificationClient.doRegisterDevice(this, s, new PushNotificationInterface() {
            @Override
            public void onSuccess() {
                Log.d("PushNotificationService", "RegisterSuccess");
                pushNotificationInterface.onSuccess();
            }

            @Override
            public void onFailure(String message) {
                Log.d("PushNotificationService", "RegisterFailure: " + message);
                pushNotificationInterface.onFailure("RegisterFailure");
            }
        });
    }

    /**
     * Does for removal what registerDevice does for registration: it hands this service and the
     * token to PushNotificationClient.doUnregisterDevice and logs the outcome before invoking the
     * caller's callback.
     */
    public void unRegisterDevice(String s, PushNotificationInterface pushNotificationInterface) {
        PushNotificationClient.doUnregisterDevice(this, s, new PushNotificationInterface() {
            @Override
            public void onSuccess() {
                Log.d("PushNotificationService", "UnRegisterSuccess");
                pushNotificationInterface.onSuccess();
            }

            @Override
            public void onFailure(String message) {
                Log.d("PushNotificationService", "UnRegisterFailure: " + message);
                pushNotificationInterface.onSuccess();
            }
        });
    }


    /**
     * Registers the current FCM token when isLogin is true and unregisters it otherwise.
     * isPlayServicesInstalled returns a Boolean. A null result means the state is unknown and the
     * method returns at once, and a false result also skips everything. In both cases the caller's
     * callback is never invoked.
     */
    public void getTokenAndRegisterOrUnregister(boolean isLogin, PushNotificationInterface pushNotificationInterface) {
        if (CandyApplication.isPlayServicesInstalled() == null) {
            return;
        }

        if (CandyApplication.isPlayServicesInstalled()) {

            // getToken is asynchronous, so no worker thread is needed; listeners added without an
            // executor run on the main thread. On success the registration runs, failure and
            // cancellation only log, and the completion listener runs however the task ends.
            Task<String> task = FirebaseMessaging.getInstance().getToken();
            task
                    .addOnSuccessListener(token -> {
                        // An empty token is logged as a warning and, like a failed or cancelled
                        // task, never reaches the caller's callback.
                        if (!TextUtils.isEmpty(token)) {
                            Log.d("", "retrieve token successful : " + token);

                            if (isLogin) {
                                registerDevice(token, new PushNotificationInterface() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d("PushNotificationService", "RegisterSuccess");
                                        pushNotificationInterface.onSuccess();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        Log.d("PushNotificationService", "RegisterFailure: " + message);
                                        pushNotificationInterface.onFailure(message);
                                    }
                                });
                            } else {
                                unRegisterDevice(token, new PushNotificationInterface() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d("PushNotificationService", "UnRegisterSuccess");
                                        pushNotificationInterface.onSuccess();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        Log.d("PushNotificationService", "UnRegisterFailure: " + message);
                                        pushNotificationInterface.onFailure(message);
                                    }
                                });
                            }
                        } else {
                            Log.w("TAG", "token should not be null...");
                        }

                    })
                    .addOnFailureListener(e ->
                            e.printStackTrace()
                    )
                    .addOnCanceledListener(() ->
                            Log.w("TAG", "token should not be null...")
                    )
                    .addOnCompleteListener(task1 -> {
                        // getResult() throws on a failed or cancelled task
                        if (task1.isSuccessful()) {
                            Log.v("TAG", "This is the token : " + task1.getResult());
                        }
                    });
        }

    }

    /**
     * Posting to the main Looper starts the activity on the main thread, whichever thread called
     * this. FLAG_ACTIVITY_NEW_TASK is required when starting from the application context. The
     * title is passed in the "messageKey" extra.
     */
    private void showPopup(String responseString) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent dialogIntent = new Intent(CandyApplication.getAppContext(), CustomDialogActivity.class);
                dialogIntent.putExtra("messageKey", responseString);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CandyApplication.getAppContext().startActivity(dialogIntent);
            }
        });

    }

    /**
     * Builds a notification that opens CandyActivity when tapped. The notify id is fixed at 990,
     * so a new message replaces the one already shown rather than adding another. The
     * PendingIntent uses 990 as its request code as well.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(CandyApplication.getAppContext(), CandyActivity.class);
        // With CLEAR_TOP, an existing CandyActivity in the task comes to the front and the
        // activities above it are finished, instead of a second copy launching.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE meets the Android 12 requirement that PendingIntents declare mutability,
        // and it keeps the wrapped intent unchangeable by whoever fires it.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(CandyApplication.getAppContext(), 990, intent,
                        PendingIntent.FLAG_IMMUTABLE);

        String channelId = "fcm_default_channel";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(CandyApplication.getAppContext(), channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("FCM Message")
                        .setContentText(messageBody)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) CandyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Re-creating an existing channel id only updates its name, so doing it on each message is
        // harmless. The channel has to exist before notify on Android 8 and later, or nothing is
        // shown.
        NotificationChannel channel = new NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(990, notificationBuilder.build());


    }

    /**
     * The callback pair that both push services use and that they pass to PushNotificationClient.
     * onFailure carries a description of the failure, which registerDevice replaces with a fixed
     * string before passing it on to its own caller.
     */
    public interface PushNotificationInterface {
        void onSuccess();

        void onFailure(String message);
    }
}
