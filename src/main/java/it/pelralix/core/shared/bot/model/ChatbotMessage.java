package it.pelralix.core.shared.bot.model;

import java.io.Serializable;

/**
 * One line of the shared chat bot conversation: its text, whether the user wrote it, and the
 * image shown beside the bot's lines.
 */
public class ChatbotMessage implements Serializable {

    private String mContent;
    private boolean mFromUser;
    private int mBotImage;

    public ChatbotMessage(String message, boolean fromUser, int botImage) {
        this.mContent = message;
        this.mFromUser = fromUser;
        this.mBotImage = botImage;
    }

    public String getContent() {
        return mContent;
    }

    public boolean isFromUser() {
        return mFromUser;
    }

    public int getBotImage() {
        return mBotImage;
    }
}
