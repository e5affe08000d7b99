/*
 * Models a push notification built from a Bundle, whose "custom" extra is JSON carrying a category
 * and an "info" string that is itself JSON. The accessors parse that inner JSON again on every
 * call to pull out the appliance id, event and status, and return an empty string on any failure.
 * The status chooses the icon, and serialize stores it in a file named after the appliance id.
 */
package it.pelralix.core.classes.models;

import android.content.Context;
import android.os.Bundle;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

import org.json.JSONObject;

public class PelraLixNotification  {

    public String category;
    public String data;
    public String alert;


    /**
     * Either all three fields are filled or, if any parse or cast fails, all stay null, because
     * they are assigned only after every read succeeds; the failure is printed, not thrown.
     */
    public static  PelraLixNotification initWith(Bundle bundle)  {
        PelraLixNotification  notification = new PelraLixNotification();
        String custom = bundle.getString("custom");
        try{
            JSONObject jsonObject = new JSONObject(custom);
            JSONObject embeddedObject = jsonObject.getJSONObject("a");
            String category = (String) embeddedObject.get("category");
            String data = (String) embeddedObject.get("info");
            String alert = (String) bundle.get("alert");

            notification.category = category;
            notification.data = data;
            notification.alert = alert;



        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return notification;

    }
    /**
     * For example, "A1" gives "A1.notification"; serialize builds its file name the same way.
     */
    public static  String filenameWithId(String serialNumber)
    {
        return serialNumber + ".notification";
    }
    /**
     * Each getter parses data anew, so no parsed state is cached; a missing key or malformed data
     * gives an empty string.
     */
    public String getApplianceId(){
        String applianceId = "";
        try {
           JSONObject embeddedData = new JSONObject(data);
              applianceId = embeddedData.getString("appliance_id");
        } catch (Exception e) {

        }
        return applianceId;
    }
    public String getEventType() {
        String eventType = "";
        try {
            JSONObject embeddedData = new JSONObject(data);
            eventType = embeddedData.getString("event");
        } catch (Exception e) {

        }
        return eventType;

    }
    public String getApplianceStatus()
    {
        String applianceStatus = "";
        try {
            JSONObject embeddedData = new JSONObject(data);
            applianceStatus = embeddedData.getString("status");
        } catch (Exception e) {

        }
        return applianceStatus;
    }

    /**
     * Checks the application flavour in a fixed order, so the first match wins; returns an empty
     * string when none matches.
     */
    public String getNotificationTitle(Context ctx){

        String notificationTitle =  "";

        if(CandyApplication.isCandy(ctx))
        {
            notificationTitle =  "Candy simply-Fi";

        } else  if(CandyApplication.isHoover(ctx))
        {
            notificationTitle =  "Hoover Wizard";
        }else  if(CandyApplication.isJinling(ctx))
        {
            notificationTitle =  "Jinling Wizard";
        }
        else  if(CandyApplication.isRosieres(ctx))
        {
            notificationTitle =  "Rosieres";
        }
        return notificationTitle;
    }
    public String getNotificationMessage(){

        return alert;
    }

     /**
      * Matches by substring in a fixed order: an empty status gives the general icon, then
      * "TempSet" gives the oven icon, "SpinSp" the washer icon and "StatoDWash" the dishwasher
      * icon, so a status containing both "TempSet" and "SpinSp" gets the oven icon.
      */
     public int getNotificationIcon(Context ctx)
    {
        String status = getApplianceStatus();


        if(status.isEmpty())
        {
            return R.drawable.notification_general;
        }

        if(status.indexOf("TempSet") != -1)
        {
            return R.drawable.notification_oven;
        }

        if(status.indexOf("SpinSp") != -1)
        {
            return R.drawable.notification_washer;

        } else if(status.indexOf("StatoDWash") != -1)
        {
            return R.drawable.notification_dishwasher;
        }

        return R.drawable.notification_general;
    }

    /**
     * Writes only the status text, not the whole notification, and does nothing when the appliance
     * id is empty, since the file name is built from it.
     */
    public void serialize(Context ctx)
    {
        String applianceID = getApplianceId();
        if(applianceID == null || applianceID.isEmpty())
        {
            return;
        }
        String filename = filenameWithId(applianceID);

        String status = getApplianceStatus();

        CandyStringUtility.writeToFileWithName(status, filename, ctx);



    }


}
