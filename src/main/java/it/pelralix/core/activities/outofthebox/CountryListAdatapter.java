/*
 * Feeds a list view with rows of string arrays, showing column 1 of each row in a reusable
 * one-text cell. The rows passed to the constructor are kept as a fixed source list. searchTerm
 * swaps the shown list between that source and a filtered copy built from it. Searching never
 * changes the source, so clearing the term restores every row.
 */
package it.pelralix.core.activities.outofthebox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.pelralix.core.R;

import java.util.ArrayList;

public class CountryListAdatapter extends BaseAdapter
{


    private final Context mContext;

    private ArrayList<String[]> mModel;
    /**
     * Same list reference the constructor received; filtering reads it but only ever builds new
     * lists, so it stays complete.
     */
    private final ArrayList<String[]> backupModel;

    /**
     * Holds the previous term so that repeated calls with identical text can be skipped.
     */
    private String lastSearchTerm;

    public CountryListAdatapter( Context context, ArrayList<String[]> _mModel )
    {
        this.mContext = context;
        this.mModel = _mModel;

        this.backupModel = _mModel;


    }

    @Override
    public int getCount()
    {
        // A null model counts as an empty list rather than failing.
        if(mModel != null)
        {
            return mModel.size();
        }
        else
        {
            return 0;

        }

    }

    @Override
    public String[] getItem( int position )
    {

        return mModel.get(position);
    }

    @Override
    public long getItemId( int position )
    {

        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {

        // Inflates and tags a holder only for new cells; recycled cells reuse the holder stored in
        // their tag, avoiding repeated findViewById calls.
        if( convertView == null )
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_simplelistitem, parent, false);

            SimpleListItemHolder holder = new SimpleListItemHolder();
            holder.text = (TextView) convertView.findViewById(R.id.cell_simplelistitem_text);

            convertView.setTag(holder);

        }

        SimpleListItemHolder holder = (SimpleListItemHolder) convertView.getTag();

        String text = getItem(position)[1];


        holder.text.setText(text);


        return convertView;

    }

    /**
     * Returns true only when the shown list was replaced; the adapter does not notify its
     * observers itself, so the caller must refresh the view after a true result. A blank or
     * whitespace-only term restores the full source list.
     */
    public boolean searchTerm(String __searchTerm)
    {
        if(__searchTerm.equals(lastSearchTerm))
        {
            return false;
        }

        lastSearchTerm = __searchTerm;

        if(__searchTerm != null && __searchTerm.trim().length() > 0)
        {
            mModel = getFilteredModel(__searchTerm);
        }
        else
        {
            mModel = backupModel;
        }
        return true;
    }

    /**
     * Case-insensitive substring match on column 1, keeping source order; for example "ita" keeps
     * a row whose name is "Italy". Rows with a null name are dropped.
     */
    private ArrayList<String[]> getFilteredModel(String searchTerm)
    {

        ArrayList<String[]> responses = new ArrayList<>();

        for(String[] singleData : backupModel)
        {

            String text = singleData[1];

            if(text != null && text.toLowerCase().contains(searchTerm.toLowerCase()))
            {
                responses.add(singleData);

            }

        }


        return responses;

    }



    class SimpleListItemHolder
    {

        public TextView text;

    }

}
