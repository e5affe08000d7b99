/*
 * Binds a list of favourites to reusable washer-program rows for an AdapterView. Each row shows
 * the favourite program's localized name, a localized description reached through a description
 * key, and an icon when the program is a washer program. Each row is inflated once, and its child
 * views are cached in a ViewHolder stored as the view tag, so recycled rows skip the lookups. Edit
 * mode, switched with setEdit, decides whether the delete button shows. Button taps are passed
 * with the row position to the delegate when one is set.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;

public class CandyFavCellAdapter extends BaseAdapter
{
    private final Context mContext;
    /**
     * Held by reference rather than copied, so later changes to the caller's list appear after the
     * next notifyDataSetChanged; null means zero rows.
     */
    private ArrayList<CandyFavourite> mModel;
	private boolean editMode=false;
    public boolean isFav;
    /**
     * Receives select, make-favourite and delete taps; when it is null the taps are ignored.
     */
    public CandyFavCellInterface delegate;

	public CandyFavCellAdapter(Context context, ArrayList<CandyFavourite> model) 
    {
        mContext = context;
        mModel = model;
    }

    @Override public int getCount() 
    {
    	if (mModel!=null)
        return mModel.size();
    	else 
    		return 0;
    }

    @Override public CandyFavourite getItem(int position) 
    {
        // Expects a non-null model and a position from 0 to getCount()-1, otherwise the list
        // access throws.
        return mModel.get(position);
    }

    @Override public long getItemId(int position) 
    {
        // The position is used as the id, so an id belongs to a slot and not to a particular
        // favourite once items move.
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) 
    {

		final ViewHolder viewHolder;
        // Only a freshly inflated row looks up its children and sets fonts; a recycled row reuses
        // the holder saved in its tag.
        if (convertView == null)
		{
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_washer_program, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.imgProgramIcon= (ImageView) convertView.findViewById(R.id.cell_program_washer_image_programicon);
			viewHolder.lblProgramName= (TextView) convertView.findViewById(R.id.cell_program_washer_label_programname);
			
			CandyUIUtility.setFontBold(viewHolder.lblProgramName, mContext);

			viewHolder.lblDescription= (TextView) convertView.findViewById(R.id.cell_program_washer_lbl_description);
			CandyUIUtility.setFont(viewHolder.lblDescription, mContext);

			viewHolder.selectContianer = convertView.findViewById(R.id.cell_program_washer_select_container);
			viewHolder.imagebuttonSelect = (ImageButton) convertView.findViewById(R.id.cell_program_washer_select_imagebutton);
			viewHolder.textSelect = (TextView) convertView.findViewById(R.id.cell_program_washer_select_text);
			CandyUIUtility.setFont(viewHolder.textSelect, mContext);

			viewHolder.makeFavContainer = convertView.findViewById(R.id.cell_program_washer_makefav_container);
			viewHolder.imagebuttonFav = (ImageButton) convertView.findViewById(R.id.cell_program_washer_makefav_imagebutton);
			viewHolder.imageStar = (ImageView) convertView.findViewById(R.id.cell_program_washer_makefav_icon);

			viewHolder.imageButtonDelete = (ImageButton) convertView.findViewById(R.id.cell_program_washer_delete_imagebutton);

            convertView.setTag(viewHolder);
        }else
		{
        	viewHolder = (ViewHolder) convertView.getTag();
        }

        convertView.setVisibility(View.VISIBLE);
        CandyProgram candyWasherProgram = getItem(position).getProgram(); 
        String key, programNameLogical, programName, programDescription;
        // A favourite without a program gets an empty key, which still goes through the
        // description and localization lookups below.
        if ( candyWasherProgram != null) {
        	key = candyWasherProgram.name;
        } else {
        	key = "";
        }

		// get description Key ( from loaded key get the correspondants description key )
		programNameLogical = CandyWasher.getDescriptioKey(key);

		programName = CandyStringUtility.localizedPrograName(key, mContext);
        // The same localization helper resolves both the program key and its derived description
        // key.
        programDescription = CandyStringUtility.localizedPrograName(programNameLogical, mContext);
        
        viewHolder.lblProgramName.setText(programName);
        viewHolder.lblDescription.setText(programDescription);
        // The icon is set only for washer programs; for other program types the image view keeps
        // whatever drawable it already had.
        if (candyWasherProgram instanceof CandyWasherProgram) {
			CandyWasherProgram washerProgram = (CandyWasherProgram) candyWasherProgram;
			String iconName = washerProgram.getIconName("b");
	        Drawable d = CandyUIUtility.getDrawableWithString(iconName, mContext, "");
	        viewHolder.imgProgramIcon.setImageDrawable(d);
	        CNYLog.d("[utility]" , ">"+iconName, mContext);
		}


		// INVISIBLE keeps the favourite area's space in the layout, while GONE lets the delete
		// button free its space outside edit mode.
		viewHolder.selectContianer.setVisibility(View.VISIBLE);
		viewHolder.makeFavContainer.setVisibility(View.INVISIBLE);
		viewHolder.imageButtonDelete.setVisibility( isEdit()?View.VISIBLE:View.GONE  );

		// Listeners are replaced on every bind, so a recycled row reports its current position and
		// not the one from its earlier use.
		viewHolder.imageButtonDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick( View v ) {
				if (delegate!=null)
					delegate.onDeleteFav(position);
			}
		});
		
        // The favourite button gets a listener even though its container is hidden just above.
        viewHolder.imagebuttonFav.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick( View v ) {
				if (delegate!=null)
					delegate.onMakeFav(position);
			}
		});
		viewHolder.imagebuttonSelect.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick( View v ) {
				if (delegate!=null)
					delegate.onSelectFav(position);

			}
		});

        
        return convertView;
    }

	public boolean isEdit()
	{
		return editMode;
	}

	/**
	 * notifyDataSetChanged makes the visible rows bind again, so the delete buttons appear or
	 * disappear at once.
	 */
	public void setEdit( boolean b )
	{
		editMode = b;
		notifyDataSetChanged();
	}


	/**
	 * Holds one inflated row's child views so findViewById runs only once per row.
	 */
	class ViewHolder {

		public TextView lblTitle;

		public ImageButton imageButtonDelete;

		public ImageView imgProgramIcon;
		public TextView lblProgramName;
		public TextView lblDescription;

		public View selectContianer;
		public ImageButton imagebuttonSelect;
		public TextView textSelect;

		public View makeFavContainer;
		public ImageButton imagebuttonFav;
		public ImageView imageStar;

	}

}
