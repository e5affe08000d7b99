/*
 * Builds one wash-cycle record from a JSON object and exposes its fields read-only. Each key is
 * read only if present, so a missing key leaves a string null and a number 0. A wrongly typed
 * value throws JSONException, which is printed and ends the reading, so the fields after it keep
 * their defaults.
 */
package it.pelralix.clickwash.dto;

import it.pelralix.clickwash.core.Constants;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WashingCycle implements Serializable
{
    private String mCode;
    private String mName;
    private String mCommand;
    private int mSoil;
    private int mTemp;
    private int mSpin;
    private int mDuration;
    private String mType;

    public WashingCycle(JSONObject item)
    {
        super();
        try
        {
            if (item.has("code"))
                this.mCode = item.getString("code");

            if (item.has("name"))
                this.mName = item.getString("name");

            if (item.has("command"))
                this.mCommand = item.getString("command");

            // optInt never throws: a soil value that is not a number becomes -1, whereas a missing
            // key leaves 0.
            if (item.has("soil"))
                this.mSoil = item.optInt("soil", -1);

            if (item.has("temp"))
                this.mTemp = item.getInt("temp");

            if (item.has("spin"))
                this.mSpin = item.getInt("spin");

            if (item.has("duration"))
                this.mDuration = item.getInt("duration");

            if (item.has("type"))
                this.mType = item.getString("type");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public String getCode()
    {
        return this.mCode;
    }

    public String getName()
    {
        return this.mName;
    }

    public String getCommand()
    {
        return this.mCommand;
    }

    public int getSoil()
    {
        return this.mSoil;
    }

    public String getType()
    {
        return this.mType;
    }

    public int getTemperature()
    {
        return this.mTemp;
    }

    public int getSpin()
    {
        return this.mSpin;
    }

    public int getDuration()
    {
        return this.mDuration;
    }

    public boolean isDownloadable()
    {
        // A record without "type" has mType null, hence the check; otherwise only an exact,
        // case-sensitive "D" counts.
        return this.mType != null && this.mType.contentEquals(Constants.WashingCycle.DOWNLOADABLE);
    }
}
