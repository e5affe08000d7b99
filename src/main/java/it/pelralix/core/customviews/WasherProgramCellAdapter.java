/*
 * Fills each row of a washer program list with an icon, a localized name and description, and a
 * favourite toggle that follows the program's isFaved flag. getView inflates a row only when none
 * is recycled, caches its child views in a ViewHolder kept as the row's tag, and rebinds that
 * holder on every call. Taps on the favourite button go to delegate with the row position, and the
 * adapter's owner reacts to them. setEdit stores a flag and asks the list to redraw.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;

public class WasherProgramCellAdapter extends BaseAdapter {
	
	private final Context mContext;
	/**
	 * Kept as given, not copied, so the caller's later changes show once the list is refreshed; a
	 * null list gives zero rows in getCount.
	 */
	private ArrayList<CandyProgram> mModel;
	/**
	 * Gets onMakeFav(position) from the favourite button; while it is null, taps do nothing.
	 */
	public CandyFavCellInterface delegate;

	private boolean editMode = false;
	
	public WasherProgramCellAdapter(Context context,
			ArrayList<CandyProgram> arrayListJobs) {
		mContext = context;
		this.mModel = arrayListJobs;
		
	}

	@Override
	public int getCount() {
		if (mModel != null) {
			return mModel.size();
		} else {
			return 0;
		}
	}

	@Override
	public CandyProgram getItem(int position) {
		return mModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it does not follow a program if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Fonts are set only here, when a row is created; recycled rows keep the fonts they
		// already have.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cell_washer_program, parent, false);
			holder = new ViewHolder();
			holder.imgProgramIcon = (ImageView) convertView.findViewById(R.id.cell_program_washer_image_programicon);
			holder.lblProgramName = (TextView) convertView.findViewById(R.id.cell_program_washer_label_programname);
			CandyUIUtility.setFontBold(holder.lblProgramName, mContext);
			holder.lblDescription = (TextView) convertView.findViewById(R.id.cell_program_washer_lbl_description);
			CandyUIUtility.setFont(holder.lblDescription, mContext);
			
			holder.selectContianer = convertView.findViewById(R.id.cell_program_washer_select_container);
			holder.imagebuttonSelect = (ImageButton) convertView.findViewById(R.id.cell_program_washer_select_imagebutton);
			holder.textSelect = (TextView) convertView.findViewById(R.id.cell_program_washer_select_text);
			CandyUIUtility.setFont(holder.textSelect, mContext);
			holder.makeFavContainer = convertView.findViewById(R.id.cell_program_washer_makefav_container);
			holder.imagebuttonFav = (ImageButton) convertView.findViewById(R.id.cell_program_washer_makefav_imagebutton);
			holder.starIcon = (ImageView) convertView.findViewById(R.id.cell_program_washer_makefav_icon);
			holder.imageButtonDelete = (ImageButton) convertView.findViewById(R.id.cell_program_washer_delete_imagebutton);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows are recycled, so each bound value is set again here instead of relying on whatever
		// another position left behind.
		convertView.setVisibility(View.VISIBLE);
		// Every item must be the washer program subtype, or this cast throws ClassCastException.
		CandyWasherProgram model = (CandyWasherProgram) getItem(position);
		String programName = model.name;
		// The description key is built from the raw name before the next line replaces programName
		// with its localized text; in the other order the lookup would use translated text.
		String description = CandyWasher.getDescriptioKey(programName);
		programName = CandyStringUtility.localizedPrograName(programName, mContext);
		description = CandyStringUtility.localizedPrograName(description, mContext);
		String picName = model.getIconName("b");
		CNYLog.d("[utility]", ">"+picName+"<", mContext);
		holder.imgProgramIcon.setImageDrawable(CandyUIUtility.getDrawableWithString(picName, mContext, ""));
		holder.lblProgramName.setText(programName);
		holder.lblDescription.setText(description);
		holder.makeFavContainer.setVisibility(View.VISIBLE);
			// The listener is replaced on each bind so the captured position matches the row's
			// current item, not the one it showed before recycling.
			holder.imagebuttonFav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (delegate != null) {
						delegate.onMakeFav(position);
					}
				}
			});
			// Both branches set both images, so a recycled row never keeps the favourite state of
			// another program.
			if (model.isFaved) {
				holder.imagebuttonFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.detail_button_standard_on));
				holder.starIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_b));
			} else {
				holder.imagebuttonFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.detail_button_standard_off));
				holder.starIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_w));
			}
		return convertView;
	}
	class ViewHolder {
		public ImageView imgProgramIcon;
		public TextView lblProgramName;
		public TextView lblDescription;
		public TextView textSelect;
		public View makeFavContainer;
		public ImageButton imagebuttonSelect;
		public View selectContianer;
		public ImageButton imagebuttonFav;
		public ImageView starIcon;
		public ImageButton imageButtonDelete;
	}

	public boolean isEdit() {
		return editMode;
	}

	public void setEdit(boolean editMode) {
		this.editMode = editMode;
		// Makes the list call getView again for the visible rows.
		this.notifyDataSetChanged();
	}


	
}
