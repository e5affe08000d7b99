package com.alvaza.tdlibrary.chatbot;

/**
 * One line of the chatbot conversation: the text and who wrote it ("user" or the bot).
 */
public class ChatMessage {
    private final String msgText;
    private final String msgUser;

    public ChatMessage(String msgText, String msgUser) {
        this.msgText = msgText;
        this.msgUser = msgUser;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getMsgUser() {
        return msgUser;
    }
}
