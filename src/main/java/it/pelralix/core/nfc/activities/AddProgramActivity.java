/*
 * Shows the programs that can still be added, received as a serializable list extra, and returns
 * the one the user picks to the caller as the activity result. onCreate reads the section title,
 * program list and category key from the launching intent. It then builds the title and wires an
 * NFCProgramsAvailableAdapter with this activity as its delegate. Either the list or the "no more"
 * label is shown, depending on whether the list is empty. Tapping the adapter's button with index
 * 0 returns the program and the category key with RESULT_OK. The close button finishes without
 * setting a result.
 */
package it.pelralix.core.nfc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.adapters.NFCProgramsAdapter;
import it.pelralix.core.nfc.adapters.NFCProgramsAvailableAdapter;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.models.ProgramsListObject;

import java.util.ArrayList;
import java.util.List;

public class AddProgramActivity extends AppCompatActivity implements NFCProgramsAdapter.NFCProgramsDelegate, CandyButtonWithIcon.CandyButtonDelegate {

    /**
     * Intent extra keys: the first three are read on entry, SELECTED_CAT is echoed back unchanged
     * in the result, and ADDED_PROG carries the chosen program out.
     */
    public static final String SECTION_TITLE = "SECTION_TITLE";
    public static final String ADDABLE_PROGRAMS = "ADDABLE_PROGRAMS";
    public static final String SELECTED_CAT = "SELECTED_CAT";
    public static final String ADDED_PROG = "ADDED_PROG";

    List<ProgramsListObject> addedResponse;

    private String title;

    private TextView txtTitle;

    private NFCProgramsAvailableAdapter programsAdapter;

    /**
     * Never null once onCreate has run: it is either the list from the extra or a new empty list,
     * so the size check and the adapter can rely on it.
     */
    protected List<ProgramsListObject> model;

    /**
     * Stays null when the caller sends no SELECTED_CAT, and is then returned as null in the
     * result.
     */
    private String catKey;
    private ListView programList;
    private TextView txtNoMore;
    private CandyButtonWithIcon closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_add_program);

        // to REFACTOR with getExtra .. macro
        if(getIntent().hasExtra(SECTION_TITLE)){
            title = getIntent().getStringExtra(SECTION_TITLE);
        }

        //get dyamic program list

        if(getIntent().hasExtra(ADDABLE_PROGRAMS)){
            // The cast assumes the caller put an ArrayList of ProgramsListObject under this key.
            model = (ArrayList<ProgramsListObject>) getIntent().getSerializableExtra(ADDABLE_PROGRAMS);
        } else {
            model = new ArrayList< >();
        }

        //get selected main catgeory
        if(getIntent().hasExtra(SELECTED_CAT)){
            catKey= getIntent().getStringExtra(SELECTED_CAT);
        }

        if(title!=null){
            txtTitle =  WidgetLib.getAsTextView(R.id.section_title, this);
            // Builds a resource-style key from the title, e.g. "Quick Wash" becomes
            // "NFC_PROGRAMS_MENU_QUICK_WASH" before localization.
            String titleToDisplay = CandyStringUtility.localizedPrograName("NFC_PROGRAMS_MENU_" + title.toUpperCase().replace(" ", "_"), this);
            txtTitle.setText(titleToDisplay);
            CandyUIUtility.setFontBoldNFC(txtTitle, getApplicationContext());
        } else {
            txtTitle= WidgetLib.getAsTextView(R.id.section_title, this);
            txtTitle.setText("");
            CandyUIUtility.setFontBoldNFC(txtTitle, getApplicationContext());
        }

        // Created only after model is filled, because the factory passes model to the adapter.
        // Setting the delegate routes the adapter's button taps to onButtonTapped.
        programsAdapter = getProgramsAvailableDatapter();
        programsAdapter.delegate = this;
        programsAdapter.type = 2;

        programList = (ListView)findViewById(R.id.available_programs_list);
        programList.setAdapter(programsAdapter);

        addedResponse=new ArrayList< >();

        txtNoMore = (TextView)findViewById(R.id.nomoreprogram);
        CandyUIUtility.setFontBoldNFC(txtNoMore, getApplicationContext());

//      CLOSE BUTTON INIT
        closeButton = (CandyButtonWithIcon) findViewById(R.id.closebutton);
        closeButton.init(R.drawable.program_remove, getString(R.string.NFC_GEN_CLOSE), this);
        CandyUIUtility.setFontNFC(closeButton.getTextView(), this);


        //IF NO MORE AVIABALE
        if (model.size()==0){
            programList.setVisibility(View.GONE);
            txtNoMore.setVisibility(View.VISIBLE);
        } else {
            programList.setVisibility(View.VISIBLE);
            txtNoMore.setVisibility(View.GONE);
        }

    }

    // do some refactoring with logic into the mipresenter (mvp pourpose)
    protected NFCProgramsAvailableAdapter getProgramsAvailableDatapter(){
        return new NFCProgramsAvailableAdapter(getApplicationContext(), 0, model);
    }


    @Override
    public void onPlusButtonTapped(String s) {
        //NOT USED HERE
    }

    @Override
    public void onButtonTapped(int i, ProgramsListObject programsListObject) {
        // + clicked on adapter view: return the selected program to the caller
        if(i==0){
            Intent returnIntent = new Intent();
            returnIntent.putExtra(ADDED_PROG, programsListObject);
            returnIntent.putExtra(SELECTED_CAT, catKey);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onTappedButton(View view) {
        if(view==closeButton){
            finish();
            // Passing 0 and 0 right after finish() suppresses the closing animation.
            overridePendingTransition(0,0);
        }
    }
}
