package com.example.wclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class Utilities {

    /**
     * Where the camera writes the bottle photo. Kept here, outside the activity, so the result can
     * still be found when the camera app returns.
     */
    public static Uri currentPhotoUri;

    public static void dialPhoneNumber(Context context, String phoneNumber) {

        // Only dots are removed. ACTION_DIAL opens the dialer with the number and does not place
        // the call.
        final String trimmedNumber = phoneNumber.replace(".", "");

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", trimmedNumber, null));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void safeStartNewActivity(Context context, Class aClass) {
        Intent intent = new Intent(context, aClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void safeStartNewActivityWithBundle(Context context, Class aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
