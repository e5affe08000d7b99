/*
 * Renders chatbot conversation entries in a list and chooses one of two layouts for each entry. An
 * error entry that carries an error code gets a card showing the code's full text, with a button
 * that passes the entry's warning to troubleshooting. Every other entry becomes a chat bubble
 * whose alignment and icons depend on whether the user or the bot wrote it.
 */
package it.pelralix.core.shared.bot;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.pelralix.core.R;
import it.pelralix.core.shared.bot.model.ChatbotErrorMessage;
import it.pelralix.core.shared.bot.model.ChatbotMessage;

public class ChatbotAdapter extends ArrayAdapter<ChatbotMessage> {
    private Context mContext;

    /**
     * The resource id only reaches ArrayAdapter. Because getView is overridden and inflates its
     * own layouts, the id does not affect rendering.
     */
    public ChatbotAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        this.mContext = context;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(mContext);

        ChatbotMessage chatbotMessage = this.getItem(position);
        // Error messages with a known error code get the troubleshooting layout.
        if (chatbotMessage instanceof ChatbotErrorMessage) {
            ChatbotErrorMessage msg = ((ChatbotErrorMessage) chatbotMessage);
            // An error entry whose warning has no errorCodeEntry falls through to the ordinary
            // bubble layout below.
            if (msg.getWarning().errorCodeEntry != null) {
                convertView = inflater.inflate(R.layout.bianca_chatbot_error_message, null);
                Button btn = convertView.findViewById(R.id.troubleshooting_button);
                // The click hands the adapter's context and this entry's warning to
                // ChatBotFragment.Companion.openTroubleShooting.
                btn.setOnClickListener(v -> ChatBotFragment.Companion.openTroubleShooting(mContext, ((ChatbotErrorMessage) chatbotMessage).getWarning()));
                TextView title = convertView.findViewById(R.id.error_title);
                TextView content = convertView.findViewById(R.id.error_content);
                content.setText(msg.getWarning().errorCodeEntry.fullClaim);
                ImageView washerIcon = convertView.findViewById(R.id.washer_icon);
                washerIcon.setImageResource(chatbotMessage.getBotImage());
                return convertView;
            }
        }
        convertView = inflater.inflate(R.layout.bianca_chatbot_message, null);
        ImageView washerIcon = convertView.findViewById(R.id.washer_icon);
        View userIcon = convertView.findViewById(R.id.user_icon);

        TextView content = convertView.findViewById(R.id.content);
        ViewGroup container = convertView.findViewById(R.id.container);
        View space = convertView.findViewById(R.id.space);
        // User messages show the spacer, right-align the text and show the user icon. Bot messages
        // hide the spacer and the user icon, left-align the text and show the bot image. For
        // example, isFromUser() true gives space VISIBLE, gravity RIGHT, userIcon VISIBLE and
        // washerIcon GONE.
        space.setVisibility(chatbotMessage.isFromUser() ? View.VISIBLE : View.GONE);
        container.setLayoutParams(container.getLayoutParams());

        content.setText(chatbotMessage.getContent());
        content.setGravity(chatbotMessage.isFromUser() ? Gravity.RIGHT : Gravity.LEFT);

        userIcon.setVisibility(chatbotMessage.isFromUser() ? View.VISIBLE : View.GONE);
        washerIcon.setVisibility(chatbotMessage.isFromUser() ? View.GONE : View.VISIBLE);
        // The bot image is set even for user messages, where the icon is hidden.
        washerIcon.setImageResource(chatbotMessage.getBotImage());
        return convertView;
    }
}
