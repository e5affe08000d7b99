/*
 * Holds options a chatbot session gathers over several turns before a start command is built; the
 * manager keeps one per session id and fills program, delay and reminder.
 */
package it.pelralix.core.dishwasher.nautilus.chatbot;

import it.pelralix.core.dishwasher.nautilus.model.Program;

import java.util.Date;

public class CNYBotStartCommandStruct {
    public Integer temperature;

    public Integer soil;

    public Boolean zoom;

    public Integer spin;

    public AIDryerType dryerType;

    public Boolean setReminder;

    public int delay = 0;

    public Date startTime;

    public Boolean startNow;


    public Program mTempProgram;

    public String cycle = "";
    String sessionId;


    public CNYBotStartCommandStruct(String sessionId) {
        this.sessionId = sessionId;
    }

}
