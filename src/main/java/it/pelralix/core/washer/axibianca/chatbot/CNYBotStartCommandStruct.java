/*
 * Mutable holder for the parameters of a chatbot start command, tied to one session; the
 * constructor presets an empty cycle and zero delay.
 */
package it.pelralix.core.washer.axibianca.chatbot;

import it.pelralix.core.washer.axibianca.model.Program;

import java.util.Date;

public class CNYBotStartCommandStruct {

    public Boolean startNow;
    public Date  startTime;
    public String cycle;
    public int delay;
    public Integer temperature;
    public Integer spin;
    public Integer soil;
    public Boolean zoom;
    public Boolean setReminder;
    public AIDryerType dryerType;
    public Program mTempProgram;
    /**
     * Package-private, so it can only be read from this package.
     */
    String sessionId;

    public CNYBotStartCommandStruct(String ssId){
        cycle = "";
        delay = 0;
        sessionId = ssId;
    }

}
