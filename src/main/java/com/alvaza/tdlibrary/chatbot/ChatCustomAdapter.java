/*
 * Renders each ChatMessage in the adapter's list as one msglist row. Messages whose sender is
 * "user" go on the right, with the user's name and avatar. Every other message goes on the left,
 * with the assistant's name and avatar. getView reuses a recycled row when the ListView offers one
 * and inflates a new row only otherwise. It then looks up the six row views and sets text and
 * visibility for the chosen side.
 */
package com.alvaza.tdlibrary.chatbot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.List;

public class ChatCustomAdapter extends ArrayAdapter<ChatMessage> {

    public class Holder {
        TextView rightText;
        TextView leftText;
        TextView NameBot;
        TextView NameUser;
        ImageView imageUser;
        ImageView imageBot;
    }

    /**
     * Kept from the constructor so a row can be inflated through the layout inflater service.
     */
    private Context mContext;
    private Holder holder;
    private LayoutInflater mLayoutInflater;

    public ChatCustomAdapter(Context context, int textViewResourceId, List<ChatMessage> chats) {
        super(context, textViewResourceId, chats);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A null convertView means the ListView has no recycled row to offer, so a new msglist row
        // is inflated without attaching it to parent, leaving placement to the ListView.
        if (row == null) {
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = mLayoutInflater.inflate(R.layout.msglist, parent, false);
        }

        ChatMessage chat = getItem(position);
        holder = new Holder();
        holder.leftText = row.findViewById(R.id.leftText);
        holder.rightText = row.findViewById(R.id.rightText);
        holder.NameBot = row.findViewById(R.id.NameBot);
        holder.NameUser = row.findViewById(R.id.NameUser);
        holder.imageUser = row.findViewById(R.id.avatar_user);
        holder.imageBot = row.findViewById(R.id.avatar_bot);

        holder.NameBot.setText(StringUtils.getResourceStringByName("HOME_PERSONAL_ASSISTANT"));
        // The match is exact and case-sensitive: "user" goes right, while "User", "bot" or an
        // empty sender go left, and a null sender throws NullPointerException here. Each branch
        // sets all six visibilities, so a recycled row that last showed the other side is fully
        // reset.
        if (chat.getMsgUser().equals("user")) {
            holder.rightText.setText(chat.getMsgText());
            holder.NameUser.setVisibility(View.VISIBLE);
            holder.rightText.setVisibility(View.VISIBLE);
            holder.leftText.setVisibility(View.GONE);
            holder.NameBot.setVisibility(View.GONE);
            holder.imageBot.setVisibility(View.GONE);
            holder.imageUser.setVisibility(View.VISIBLE);
        } else {
            holder.leftText.setText(chat.getMsgText());
            holder.NameUser.setVisibility(View.GONE);
            holder.rightText.setVisibility(View.GONE);
            holder.leftText.setVisibility(View.VISIBLE);
            holder.NameBot.setVisibility(View.VISIBLE);
            holder.imageBot.setVisibility(View.VISIBLE);
            holder.imageUser.setVisibility(View.GONE);
        }
        return row;
    }
}
