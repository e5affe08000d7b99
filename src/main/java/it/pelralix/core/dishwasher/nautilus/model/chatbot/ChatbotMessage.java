/*
 * Holds one serializable chat line, made of its text and whether the user wrote it. Both can be
 * changed after construction, so a message can be updated in place.
 */
package it.pelralix.core.dishwasher.nautilus.model.chatbot;

import java.io.Serializable;

public class ChatbotMessage implements Serializable {

    private String mContent;
    private boolean mFromUser;

    public ChatbotMessage(String content, boolean fromUser) {
        mContent = content;
        mFromUser = fromUser;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public boolean isFromUser() {
        return mFromUser;
    }

    public void setFromUser(boolean fromUser) {
        mFromUser = fromUser;
    }

}
