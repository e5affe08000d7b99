/*
 * Splits raw strings into lists of trimmed items: by commas in ingredientStringToLst and by line
 * markers in infoStringToLst. A null string gives an empty list.
 */
package it.pelralix.core.microwave.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DevelopUtils {

	public static List<String> ingredientStringToLst(String strlst) {
		
		List<String> list = new ArrayList<String>();
		
		if( strlst!=null ) {
			StringTokenizer st = new StringTokenizer(strlst, ",");
	        while (st.hasMoreTokens()) {
	        	String ingredient = st.nextToken();
	        	list.add( ingredient.trim() );
	        }
		}
		
		return list;
	}
	
	
	public static List<String> infoStringToLst(String strlst) {
		
		List<String> list = new ArrayList<String>();
		
		try{
			// Each literal backslash-n pair becomes "{}", which is also two characters, so the
			// index i stays valid. A null string throws here, and the catch swallows it.
			for(int i=0; i<strlst.length() - 1; i++)
				 if( strlst.charAt(i) == '\\' && strlst.charAt(i+1) == 'n' )
					 strlst = strlst.substring(0, i) + "{}" +  strlst.substring(i+2);
		} catch(Exception e){}
		
		if( strlst!=null) {
			// Each brace is its own delimiter and a run of them counts as one, so "a{}b" gives a
			// and b.
			StringTokenizer st = new StringTokenizer(strlst, "{}");
			
	        while (st.hasMoreTokens()) {
	        	String item = st.nextToken();
        		item = item.replaceAll("\u25cb", ""); // Replace white round;
	        	if( !TextUtils.isEmpty( item) )
	        		list.add( item.trim() );
	        }
		}
		
		return list;
	}
}
