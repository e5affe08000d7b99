/*
 * One chat line: its text and whether the user sent it, both changeable after construction and
 * carried by Java serialization.
 */
package it.pelralix.core.washer.axibianca.model.chatbot;

import java.io.Serializable;

public class ChatbotMessage implements Serializable {
    private String mContent;
    private boolean mFromUser;

    /**
     * Neither argument is checked, so a null message is stored as is.
     */
    public ChatbotMessage(String message, boolean fromUser) {
        this.mContent = message;
        this.mFromUser = fromUser;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public boolean isFromUser() {
        return mFromUser;
    }

    public void setFromUser(boolean fromUser) {
        this.mFromUser = fromUser;
    }
}
