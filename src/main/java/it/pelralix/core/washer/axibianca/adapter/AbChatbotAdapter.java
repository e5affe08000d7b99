/*
 * Renders a chatbot conversation in a ListView and picks one of two row layouts by message type.
 * Error messages get an error card whose button opens the troubleshooting screen with the
 * message's warning attached. All other messages get a chat bubble arranged for either the user or
 * the bot. Every call inflates a new row, so convertView is never reused.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.chatbot.ChatbotErrorMessage;
import it.pelralix.core.washer.axibianca.model.chatbot.ChatbotMessage;
import it.pelralix.core.washer.axibianca.ui.activities.AbTroubleShootingActivity;

public class AbChatbotAdapter extends ArrayAdapter<ChatbotMessage> {

    private Context mContext;

    public AbChatbotAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);

        final ChatbotMessage item = getItem(position);
        View view = null;
        // Error messages are checked first and return early, so they never reach the bubble
        // layout.
        if (item instanceof ChatbotErrorMessage) {

            view = mInflater.inflate(R.layout.bianca_chatbot_error_message, null);

            Button troubleshootingButton = (Button) view.findViewById(R.id.troubleshooting_button);
            troubleshootingButton.setOnClickListener(argView -> {

                ChatbotErrorMessage chatbotErrorMessage = (ChatbotErrorMessage) item;
                // The warning travels under the key CandyWarningExtra, and the receiving screen
                // has to use the same key to read it back.
                Intent mIntent = new Intent(mContext, AbTroubleShootingActivity.class);
                mIntent.putExtra("CandyWarningExtra", chatbotErrorMessage.getWarning());
                mContext.startActivity(mIntent);
            });
            TextView errorTitle = (TextView) view.findViewById(R.id.error_title);
            TextView errorContent = (TextView) view.findViewById(R.id.error_content);
            // The content view shows the full claim text of the warning's error code entry.
            errorContent.setText((((ChatbotErrorMessage) item).getWarning().errorCodeEntry).fullClaim);
            return view;
        }
        view = mInflater.inflate(R.layout.bianca_chatbot_message, null);

        View botIcon = (View) view.findViewById(R.id.washer_icon);
        View userIcon = (View) view.findViewById(R.id.user_icon);

        TextView content = (TextView) view.findViewById(R.id.content);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.container);
        View space = (View) view.findViewById(R.id.space);

        // The spacer appears only for user messages. Together with right gravity and the user
        // icon, it places user messages on the opposite side from bot messages.
        space.setVisibility(item.isFromUser() ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams params = container.getLayoutParams();
        container.setLayoutParams(params);

        content.setText(item.getContent());
        // Links are added after setText because addLinks works on the text already in the view,
        // and only web URLs become clickable.
        LinkifyCompat.addLinks(content, Linkify.WEB_URLS);
        if (item.isFromUser())
            content.setGravity(Gravity.RIGHT);
        else
            content.setGravity(Gravity.LEFT);
        userIcon.setVisibility(item.isFromUser() ? View.VISIBLE : View.GONE);
        botIcon.setVisibility(item.isFromUser() ? View.GONE : View.VISIBLE);
        return view;
    }
}
