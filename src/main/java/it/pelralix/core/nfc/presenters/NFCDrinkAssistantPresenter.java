package it.pelralix.core.nfc.presenters;

import android.app.Activity;
import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDrinkAssistantManager;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

/**
 * Basic or preset logic for go back and go forward
 *
 */
public class NFCDrinkAssistantPresenter {

	

	
       /**
        * This delegate method are called from activity or fragment
        * for show the step actived and more
        */
       public interface  NFCDrinkAssistantPresenterDelegate {
           
           /**
            * Each method dereferences the presenter's view, so the delegate must stay set until
            * onDestroy.
            */
           public void  						onFinish(int result);
           public void  						onShowDisclaimer();
           
           /**
            * prepareModelForSelect always passes 0 for all three indices. Position 0 of every list
            * is the "Select ..." prompt.
            */
           public void                          onShowSelect(ArrayList<String> modelDrink,ArrayList<String> modelContainer,ArrayList<String> modelTemperature, int indexDrink, int indexContainer, int indexTemperature);
           public void  						onShowResult(int result);
           public void 							onEnableConfirmButton(boolean enabled);

           
       }
  //flag static for spinner
      public static final int DRINK_SPINNER 					= 0;
      public static final int CONTAINER_SPINNER 				= 1;
      public static final int TEMPERATURE_SPINNER 				= 2;
   //flag for disclaimer in preference
      protected final static String SHOW_DRINK_DISCLAIMER = "show.drink.disclaimer";    
     //keys for get strings in string.xml
       public static final String[] keysDrink=
					   { "Select drink",
					            "Wine",
					            "Spirits",
					            "Beer",
					            "Soft drink",
					            "Juice",
					            "Water"};
				
      /**
       * Holds the canonical container keys. A key returned by CandyDrinkAssistantManager is looked
       * up here by case-insensitive match.
       */
      public static final String[] keysContainer=
					{"Select container",
					            "33 cl Tin can",
					            "50 cl Tin can",
					            "66 cl Glass bottle",
					            "75 cl Glass bottle",
					            "50 cl Plastic bottle",
					            "1 lt Plastic bottle",
					            "1.5 lt Plastic bottle",
					            "1 lt Carton package",
					            "1.5 lt Carton package"};
						
      public static final String[] keysTemperature=
						{"Select temperature",
									 "Ambient",
								     "Warm"};
       //values for get strings in string.xml          
       public static final String[] drinksStringKeys = new String[] {
    	   "NFC_RF_FUNCTIONS_SMART_DRINK_SELECTDRINK",
   	    "NFC_RF_ASSISTANT_WINE",
   	     "NFC_RF_ASSISTANT_SPIRITS",
   	     "NFC_RF_ASSISTANT_BEER",
   	     "NFC_RF_ASSISTANT_SOFT_DRINK",
   	     "NFC_RF_ASSISTANT_JUICE",
   	     "NFC_RF_ASSISTANT_WATER"

   };
      /**
       * Parallel to keysContainer, with the same length and order. initStrings finds a key's
       * position in keysContainer and reads this array at that position.
       */
      public static final String[] containerStringKeys = new String[] {
          "NFC_RF_FUNCTIONS_SMART_DRINK_SELECTCONTAINER",
     	    "NFC_RF_ASSISTANT_33_CL_CAN",
     	     "NFC_RF_ASSISTANT_50_CL_CAN",
     	     "NFC_RF_ASSISTANT_66_GLASS_BOTTLE",
     	     "NFC_RF_ASSISTANT_75_GLASS_BOTTLE",
     	     "NFC_RF_ASSISTANT_50_PLASTIC_BOTTLE",
     	     "NFC_RF_ASSISTANT_1_PLASTIC_BOTTLE",
     	     "NFC_RF_ASSISTANT_15_PLASTIC_BOTTLE",
     	     "NFC_RF_ASSISTANT_1_CARTON_PACKAGE",
     	     "NFC_RF_ASSISTANT_15_CARTON_PACKAGE"

      };
      /**
       * Parallel to keysTemperature. Entry 0 is the prompt text, matching keysTemperature[0].
       */
      public static final String[] temperatureStringKeys= 
                          new String[] {
    		  "NFC_RF_FUNCTIONS_SMART_DRINK_SELECTTEMPERATURE",
    		  "NFC_RF_ASSISTANT_AMBIENT",
    		  "NFC_RF_ASSISTANT_WARM"
                         };

       

    //////////PRIVATE FIELD    
    //indexs of spinners 
    private int                                   indexDrink = 0; 	
    /**
     * Each index is a spinner position. 0 means the prompt is still selected.
     */
    private int                                   indexContainer = 0;
    private int                                   indexTemperature = 0; 

