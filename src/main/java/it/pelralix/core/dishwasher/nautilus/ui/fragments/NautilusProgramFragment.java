/*
 * Shows the dishwasher program being edited and lets the user open the program list, mark the
 * program as a favourite and confirm it. onCreateView builds a new Command from the washer's
 * active washing-cycle command and stores it as the editing command, which every later read goes
 * through. It embeds NautilusProgramOptionsFragment in the options container and refreshes it from
 * updateUI. When a program is picked in the list activity, the option mask is cleared and the
 * name, duration, rating and favourite star are redrawn. The select button writes the editing
 * command back as the active command before closing the activity.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.adapter.AbProgramOptionAdapter;
import it.pelralix.core.dishwasher.nautilus.interfaces.NextWashingCommandListener;
import it.pelralix.core.dishwasher.nautilus.manager.DataPersistence;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.ProgramItem;
import it.pelralix.core.dishwasher.nautilus.model.ProgramOption;
import it.pelralix.core.dishwasher.nautilus.model.VisualProgramOption;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusProgramTabbedActivity;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NautilusProgramFragment extends Fragment implements NextWashingCommandListener {

    /**
     * Request codes matched in onActivityResult; PROGRAM_REQUEST_CODE is the one the program list
     * button launches with.
     */
    public static final int OPTIONS_REQUEST_CODE = 105;
    public static final int PROGRAM_REQUEST_CODE = 101;

    /**
     * Replaced by a new adapter on every fillOptionsList call.
     */
    private AbProgramOptionAdapter mOptionsAdapter;    
    private NautilusProgramOptionsFragment mNautilusProgramOptionsFragment;

    private View mOptionsContainer;
    protected View mView;
    /**
     * Set in onCreateView, so every method that reads it must run after the view is created.
     */
    private DishWasher mWasher;
    /**
     * Looked up again on each updateUI call.
     */
    private RatingBar ratingBar;

    public static final int HYGIENE_MIN_TEMPERATURE=60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called only from the select button, just before the activity finishes, so the edited command
     * becomes the washer's active one.
     */
    private void updateState() {
        mWasher.setWashingCycleCommand(mWasher.getEditingWashingCycleCommand());
    }

    /**
     * Clears every option bit, so a newly chosen program starts with no options selected.
     */
    private void resetOptionsList(){
        Command newCommand = mWasher.getEditingWashingCycleCommand();
        newCommand.optionMask = 0;
    }

    /**
     * An option counts as selected when all of its bits are set in the command mask: bitmask 0x04
     * with mask 0x06 gives 0x04, so it is selected; with mask 0x02 it gives 0 and is not. An
     * option with bitmask 0 always passes.
     */
    private void fillOptionsList(final Program program){

        List<VisualProgramOption> temp = new ArrayList<>();

        ArrayList<HashMap<String,Object>> options = mWasher.getOptionsForProgram(program);

        int mask=mWasher.getEditingWashingCycleCommand().optionMask;
        for(HashMap<String,Object> option : options){
            // Each option map needs a "name" entry; a missing one throws NullPointerException
            // here.
            String name = option.get("name").toString();
            ProgramOption programOption = new ProgramOption(name,option);
            VisualProgramOption visualProgramOption = new VisualProgramOption(programOption);
            boolean isSelected = (visualProgramOption.getBitmaskValue() & mask)==visualProgramOption.getBitmaskValue();
            if(isSelected){
                visualProgramOption.setSelected(isSelected);
            }
            temp.add(visualProgramOption);
        }
        mOptionsAdapter = new AbProgramOptionAdapter(getActivity(),temp,null);

        mOptionsAdapter.notifyDataSetChanged();
    }

    /**
     * Syncs the star with stored favourites, then installs the click listener; fillUI and every
     * updateUI call this, so the listener is replaced each time.
     */
    private void initFavoriteButton() {
        toggleFavoriteButtonStatus(null);
        mView.findViewById(R.id.favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView imageView = mView.findViewById(R.id.favorite_button);
                // The state is flipped first, so the isSelected check below reads the new value.
                toggleFavoriteButtonStatus(!imageView.isSelected());
                if (imageView.isSelected()) {
                    DataPersistence.setFavourite(mWasher.getEditingWashingCycleCommand().getProgram(), getActivity());
                } else {
                    DataPersistence.removeFavourite(mWasher.getEditingWashingCycleCommand().getProgram(), getActivity());
                }
            }
        });
    }

    /**
     * A null argument means the state is looked up: it is true when a stored favourite's name
     * matches the program name ignoring case, so "Eco" matches "ECO".
     */
    public void toggleFavoriteButtonStatus(Boolean toggle) {
        if (toggle == null) {
            toggle = false;

            List<CandyFavourite> temp = DataPersistence.getFavouritePrograms(getActivity());
            for (CandyFavourite fav : temp) {
                if (fav.name.equalsIgnoreCase(mWasher.getEditingWashingCycleCommand().getProgram().name)) {
                    toggle = true;
                    break;
                }
            }
        }

        ImageView imageView = mView.findViewById(R.id.favorite_button);
        imageView.setSelected(toggle);
        imageView.setImageResource(imageView.isSelected() ? R.drawable.ic_star : R.drawable.ic_star_border);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PROGRAM_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.getExtras().getString("EXTRA_PROGRAM");
            data.getExtras().getString("EXTRA_AREA");
            // The mask is cleared before the list is rebuilt, so the new program shows no options
            // selected; updateUI then also refreshes the embedded options fragment.
            resetOptionsList();
            fillOptionsList(mWasher.getEditingWashingCycleCommand().getProgram());
            updateUI();
            toggleFavoriteButtonStatus(null);
        } else if (requestCode==OPTIONS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null){
            fillOptionsList(mWasher.getEditingWashingCycleCommand().getProgram());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dishwashing_programme_fragment, viewGroup, false);
        mWasher = CandyDataManager.getInstance(getActivity()).getNautilusDishwasher();

        // A fresh editing command is made each time the view is created, so edits from an earlier
        // view are not carried over.
        Command command = new Command(mWasher.getWashingCycleCommand());
        mWasher.setEditingWashingCycleCommand(command);

        mNautilusProgramOptionsFragment = new NautilusProgramOptionsFragment();
        // commit() only schedules the transaction, so the child may not be attached yet when
        // onViewCreated calls updateUI; its fillAdapter does nothing until it is attached.
        addFragment(mNautilusProgramOptionsFragment, R.id.option_container);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Used by showOptions, which fails if called before onViewCreated.
        mOptionsContainer = view.findViewById(R.id.option_container);

        fillUI();
        updateUI();
    }

    /**
     * Inflates every row with no view recycling; the existing children are removed first so that
     * repeated calls don't stack duplicate rows.
     */
    private void fillHorizontalList(Adapter adapter, LinearLayout listView) {
        listView.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View childView = adapter.getView(i, null, listView);
            listView.addView(childView);
        }
    }

    /**
     * Selects only the item at position; with 4 items and position 2 only index 2 ends up
     * selected, and a position out of range clears all of them.
     */
    private void selectSingleItem(int position, List<? extends ProgramItem> list){
        for(int i = 0; i<list.size(); i++){
            list.get(i).setSelected(position==i);
        }
    }

    /**
     * Starting from 0xFF, each selected item's OPTION_RULES entry is ANDed in, and an option stays
     * selectable if it shares a bit with the result. With rules 0xF0 and 0x3C selected the result
     * is 0x30, so bitmask 0x10 is selectable and 0x01 is not. Each selected item's getIndex must
     * be a valid index into OPTION_RULES.
     */
    private void selectMultipleItem(int position, boolean value, List<ProgramOption> list){
        list.get(position).setSelected(value);
        int bitmask = 0xFF ;
        int[] masks = ProgramOption.OPTION_RULES;
        for(int i = 0;i<list.size();i++){
            if(list.get(i).isSelected()){
                bitmask = bitmask & masks[list.get(i).getIndex()];

            }
        }

        for(int i = 0;i<list.size(); i++){
            int opionBitmask = list.get(i).getBitmaskValue()&bitmask;
            list.get(i).setSelectable(opionBitmask>0);
        }
    }

    /**
     * The back and close buttons may be absent from the layout, so they are checked for null; the
     * program list and select buttons are required.
     */
    private void fillUI() {

        //--- Back button
        if (mView.findViewById(R.id.back) != null) {
            mView.findViewById(R.id.back).setOnClickListener(view -> {
                getActivity().onBackPressed();

            });
        }

        //--- Program list button
        mView.findViewById(R.id.program_list_button).setOnClickListener(view -> {
            // Launched for a result, so the choice comes back through onActivityResult.
            Intent programSegmentedActivity = new Intent(getActivity(),NautilusProgramTabbedActivity.class);
            startActivityForResult(programSegmentedActivity,PROGRAM_REQUEST_CODE);
            getActivity().overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
        });

        //--- Select program button
        mView.findViewById(R.id.bianca_programme_select).setOnClickListener(view -> {
            updateState();
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
        });

        //--- Close button
        View closeButton = mView.findViewById(R.id.close_button);

        if (closeButton != null) {
            closeButton.setOnClickListener((View v) -> getActivity().onBackPressed());
        }

        initFavoriteButton();
    }

    /**
     * The values are added, not ORed, so the result equals a bitwise OR only when the selected
     * options share no bits; 0x01 and 0x04 give 0x05.
     */
    public int getSelectedOptionsBitmask(List<ProgramOption> list){
        int bitmask = 0;
        for (ProgramOption option : list) {
            if(option.isSelected()){
                bitmask+=option.getBitmaskValue();
            }
        }
        return bitmask;
    }

    public void updateUI(){
        TextView textView = mView.findViewById(R.id.current_program);
        ratingBar=mView.findViewById(R.id.program_efficiency_ratingBar);
        textView.setText(CandyStringUtility.localizedPrograName(mWasher.getEditingWashingCycleCommand().getProgramName(),getActivity()));
        // Rebuilds this fragment's option list and, if the embedded fragment exists, its cards
        // from the same editing command.
        fillOptionsList(mWasher.getEditingWashingCycleCommand().getProgram());

        if(mNautilusProgramOptionsFragment!=null){

            mNautilusProgramOptionsFragment.fillAdapter();
        }

        int time = mWasher.getEditingWashingCycleCommand().getProgramDuration();
        TextView timeTextView = (TextView)mView.findViewById(R.id.duration);
        timeTextView.setText(DateTimeUtility.formatProgramTimeFromMinutes(getActivity(),time));


        // INVISIBLE rather than GONE keeps the favourite's space in the layout for downloadable
        // programs.
        if(mWasher.getEditingWashingCycleCommand().isDownloadableProgram()){
            mView.findViewById(R.id.favorite).setVisibility(View.INVISIBLE);
        } else {
            mView.findViewById(R.id.favorite).setVisibility(View.VISIBLE);
        }

        // The rating is 1 plus half of |delta|/10, both divisions on integers: delta -35 gives
        // 35/10 = 3, then 3/2 = 1, so 2 stars; 45 gives 3 stars; any |delta| under 20 gives 1.
        // Only the first program whose name matches exactly and is a CandyDishWasherProgram is
        // used.
        if(!mWasher.getEditingWashingCycleCommand().isDownloadableProgram()) {
            ratingBar.setRating(1);
            for (CandyProgram candyProgram : mWasher.programs) {
                if (candyProgram.name.equals(mWasher.getEditingWashingCycleCommand().getProgram().name)) {
                    if (candyProgram instanceof CandyDishWasherProgram) {
                        CandyDishWasherProgram nautilusProgram = (CandyDishWasherProgram) candyProgram;
                        int efficiencyClass = Math.abs(nautilusProgram.delta);
                        int finalValue=(efficiencyClass/10)/2;
                        ratingBar.setRating(1+finalValue);
                        break;
                    }
                }
            }
        }

        // Re-syncs the star, since the program may have changed since the last refresh.
        initFavoriteButton();
    }

    @Override
    public void onCommandUpdated(Command command) {
        updateUI();
    }

    /**
     * Uses the activity's fragment manager, not the child manager, and replaces whatever the
     * container already holds.
     */
    protected void addFragment(Fragment fragment, int containerId){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId,fragment);
        transaction.commit();
    }

    /**
     * INVISIBLE keeps the container's space in the layout when the options are hidden.
     */
    public void showOptions(boolean show){
        if(show) {
            mOptionsContainer.setVisibility(View.VISIBLE);
        }else {
            mOptionsContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    protected void fillForecastViews(Program program){}
}
