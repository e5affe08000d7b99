/*
 * Callbacks that the host of MessagesFragment implements. Most of them pass the fragment or the
 * message involved, so the host knows which fragment to close and which message to act on.
 */
package it.pelralix.core.interfaces;

import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.models.appliances.CandyMessage;

/**
 * Host of MessagesFragment.
 */
public interface FragmentMessageInterface {
    void closeMessage(MessagesFragment messagesFragment, CandyMessage message);

    void closeMessageAndTumble(MessagesFragment messagesFragment);

    void tumble();

    void closeMessageAcceptAction(CandyMessage message, boolean processMessage, MessagesFragment messagesFragment);

    void heatClosed(boolean start, MessagesFragment messagesFragment);

    void willdry(boolean shouldClose, CandyMessage message);
}
