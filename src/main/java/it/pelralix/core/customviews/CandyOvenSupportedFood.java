/*
 * Shows one selectable food as a cell inflated from oven_supported_food_cell, with an icon button
 * and a title button that both report a click to the owning OVEN_01_ALaCarteOven. init must run
 * first: it fills the cell from a string map and stores the delegate and food id that onClick and
 * setFoodSelected use. Cells start half transparent, and setFoodSelected makes only the matching
 * one opaque.
 */
package it.pelralix.core.customviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.oven.OVEN_01_ALaCarteOven;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.HashMap;

public class CandyOvenSupportedFood extends LinearLayout implements View.OnClickListener{
 
	

	String foodId, foodIcon;
	private OVEN_01_ALaCarteOven delegate;
	private HashMap<String, String> model;
	private Button lblTitle;
	protected Context ctx;
	protected ImageButton icon;

	public CandyOvenSupportedFood(Context c) {
		super(c);
		// An Activity is swapped for its application context, which is then used for inflating and
		// for resource lookups.
		if ( c instanceof Activity )
			ctx = c.getApplicationContext();
		else
			ctx = c;
		
		LayoutInflater l = (LayoutInflater) ctx.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		l.inflate(R.layout.oven_supported_food_cell, this);
		icon = (ImageButton)findViewById(R.id.selection_icon);
		icon.setOnClickListener(this);
		
		lblTitle = (Button)findViewById(R.id.selection_text);
		lblTitle.setOnClickListener(this);
	}

	public void init(OVEN_01_ALaCarteOven del, HashMap<String, String> dict){
		this.delegate = del;
		this.model = dict;
		// Reads the keys id, string and img; the title text goes through
		// CandyStringUtility.localizedPrograName first.
		this.foodId = model.get("id");
		String programName = model.get("string");
		programName = CandyStringUtility.localizedPrograName(programName, ctx);
		lblTitle.setText(programName);
		// 0.49803922 is 127/255, the same half opacity the icon gets below.
		lblTitle.setAlpha(0.49803922F);
		CandyUIUtility.setFont(lblTitle, ctx);

		foodIcon = model.get("img");
		// An id of first_course always gets the oven_icon_appetizer icon, whatever img holds; the
		// chosen name is looked up with the _w suffix and is also what a click reports.
		if (foodId != null && foodId.equalsIgnoreCase("first_course")) {
			foodIcon = "oven_icon_appetizer";
		}
		icon.setImageDrawable(CandyUIUtility.getDrawableWithString(foodIcon, ctx, "_w"));
		CandyUIUtility.setAlpha(icon, 127);
		
	}

	@Override
	public void onClick(View v) {
		if (v == icon || v == lblTitle) {
			if (delegate != null)
				delegate.onClickedFood(foodId, foodIcon);

		}
	}



	public void setFoodSelected(String _idAlb) {
		
		// _idAlb must not be null; a cell whose foodId is null never matches.
		boolean current = _idAlb.equals(this.foodId); 
		
		CandyUIUtility.setAlpha(icon, current ? 255 : 127 );
		lblTitle.setAlpha(current ? (float)1 : 0.49803922F);
		
	}

	/**
	 * After this, clicks are ignored because onClick checks for a null delegate.
	 */
	public void terminate() {
		delegate = null;
	}
	 
	

}
