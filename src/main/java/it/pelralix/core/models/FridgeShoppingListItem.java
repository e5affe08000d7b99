/*
 * A shopping-list row holding an id, a name stored in the "item" column and an integer done flag.
 * It is built from a cursor or left empty, and it produces placeholder maps for inserting and
 * removing the row.
 */
package it.pelralix.core.models;

import android.database.Cursor;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @brief Represents an item of the shopping list [ id, name = item, done ]
 * 
 */
public class FridgeShoppingListItem implements Serializable {

	private int id;
	public String name;
	public Integer done;

	/**
	 * Columns are found by name, so their order in the query does not matter. A null cursor leaves
	 * every field at its default, and done stays null.
	 */
	public FridgeShoppingListItem(Cursor mCursor) {
		if(mCursor!=null){
			Integer tmpId= mCursor.getInt(mCursor.getColumnIndex("id"));
			String tmpName= mCursor.getString(mCursor.getColumnIndex("item"));
			Integer tmpCheck= mCursor.getInt(mCursor.getColumnIndex("done"));
			this.id = tmpId;
			this.name = tmpName;
			this.done = tmpCheck;
		}
	}

	public FridgeShoppingListItem() {
		super();
	}

	public String getName() {
		return name;
	}
	
	public int getId() {
		return id;
	}

	/**
	 * done must be non-null. 0 gives false, and any positive value gives true.
	 */
	public Boolean getCheck() {
		return ( (this.done>0)?true:false );
	}


	

	public HashMap<String, String> getInsertionMap() {

		HashMap<String, String> insertionMap = new HashMap<String, String>(5);

		insertionMap.put(":id:", String.valueOf(id));
		insertionMap.put(":item:", this.name);
		// A null done is written as the string "null".
		insertionMap.put(":done:", this.done + "");

		return insertionMap;

	}

	public HashMap<String, String> getRemoveMap() {

		HashMap<String, String> removeMap = new HashMap<String, String>(5);

		removeMap.put(":id:", String.valueOf(id));
		
		return removeMap;
	}


}
