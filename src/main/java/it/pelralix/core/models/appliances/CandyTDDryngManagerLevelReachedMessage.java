/*
 * Shows a tumble-dryer message saying the drying level has been reached. getView inflates the
 * message cell, fetches its close, cancel and tumbling controls into a holder and sets fonts and
 * the body text. It stores the holder as the view's tag so the caller can wire up the buttons.
 * differentLevel compares the level field, so a caller can tell a new level from one already
 * shown.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

/**************************
 ** messaggio tumble dryer livello di asciugatura raggiunto
 **/

public class CandyTDDryngManagerLevelReachedMessage extends CandyMessage
{
    public int level;

    public View getView(ViewGroup parent, Context ctx, LayoutInflater inflater)
    {
        // The view is inflated with attachToRoot set to false, so the caller adds it to the
        // parent.
        View view = inflater.inflate(R.layout.cell_message_td_dryinglevel, parent, false);

        ViewHolderTDDryingLevelReached holderTDDryingLevelReached = new ViewHolderTDDryingLevelReached();
        holderTDDryingLevelReached.imgBtnClose = (ImageButton)view.findViewById(R.id.cell_message_imagebutton_close);
        holderTDDryingLevelReached.lblErrorMessage = (TextView)view.findViewById(R.id.cell_message_lbl_message_message);
        CandyUIUtility.setFont(holderTDDryingLevelReached.lblErrorMessage, ctx);
        holderTDDryingLevelReached.txtMessage = (TextView)view.findViewById(R.id.cell_message_washer_text);
        CandyUIUtility.setFont(holderTDDryingLevelReached.txtMessage, ctx);
        // Only the body label gets text here, from the string resource with an empty argument
        // array. The other labels get only the font.
        holderTDDryingLevelReached.txtMessage.setText(CandyStringUtility.internationalize(ctx, R.string.TD_DRYING_MANAGER_LEVEL_REACHED_BODY, new String[0]));
        holderTDDryingLevelReached.imagebuttonCancel = (ImageButton)view.findViewById(R.id.cell_message_imagebutton_cancel);
        holderTDDryingLevelReached.txtCancel = (TextView)view.findViewById(R.id.cell_message_txt_cancel);
        CandyUIUtility.setFont(holderTDDryingLevelReached.txtCancel, ctx);
        holderTDDryingLevelReached.imagebuttonTumbling = (ImageButton)view.findViewById(R.id.cell_message_imagebutton_tumbling);
        holderTDDryingLevelReached.txtTumbling = (TextView)view.findViewById(R.id.cell_message_txt_tumbling);
        CandyUIUtility.setFont(holderTDDryingLevelReached.txtTumbling, ctx);

        // Storing the holder in the tag lets the caller reach the buttons without repeating the
        // lookups.
        view.setTag(holderTDDryingLevelReached);

        return view;
    }

    /**
     * Compares only the level, so two messages at the same level count as the same.
     */
    public boolean differentLevel(CandyTDDryngManagerLevelReachedMessage message)
    {
        return message.level != level;
    }

    public class ViewHolderTDDryingLevelReached
    {
        public ImageButton imgBtnClose;

        public TextView lblErrorMessage;

        public TextView txtMessage;

        public ImageButton imagebuttonTumbling;
        public TextView txtTumbling;

        public ImageButton imagebuttonCancel;
        public TextView txtCancel;
    }
}
