/*
 * Describes one command for a connected appliance and turns it into request strings. The factory
 * picks a subclass from the appliance's productType and attaches the appliance. Subclasses
 * override getParameterString to produce the &-joined key=value payload, and updateWithParameters
 * to read such a payload back. asGETString wraps the payload into a local HTTP write URL, passing
 * it through CandySecurityUtility.xorEncrypt with the appliance's key when the application-wide
 * encryption flag is on. asPostRemoteString gives the server endpoint for remote commands.
 */
package it.pelralix.core.models.commands;

import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.HashMap;

import org.json.JSONObject;

public class CandyCommand {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();

    public int delay;
    public int selectorPosition;

    public boolean start;
    public boolean stop;
    public boolean reset;
    public boolean statistics;

    String interfaceType;

    public CandyAppliance appliance;
    public CandyProgram program;
    public int position;
    String programUid;

    public interface OnCompleteListener {
        void onComplete(boolean success, JSONObject result);
    }
    public interface OnFailureListener {
        void onError(boolean success, Throwable exc);
    }

    public OnCompleteListener completeListener;
    public OnFailureListener failureListener;

    public CandyCommand() {

    }

    /**
     * Copies uid, position, selector position, interface type and appliance from the program; a
     * null program leaves all of them at their defaults.
     */
    public CandyCommand(CandyProgram program) {
        if (program != null) {
            this.program = program;
            this.programUid = program.uid;
            this.position = program.position;
            this.selectorPosition = program.selectorPosition;
            this.interfaceType = program.interfaceType;
            this.appliance = program.appliance;
        }
    }

    public CandyCommand(CandyAppliance appliance) {
        this.appliance = appliance;
    }

    /**
     * Matches productType against each known value in turn and builds that subclass with its
     * no-argument constructor, so program-derived fields stay unset. A washer whose isDual() is
     * true gets the dual variant, and a tumble dryer is matched only when its connectivity is
     * "dual", compared ignoring case.
     */
    public static CandyCommand instanceWithAppliance(CandyAppliance appliance) {


        CandyCommand command = null;

        if (appliance.productType.equals("oven")) {
            command = new CandyOvenCommand();
        }
        if (appliance.productType.equals("washer")) {
            if (appliance.isDual()) {
                command = new CandyWasherDTCommand();
            } else {
                command = new CandyWasherCommand();
            }
        }
        if (appliance.productType.equals("dishwasher")) {
            command = new CandyDishWasherCommand();
        }
        if (appliance.productType.equals("fridge")) {
            command = new CandyFridgeCommand();
        }
        if (appliance.productType.equals("hob")) {

        }
        if (appliance.productType.equals("hood")) {
            command = new CandyHoodCommand();
        }
        if (appliance.productType.equals("vacuum_cleaner")) {
            command = new CandyVacuumCleanerCommand();
        }

        if (appliance.productType.equals("tumble_dryer") && appliance.connectivity.equalsIgnoreCase("dual")) {
            command = new CandyTumbleDryerCommand();
        }

        command.appliance = appliance;
        return command;
    }

    /**
     * Builds both the plain and the encrypted URL and logs them together, returning the encrypted
     * one only when CandyApplication.USE_ENCRYPTION is set. The appliance must be non-null because
     * its encryption key is read in either case. A payload of "Reset=1" gives base +
     * "http-write.json?encrypted=0&Reset=1" in plain form.
     */
    public String asGETString() {

        String cmdParams = getParameterString();
        String url = this.getLocalBaseUrl() + this.getBaseWriteUrl() + "?encrypted=0&" + cmdParams;
        String encCmdParams = CandySecurityUtility.xorEncrypt(cmdParams, this.appliance.getEncryptionKey());
        String encUrl = this.getLocalBaseUrl() + this.getBaseWriteUrl() + "?encrypted=1&data=" + encCmdParams;

        Log.d(TAG, "NonEncrypted url: " + url + "\nEncrypted url: " + encUrl);

        if (CandyApplication.USE_ENCRYPTION) {
            return encUrl;
        }

        return url;
    }

    public String asUnencriptedParams() {
        return getParameterString();
    }

    private String getLocalBaseUrl() {
        String ipAdress = "";
        if (this.appliance != null && this.appliance.getIpAddress() != null){
            ipAdress = this.appliance.getIpAddress();
        }

        final String url = CandyStringUtility.iosString("http://%@/", ipAdress);
        return url;
    }

    protected String getBaseWriteUrl() {
        return "http-write.json";
    }

    public String asPostRemoteString() {
        String url = Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_API_VERSION + "/commands.json";
        return url;
    }


    public String getParameterString() {
        return "";
    }

    public String statisticsResponseKey() {
        return "statusCounters";
    }

    /**
     * Splits on & and then on =, taking the first two parts of each piece as key and value; a
     * repeated key keeps its last value. The map goes to updateWithParameters, which does nothing
     * here unless a subclass overrides it.
     */
    public void updateWithParametersString(String str) {

        String[] elements = str.split("&");
        HashMap<String, String> params = new HashMap<>();
        String[] elements1;

        for (int i = 0; i < elements.length; i++) {
            elements1 = elements[i].split("=");
            params.put(elements1[0], elements1[1]);
        }

        updateWithParameters(params);
    }

    public String getParametersSerialized(){
        return "";
    }

    public void updateWithParameters(HashMap<String, String> hmParams) {

    }
}
