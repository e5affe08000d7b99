/*
 * Receives Huawei push messages and token changes and keeps the device registration in step with
 * them. The notification body of an incoming message goes to an in-app dialog activity when the
 * app is in the foreground, and to a system notification otherwise. New tokens and explicit login
 * or logout requests go through registerDevice or unRegisterDevice. These wrap
 * PushNotificationClient's asynchronous calls, log the outcome and pass it on to the caller's
 * PushNotificationInterface. getTokenAndRegisterOrUnregister first fetches the token itself on a
 * worker thread. The callback interface is the one declared in PushNotificationService, so the
 * Firebase counterpart shares it.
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

import androidx.core.app.NotificationCompat;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.customviews.CustomDialogActivity;
import it.pelralix.core.helper.clients.PushNotificationClient;
import it.pelralix.core.receivers.PushNotificationService.PushNotificationInterface;

public class HmsNotificationService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A message with no notification payload has no body to read, so the text falls back to an
        // empty string rather than null, and the popup or notification then shows no text.
        String body = notification != null ? notification.getBody() : "";

        // Foreground state is read when the message arrives. If the app is in the foreground, the
        // text goes to CustomDialogActivity; otherwise it goes to the notification tray.
        if (CandyApplication.isAppOnForeground()) {
            showPopup(body);
        } else {

            sendNotification(body);
        }

    }

    @Override
    public void onNewToken(String s) {
        // The rotated token is sent to the backend at once, and because no caller is waiting, both
        // outcomes are only logged.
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
     * Logs PushNotificationClient's result and then passes it to the caller. On failure the caller
     * gets the fixed text "RegisterFailure", while the client's own message reaches only the log.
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
     * Does for removal what registerDevice does for registration: it passes this service as
     * context, together with the token, to PushNotificationClient.doUnregisterDevice and logs the
     * outcome before invoking the caller's callback.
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
     * Fetches the current HMS token, then registers it when isLogin is true and unregisters it
     * otherwise. The caller's callback can only fire once a non-empty token is obtained. An empty
     * token, or an ApiException, ends the thread with at most a log line and never calls the
     * callback.
     */
    public void getTokenAndRegisterOrUnregister(boolean isLogin, PushNotificationInterface pushNotificationInterface) {
        // HmsInstanceId.getToken blocks until the token is available and must not run on the main
        // thread, so each call of this method starts its own thread.
        new Thread(){
            @Override
            public void run() {
                try {
                    String appId = CandyApplication.appIdForHmsToken();
                    // The "HCM" scope requests a push-messaging token for the app id that
                    // appIdForHmsToken returns.
                    String pushTokenHuawei = HmsInstanceId.getInstance(CandyApplication.getAppContext()).getToken(appId,"HCM");
                    Log.i("TAG", "get token: " + pushTokenHuawei);


                    if(!TextUtils.isEmpty(pushTokenHuawei)){
                        if(isLogin){
                            registerDevice(pushTokenHuawei, new PushNotificationInterface() {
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
                        }else{
                            unRegisterDevice(pushTokenHuawei, new PushNotificationInterface() {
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
                    }
                } catch (ApiException e) {
                    Log.d("TAG", "get token failed, " + e);

                }
            }
        }.start();
    }

    /**
     * Posting to the main Looper makes the activity start on the main thread, whichever thread
     * delivered the message. FLAG_ACTIVITY_NEW_TASK is required because the start comes from the
     * application context, which has no task of its own. The text travels in the "messageKey"
     * extra.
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
     * so each new message replaces the previous notification instead of stacking. The
     * PendingIntent uses the same number as its request code.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(CandyApplication.getAppContext(), CandyActivity.class);
        // With CLEAR_TOP, if CandyActivity is already in the task, the activities above it are
        // finished and CandyActivity comes to the front instead of a new copy launching on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later targets require PendingIntents to declare mutability;
        // FLAG_IMMUTABLE stops the receiving side from filling in or changing the wrapped intent.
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

        // Creating a channel whose id already exists only updates its name, so repeating this on
        // every message is harmless. On Android 8 and later the channel must exist before notify,
        // or the notification is not shown.
        NotificationChannel channel = new NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(990, notificationBuilder.build());


    }
}