    //This boolean flag store 'do not show again'
    private boolean                               showNoMore = false;
	//indicate the step actived. if ZERO show disclaimer, other show selector other next
    protected int                                 step = 0; 
	//Table of step constant. the first step to ZERO is DISCLAIMER, step to ONE is SELECT, step to TWO is RESULT and step 3 is the 'return'
    private static final int  STEP_DISCLAIMER     = 0;
    /**
     * The steps must stay consecutive because next() moves exactly one step per call: 0
     * disclaimer, 1 select, 2 result, 3 complete.
     */
    private static final int  STEP_SELECT         = STEP_DISCLAIMER +1;
    private static final int  STEP_RESULT         = STEP_DISCLAIMER +2;
    private static final int  STEP_COMPLETE       = STEP_DISCLAIMER +3;

    //tech of fridge selected, used to filter the available options
    private String						fridgeTech;

       /**
        * Set at STEP_RESULT and handed unchanged to onFinish at STEP_COMPLETE.
        */
       private int lastResult;
       //view to update
       protected NFCDrinkAssistantPresenterDelegate view;

		//models to setup
		private final ArrayList<String>  availableDrinksKey;
		private final ArrayList<String>  availableContainersKey;
		private final ArrayList<String> availableTemperatureKey;
		protected final ArrayList<String>  availableDrinksString;
		private final ArrayList<String>  availableContainersString;
		private final ArrayList<String> availableTemperatureString;
		/**
		 * Create presenter
		 * @param delegate
		 * @param fridgeTech
		 */
		public NFCDrinkAssistantPresenter(NFCDrinkAssistantPresenterDelegate delegate,String fridgeTech) {

						//view
						this.view = delegate;
						
						//initialize start step 
						this.step = STEP_DISCLAIMER;
						
						//refarence to activity
						Context ctx = (Context) delegate;
						
						// Must run before the getAvailable*ForTech calls below.
						CandyDrinkAssistantManager.init(ctx);//init drink assisstant
						
						//change for get only enabled or disabled field by refigerator tech  
						//refigerator tech
						this.fridgeTech = fridgeTech;
						
						//retrieve options based on appliance tech  
						availableDrinksKey 	= CandyDrinkAssistantManager.getAvailableDrinksForTech(fridgeTech);
								//add keys for text
		        			availableDrinksKey.add(0, keysDrink[0]);
		        			
		                availableContainersKey 	= CandyDrinkAssistantManager.getAvailableContainerForTech(fridgeTech,null);//here not send no Demo tech
		                // The list returned by the manager is modified in place and must support
		                // insertion. The prompt goes at 0 so spinner position 0 is "Select ...".
		                availableContainersKey.add(0,keysContainer[0]);//add choose text

		                availableTemperatureKey =  CandyDrinkAssistantManager.getAvailableStartTempForTech(fridgeTech,null,null);//here not send no demo tech
		                availableTemperatureKey.add(0,keysTemperature[0]);//add choose text
		                // Built after the prompts are inserted, so each string list has the same
		                // length and order as its key list.
		                availableDrinksString = initStrings(availableDrinksKey, keysDrink,drinksStringKeys,ctx);
		                availableContainersString = initStrings(availableContainersKey, keysContainer,containerStringKeys,ctx);
		                availableTemperatureString = initStrings(availableTemperatureKey, keysTemperature,temperatureStringKeys,ctx);
		}

       /**
        * This is called from parent fragment for say this is destroyed
        */
       public void onDestroy(){
    	   // After this the view is null, so next(), showDisclaimer() and changedSpinner() must
    	   // not be called again.
    	   this.view = null;
       }  
        
	  
       /**
        * show disclaimer
        * if this don't show return next level that code for show call the step select
        */
	  public void showDisclaimer() {
			//check policy for show the disclaimer
		    if(this.isShowDisclaimer()){view.onShowDisclaimer();} else next();//call disclaimer or next level
	  }
	    
