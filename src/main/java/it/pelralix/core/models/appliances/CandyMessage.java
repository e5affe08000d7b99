package it.pelralix.core.models.appliances;

import java.io.Serializable;
import java.util.Date;

/**
 * Class representing an Appliance Message (program completed, door to open, tank full, ...).
 * Messages are kept in CandyAppliance.messages, deduplicated by code, and shown by
 * MessagesFragment until dismissed.
 */
public class CandyMessage implements Serializable {

    /** Washer completion offering the tumbling (code). */
    public static final int CNYMessageTypeTumbling = 1001;
    /** Washer-dryer completion of a drying run that replaced tumbling (code). */
    public static final int CNYMessageTypeDryingInPlaceOfTumbling = 1002;
    /** Tumble dryer completion, default body (type and code). */
    public static final int CNYMessageTypeTDCompleteDefault = 15;
    /** Tumble dryer completion asking for a refresh (type and code, TD_ASK_REFRESH_MESSAGE_CODE). */
    public static final int CNYMessageTypeTDCompleteAskRefresh = 16;

    public String code = "";
    public int type;
    public String text;
    public String text_extra;
    public Object tag;
    public int progNumber;

    public boolean dismissed = false;
    public boolean critical = false;
    public boolean sendResetWhenDismissed = false;
    public boolean displayTumbling = false;
    public boolean displayCheck = false;
    public boolean displayHeatReached = false;
    public boolean displayOpenDoorRequest = false;

    private Date mEventDate;

    public CandyMessage() {
        // The event time is the moment this object is constructed.
        mEventDate = new Date();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setProgNumber(int progNumber) {
        this.progNumber = progNumber;
    }

    public void setSendResetWhenDismissed(boolean sendResetWhenDismissed) {
        this.sendResetWhenDismissed = sendResetWhenDismissed;
    }

    /**
     * Equal when codes and event dates match, so a copy that travelled through an Intent still
     * finds its original.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CandyMessage) {
            CandyMessage other = (CandyMessage) o;
            return code != null && code.equals(other.code)
                    && mEventDate != null && mEventDate.equals(other.mEventDate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }
}
