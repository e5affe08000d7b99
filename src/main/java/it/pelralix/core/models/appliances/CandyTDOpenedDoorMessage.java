package it.pelralix.core.models.appliances;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

/**
 * Class representing a Candy tumble dryer opened door message.
 *
 */
public class CandyTDOpenedDoorMessage extends CandyMessage{
	public int level;
	
	/**
	 * Returns the View associated with this entry.
	 * @param inflater the inflater with which the view will be created.
	 */
	public View getView(ViewGroup footerContainer, Context c, LayoutInflater inflater) {
		// Inflated against footerContainer for its layout params but not attached to it, so the
		// caller must add the returned view itself.
		View ret = inflater.inflate(R.layout.cell_message_td_opendoor, footerContainer, false);

		ViewHolderTDOpenDoor viewHolder = new ViewHolderTDOpenDoor();

		viewHolder.imgBtnClose = (ImageButton) ret.findViewById(R.id.cell_message_imagebutton_close);
		viewHolder.lblErrorMessage = (TextView) ret.findViewById(R.id.cell_message_lbl_message_message);
		CandyUIUtility.setFont(viewHolder.lblErrorMessage, c);
		viewHolder.txtMessage = (TextView) ret.findViewById(R.id.cell_message_washer_text);
		CandyUIUtility.setFont(viewHolder.txtMessage, c);

		// The holder is stored as the tag so callers can reach the labels and the close button
		// later through getTag.
		ret.setTag(viewHolder);
		return ret;
	}

	/**
	 * Holds view references only; no listener is set on imgBtnClose here.
	 */
	public class ViewHolderTDOpenDoor
	{
		public TextView lblErrorMessage;
		public TextView txtMessage;
		public ImageButton imgBtnClose;
	}
}