        /**
         * Store the 'do not show again' choice for the disclaimer
         */
        public void showNoMore(boolean value) {
        	// Persisted only when next() leaves the disclaimer step, not at the moment it is set.
        	this.showNoMore = value;
        }    		
        
		    
		    /**
		     * This is called from next button and to the activity for go forward
		     */
		    public void next(){
		                    // Pre-increment, so the first call moves from the disclaimer to
		                    // select. A skipped disclaimer reaches select through showDisclaimer
		                    // calling next().
		                    switch (++step) {//add first
                        		case STEP_SELECT:
                        			//check if this hide next
                        			if (this.showNoMore) 
                        					Persistence.setNFCExtraInfo(SHOW_DRINK_DISCLAIMER, "false", (Activity) view);
                        			//reset index,
                        			indexDrink = 0; 
                        			// Reset here and again in prepareModelForSelect.
                        			indexContainer = 0;
                        			indexTemperature = 0; 
                        			// change the index to new values
                        			prepareModelForSelect();
                        		break;
                        		case STEP_RESULT://prepare data for result
                        			prepareModelForResult();
                        		break;
                        		// No case exists beyond STEP_COMPLETE. Further calls keep
                        		// incrementing step and do nothing else.
                        		case STEP_COMPLETE:
                        			confirmedSelection();
                        	}
		    }
		    
       
////////////////////PRIVATE METHODS
       
       /////////CHECK MODEL
       /**
        * 
        * @return true if the disclaimer has not been disabled
        */
       protected boolean isShowDisclaimer() {
    	   // The disclaimer is shown only while no value is stored under the key. Any stored value
    	   // hides it, not just "false". Requires the view to be an Activity.
    	   return (Persistence.getNFCExtraInfo(SHOW_DRINK_DISCLAIMER, (Activity) view)== null);
       }
 
       ////PREPARE MODEL
       
       /**
        * prepare data for select
        */
       private void prepareModelForSelect() {
    	   //reset index
    	   indexDrink = 0; 
           indexContainer = 0;
           indexTemperature= 0; 
           this.view.onShowSelect(availableDrinksString,availableContainersString,availableTemperatureString,indexDrink,indexContainer,indexTemperature); 
       }


		/**
		 * Prepare data for show the result. the value of result is saved for get if sended to appliance
		 */
		private void prepareModelForResult() {
		        // The indices are the spinners' positions in the lists they show. getTimeWith
		        // returning -1 means there is no result.
		        this.lastResult = CandyDrinkAssistantManager.getTimeWith(availableDrinksKey.get(indexDrink), availableContainersKey.get(indexContainer), availableTemperatureKey.get(indexTemperature), fridgeTech);
		        
				//in demo mode a missing result ('-1') is replaced with 10
				if (CandyApplication.isDemo((Context)view) && this.lastResult == -1) 	this.lastResult = 10;
                this.view.onShowResult(lastResult);
		}
		
		/**
		 * return the result to the view
		 */
		private void confirmedSelection() {
			//this close the fragment and return the result
	       this.view.onFinish(lastResult);
		}



		/**
		 * This listener is called from activity on click spinner
		 * @param spinner: spinner changed [DRINK_SPINNER,CONTAINER_SPINNER,TEMPERATURE_SPINNER]
		 * @param item: selected index for spinner
		 */
		public void changedSpinner(int spinner, int item) {
			        
					// An unknown spinner id changes no index, but the button state is still
					// recomputed and sent.
					switch (spinner) {
					    case DRINK_SPINNER :  this.indexDrink = item;
					   						break;
					    case CONTAINER_SPINNER :  this.indexContainer = item; 
					    break;
					    case TEMPERATURE_SPINNER :   this.indexTemperature = item;
					    break;
					}
					//check every time
				      boolean enable = true;
				      // Confirm is enabled only once all three spinners have left position 0, the
				      // prompt.
				      if( this.indexTemperature==0 || this.indexDrink==0 || this.indexContainer==0) enable = false;
				      view.onEnableConfirmButton(enable);
				}


       
       

	/////////////////////////////////STATIC METHODS    
	public static ArrayList<String> initStrings(ArrayList<String> list, String[] keys,String[] values,Context ctx) {
		ArrayList<String> array = new  ArrayList<String> ();
		for (String k : list) { 
		  // search returns 0 for an unknown key, so such a key is shown as the prompt string
		  // values[0].
		  array.add(CandyStringUtility.localizedPrograName(values[search(keys, k)], ctx));
		}
		return array;
	}	
/**
 * Does the same as initStrings: `strings` plays the role of keys and `keysProgram` the role of
 * values.
 */
public static ArrayList<String> initData(ArrayList<String> keys, String[] strings,String[] keysProgram,Context ctx) {
	ArrayList<String> array = new  ArrayList<String> ();
	for (String k : keys) { 
	  array.add(CandyStringUtility.localizedPrograName(keysProgram[search(strings, k)], ctx));
	}
	return array;
}	        


	/**
	 * Match is case-insensitive and the first match wins. "Not found" also returns 0, so it cannot
	 * be told apart from a match at position 0.
	 */
	static public int search(String[] voices, String k) {
		for (int i = 0; i< voices.length;i++ ){
			if (voices[i].equalsIgnoreCase(k) ) return i;
		}
		return 0;
	}    

}
