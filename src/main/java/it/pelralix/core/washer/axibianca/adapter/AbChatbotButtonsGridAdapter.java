/*
 * Feeds a grid of chatbot buttons, each made of an icon and a label taken from a pair. A row view
 * handed back as convertView is reused, so each call only resets its image and text.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;

import java.util.List;

public class AbChatbotButtonsGridAdapter extends BaseAdapter {

    private Context                   mContext;
    /**
     * In each pair, first is a drawable resource id for the icon and second is the label text.
     */
    private List<Pair<Integer,String>> mGridItems;

    public AbChatbotButtonsGridAdapter(Context context, List<Pair<Integer, String>> gridItems) {

        mContext  = context;
        mGridItems = gridItems;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so getView is not asked for rows when there are no items.
        return mGridItems != null ? mGridItems.size() : 0;
    }

    @Override
    public Pair<Integer,String> getItem(int position) {

        return mGridItems != null ? mGridItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        // Every row reports -1, so the adapter offers no per-item ids.
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;

        if (convertView == null) {

            LayoutInflater gridInflater = LayoutInflater.from(mContext);
            view  = gridInflater.inflate(R.layout.chatbot_grid_item, null);
        }
        else {
            view = convertView;
        }

        ImageView gridItemImageView               = (ImageView) view.findViewById(R.id.chatbot_grid_item_imageView);
        TextView  gridItemTextView                = (TextView)  view.findViewById(R.id.chatbot_grid_item_textView);

        gridItemImageView.setImageResource(mGridItems.get(position).first);
        gridItemTextView.setText(mGridItems.get(position).second);

        return view;
    }

}
