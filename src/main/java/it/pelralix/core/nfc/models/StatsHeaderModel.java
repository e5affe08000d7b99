/*
 * Header model pairing the last synch date with the last stored program name, reporting type code
 * 3.
 */
package it.pelralix.core.nfc.models;

public class StatsHeaderModel extends StatsAbstractModel {
    public String lastSychDate;
    public String lastStored;//se é null non é stato ancora inviato nulla

    public StatsHeaderModel (String sych, String lastStored)
    {
        super();
        this.lastSychDate = sych;
        this.lastStored = lastStored;
    }

    /**
     * Use this form when no program has been stored; it sets lastStored to null.
     */
    public StatsHeaderModel (String sych)
    {
        super();
        this.lastSychDate = sych;
        this.lastStored = null;
    }

    @Override
    public int getType() {
        return 3;
    }
}
