/*
 * Washer-dryer reached over NFC rather than a live connection. Several network callbacks are
 * empty: status and command success, command queueing, stopping monitoring and status updates.
 * Presence checks report the appliance as present at once. bootUp posts to handler and, 500 ms
 * later, calls checkAppliancePresence, which calls onApplianceIsPresent. startMonitoring marks the
 * appliance found and notifies the registered status delegates synchronously. Program lists come
 * from the inherited programs and skip selector position 0. Downloadable programs are loaded from
 * Persistence by uid.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CandyWasherDryerNFC extends CandyWasherNFC implements CandyApplianceConnectionInterface
{
    public CandyWasherDryerNFC(Context context) {
        super(context);
        productType = "washer_dryer";
    }

    @Override
    protected void superProxy() {
        // Calls the parent's onStatusRequestSuccess directly with null, because this class
        // overrides that method to do nothing.
        super.onStatusRequestSuccess(null);
    }

    @Override
    protected void applyFirstStatus(JSONObject statusJson)
    {
    }

    public boolean isWasherDryer()
    {
        return true;
    }

    @Override
    public void bootUp() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Created inside a Runnable running on handler's thread, so the delayed presence
                // check runs on that same looper thread.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAppliancePresence();
                    }
                }, 500);
            }
        });
    }
    @Override
    public ArrayList<CandyProgram> getSortedPrograms()
    {
        // A null program list yields an empty list, not null. Example: positions [0,3,5] give the
        // programs at 3 and 5.
        ArrayList<CandyProgram> sorted = new ArrayList<CandyProgram>();
        if (programs == null)
            return sorted;

        Iterator<CandyProgram> nfcit = programs.iterator();
        while (nfcit.hasNext())
        {
            CandyProgram prg = nfcit.next();
            if (prg.selectorPosition == 0)
                continue;

            sorted.add(prg);
        }

        return sorted;
    }

    @Override
    public void stopMonitoring() {

    }

    @Override
    protected void updateWithStatus(CandyApplianceStatus status)
    {
    }

    public static String pseudoNetworkLegacy()
    {
        return "CANDYWASHMACHINE-****";
    }

    public static String pseudoNetwork()
    {
        return "WIFIWASHMACHINE-****";
    }

    public static String rootNetworkLegacy()
    {
        return "CANDYWASH";
    }

    public static String rootNetwork()
    {
        return "WIFIWASH";
    }

    public void notifyStatusListeners()
    {
        // Calls onStatusUpdated on each delegate in registration order, on the caller's thread.
        Iterator<CandyApplianceStatusUpdateInterface> it = registeredStatusDelegates.iterator();
        while (it.hasNext())
            it.next().onStatusUpdated();
    }

    @Override
    public void updateWithCommand(CandyCommand command)
    {
    }
    protected String getReadStatusUrl(){return "";}
    protected void __checkAppliancePresence()
    {
        setApplianceStatus("appliance.status.found");
    }

    @Override
    public void onCommandSendSuccessful(JSONObject jsonObject, CandyCommand command)
    {
    }

    @Override
    public void onStatusRequestSuccess(JSONObject jsonObject)
    {
    }

    private void addPendingNotification(CandyMessage message)
    {
        pendingNotification.add(message);
    }

    @Override
    public CandyWasherProgram currentProgram()
    {
        // Uses getSortedProgram, a different method from getSortedPrograms. Each entry is cast to
        // CandyWasherProgram, so any other type throws ClassCastException. Returns the first entry
        // whose selectorPosition equals the program field, or null if none does.
        Iterator<CandyProgram> sp = this.getSortedProgram().iterator();
        while (sp.hasNext()) {
            CandyWasherProgram cwp = (CandyWasherProgram)sp.next();
            if (cwp.selectorPosition == program)
                return cwp;
        }

        return null;
    }

    public ArrayList<Integer> getOptionsExclusions()
    {
        ArrayList<Integer> exc = new ArrayList<Integer>();

        // Example: interfaceType "4D", in any case, excludes only 112. Null or any other type
        // excludes 7 and 112.
        if (this.interfaceType != null && this.interfaceType.equalsIgnoreCase("4d"))
        {
            exc.add(112);
        }
        else // fix options for the rest
        {
            exc.add(7);
            exc.add(112);
        }

        return exc;
    }

    /**
     * Returns the type of the appliance
     *
     * @return the type of the appliance
     */
    public String getType()
    {
        // Reports "washer" even though the constructor sets productType to "washer_dryer".
        return "washer";
    }
    /**
     * Constructs an CandyApplianceStatus instance starting from a JSON message status.
     *
     * @param message a JSON object describing the appliance current status.
     *
     * @return a WasherStatus instance.
     */
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject message)
    {
        // Parses with the washer status class, which matches getStatusKey below returning the
        // washer key.
        return CandyWasherStatus.statusWithResponse(message);
    }

    @Override
    protected String getStatusKey()
    {
        return CandyWasherStatus.getStatusKey();
    }

    @Override
    public void checkAppliancePresence()
    {
        onApplianceIsPresent();
    }

    @Override
    public void startMonitoring() {
        setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }
    @Override
    public void startMonitoringAfterFound() {
        setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }

    @Override
    public void enqueueCommand(CandyCommand cmd) {

    }

    /**
     * productTypeCode must not be null, because equals is called on it, but conn may be null.
     * "washer-nfc" is NFC whatever conn is. "washer" is NFC only when conn is exactly "nfc", with
     * case counting.
     */
    public static boolean isTypeNFC(String productTypeCode, String conn)
    {
        if (productTypeCode.equals("washer-nfc")) return true;
        if (productTypeCode.equals("washer"))
        {
            if ("nfc".equals(conn))
                return true;
        }

        return false;
    }

    @Override
    public int iconWithSelector(int selector, Context context)
    {
        // Example: selector 4 finds the first program at position 4 and looks up a resource named
        // after its lowercased name. The result is 0 when nothing matches or the name is null.
        // Selector 0 always gives 0, since getSortedPrograms drops position 0.
        Iterator<CandyProgram> pi = getSortedPrograms().iterator();
        while (pi.hasNext())
        {
            CandyProgram p = pi.next();
            if (p.selectorPosition == selector)
            {
                if (p.name != null)
                {
                    return CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(), context, "");
                }
                // only the first program on this selector is considered
                break;
            }
        }
        return 0;
    }

    @Override
    public List<CandyWasherNFCStorableProgram> getDownalodPrograms()
    {
        // Loaded from Persistence for this appliance's uid, using the stored context.
        return Persistence.loadNFCWDStorablePrograms(this.uid, this.ctx);
    }
}
