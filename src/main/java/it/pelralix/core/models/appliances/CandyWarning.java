package it.pelralix.core.models.appliances;

import it.pelralix.core.models.CandyErrorCodeEntry;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class representing an Appliance Warning.
 *
 *
 */
public class CandyWarning implements Serializable {
    /* *****
   *
   * USER FEEDBACK ALERTS
   *
   ******* */
    public static int CANDY_BLANK_ALERT  						= 999;
    public static int CANDY_DISHWASHER_OPEN_DOOR_ALERT  		= 3001;
    public static int CANDY_FRIDGE_OPEN_DOOR_ALERT     			= 4001;
    public static int CANDY_FRIDGE_HIGH_TEMPERATURE_ALERT   	= 4002;
    public static int CANDY_HOOD_SMOKE_SENSOR_ALERT           	= 5001;
    public static int CANDY_HOOD_GREASE_FILTER_ALERT			= 5002;
    public static int CANDY_HOOD_CARBON_FILTER_ALERT            = 5003;


    private Date mEventDate;

    /**
     * Default constructor.
     */
    public CandyWarning()
    {
        // The event time is the moment this object is constructed.
        mEventDate = new Date();
    }

    public boolean equals(Object o)
    {
        if (o instanceof CandyWarning)
        {
            CandyWarning other = (CandyWarning)o;

            // Equal only when event dates, codes and appliance types all match. A warning without
            // an errorCodeEntry or an appliance type is never equal to anything, not even to
            // itself.
            if (mEventDate != null && mEventDate.equals(other.mEventDate) && code.intValue() == other.code.intValue())
            {
                if (errorCodeEntry != null && errorCodeEntry.applianceType != null && other.errorCodeEntry != null && errorCodeEntry.applianceType.equals(other.errorCodeEntry.applianceType))
                return true;
            }
        }

        return false;
    }

    /**
     * Initializes a warning with an error code.
     *
     * @param errorCode the error code.
     */
    public CandyWarning(CandyErrorCodeEntry errorCode)
    {
        mEventDate = new Date();

        errorCodeEntry = errorCode;

        this.code 	= errorCode.code;
        this.claim  = errorCode.claim;

        // An empty claim falls back to fullClaim. If fullClaim already contains "E" plus the
        // unpadded code, e.g. "E5", it is shown as it is. Otherwise it becomes the claim and gets
        // the prefix. When fullClaim is null, codeAndClaim stays null.
        if (claim != null && claim.isEmpty())
        {
            String ecs = new StringBuilder().append("E").append(errorCode.code).toString();
            if (errorCode.fullClaim != null)
            {
                int idx = errorCode.fullClaim.indexOf(ecs);
                if (idx > -1)
                    this.codeAndClaim = errorCode.fullClaim;
                else
                {
                    this.claim = errorCode.fullClaim;
                    // Codes below 10 are zero-padded: code 5 with claim "Door" gives "E05 - Door".
                    this.codeAndClaim =  new StringBuilder()
                            .append("E")
                            .append(code<10 ? "0" + code : code)
                            .append(" - ")
                            .append(claim).toString();
                }
            }
        }
        else
            this.codeAndClaim =  new StringBuilder()
                    .append("E")
                    .append(code<10 ? "0" + code : code)
                    .append(" - ")
                    .append(claim).toString();
    }

    /**
     * Error code entry
     */
    public CandyErrorCodeEntry errorCodeEntry;

    /**
     * Warning code.
     */
    public Integer code;

    /**
     * Claim relative to the code.
     */
    public String  claim;

    /**
     * Specifies if the warning has been dismissed by the user.
     */
    public boolean dismissed;

    /**
     * Error code to be displayed.
     */
    private String  codeAndClaim;

    public String getCodeAndClaim()
    {
        return codeAndClaim;
    }

    /**
     * Returns the date and time of the event as a primitive string.
     *
     * @return the date and time of the event.
     */
    public String getEventDateTime()
    {
        // A new formatter is built on each call and uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy - HH:mm");
        return sdf.format(mEventDate);
    }

    /**
     * Returns the date when the warning occured.
     *
     * @return a Date object representing the warning event time.
     */
    public Date getEventDate()
    {
        return mEventDate;
    }
}
