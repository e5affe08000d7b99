/*
 * Shows a list of warnings passed in the arguments under the key "errors", lets the user dismiss
 * each one, and walks through step-by-step suggestions for a chosen warning. onCreateView reads
 * the list, builds the views and the adapter, and casts the host activity to
 * FragmentErrorInterface so it receives the dismiss and close callbacks. The inner adapter reads
 * the fragment's errors field on every call, so updateWith only has to swap that field and notify.
 * A row's suggestion button sets currentWarning and opens the suggestion panel at level 0. "No"
 * moves to the next level, "yes" dismisses the warning, and the last level swaps the yes/no
 * buttons for a close button.
 */
package it.pelralix.core.activities.appliances;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyErrorDataManager;
import it.pelralix.core.interfaces.FragmentErrorInterface;
import it.pelralix.core.models.CandyErrorSuggestion;
import it.pelralix.core.models.appliances.CandyWarning;

import java.util.ArrayList;

public class ErrorsFragment extends Fragment implements View.OnClickListener{

    /**
     * Set from the host activity in onCreateView and null-checked before each use; it receives the
     * dismissed and closeError callbacks.
     */
    FragmentErrorInterface delegate;

    Context ctx;
    /**
     * Shared with CandyErrorAdapter, which reads it for its count and rows; updateWith replaces
     * the whole list rather than editing it.
     */
    private ArrayList<CandyWarning> errors;
    private ListView listError;
    private TextView titleError;
    /**
     * Recycled and cleared when a suggestion without an image is shown.
     */
    private Bitmap hintBitmap;
    private ImageView imageHint;

    /**
     * Index into suggestions of the step on screen; set to 0 when the panel opens or is closed,
     * and raised by the "no" button.
     */
    private int suggestionLevel;
    /**
     * Set by a row's suggestion button just before tappedHint, which reads its errorCodeEntry;
     * "yes" dismisses this warning.
     */
    private CandyWarning currentWarning;
    private TextView txtHint;
    private View suggestionContainer;
    private ImageButton imgBtnYes;
    private ImageButton imgBtnNo;
    private TextView lblYes;
    private TextView lblNo;
    private EditText txtcol;
    private Button buttonClose;
    private TextView txtClose;
    private TextView txtIsSolved;
    private View buttonsContainer;
    private View closeContainer;
    private CandyErrorAdapter errorAdapter;
    private ArrayList<CandyErrorSuggestion> suggestions;
    private ScrollView scroll;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_errors, container, false);
        // The arguments must hold a serializable list of warnings under "errors", or the adapter
        // starts empty.
        errors = (ArrayList<CandyWarning>) getArguments().getSerializable("errors");
        ctx = getActivity();
        initUI(root);
        // The host activity must implement FragmentErrorInterface, or this cast throws
        // ClassCastException.
        delegate = (FragmentErrorInterface) ctx;
        return root;
    }

    /**
     * Replaces the list only when it differs, comparing warnings by code and ignoring order.
     * Example: current [E1,E2] and new [E2,E1] have the same size and every code is found, so it
     * returns unchanged; new [E1,E3] fails on E3, so the list is replaced.
     */
    public void updateWith(ArrayList<CandyWarning> errors) {
        // A change is assumed when exactly one of the two lists is null.
        boolean opzioneUbi = (this.errors == null && errors != null);
        if (opzioneUbi == false && this.errors != null && errors == null) {
            opzioneUbi = true;
        }
        // Once a change is known, the short-circuit skips the size() calls.
        if (opzioneUbi == true || this.errors.size() != errors.size()) {
            opzioneUbi = true;
        }
        if(opzioneUbi == false) {
            // Only codes from the new list are looked up in the old one. Example: old [E1,E2] and
            // new [E1,E1] match in size and both E1 are found, so nothing is replaced.
            for(CandyWarning warning : errors) {
                if(containsError(this.errors,warning) == false) {
                    opzioneUbi = true;
                    break;
                }
            }
        }

        if (opzioneUbi == false) {
            return;
        }
        // Swapping the field is enough, because the adapter reads it again after
        // notifyDataSetChanged.
        this.errors = errors;
        if (errorAdapter != null) {
            errorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan using equals on code; every code in the scanned list must be non-null.
     */
    private boolean containsError(ArrayList<CandyWarning> warnings, CandyWarning warning) {
        for(CandyWarning warn : warnings) {
            if(warn.code.equals(warning.code)) {
                return true;
            }
        }
        return false;
    }

    private void initUI(View container) {
        titleError = container.findViewById(R.id.error_fragment_error_title);
        CandyUIUtility.setFont(titleError, ctx);
        errorAdapter = new CandyErrorAdapter(ctx);
        listError = container.findViewById(R.id.error_fragment_error_table);
        listError.setAdapter(errorAdapter);

        suggestionContainer = container.findViewById(R.id.error_fragment_suggestion_container);
        txtHint = container.findViewById(R.id.error_fragment_suggestion_hint_text);
        CandyUIUtility.setFont(txtHint, ctx);
        imageHint = container.findViewById(R.id.error_fragment_suggestion_hint_image);

        txtIsSolved = container.findViewById(R.id.error_fragment_suggestion_hint_lbl_issolved);
        CandyUIUtility.setFont(txtIsSolved, ctx);
        imgBtnYes = container.findViewById(R.id.error_fragment_suggestion_hint_imagebutton_yes);
        imgBtnYes.setOnClickListener(this);
        lblYes = container.findViewById(R.id.error_fragment_suggestion_hint_lbl_yes);
        CandyUIUtility.setFont(lblYes, ctx);
        imgBtnNo = container.findViewById(R.id.error_fragment_suggestion_hint_imagebutton_no);
        imgBtnNo.setOnClickListener(this);
        lblNo = container.findViewById(R.id.error_fragment_suggestion_hint_txt_no);
        CandyUIUtility.setFont(lblNo,ctx);

        closeContainer = container.findViewById(R.id.error_fragment_suggestion_hint_close_container);
        txtClose = container.findViewById(R.id.error_fragment_suggestion_hint_lbl_close);
        CandyUIUtility.setFont(txtClose,ctx);
        buttonClose = container.findViewById(R.id.error_fragment_suggestion_hint_button_close);
        buttonClose.setOnClickListener(this);

        buttonsContainer = container.findViewById(R.id.error_fragment_suggestion_buttons_container);

        scroll = container.findViewById(R.id.error_scroll_text);


    }

    @Override
    public void onClick(View view) {

        if(view == imgBtnYes) {
            this.suggestionContainer.setVisibility(View.GONE);
            dismissError(this.currentWarning);
        } else if(view == imgBtnNo) {
            // Advances to the next step. The yes/no container is invisible at the last level, and
            // invisible views take no clicks.
            suggestionLevel++;
            // Returns the text to its top so the new step is read from its start.
            scroll.scrollTo(0,0);
            showSuggestionAtLevel();
        } else if(view == buttonClose) {
            suggestionLevel = 0;
            suggestionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the warning dismissed and reports it to the delegate. It asks the delegate to close
     * this fragment only when the errors list is empty; otherwise it redraws the rows. The warning
     * stays in the list.
     */
    private void dismissError(CandyWarning error) {
        error.dismissed = true;
        if(delegate != null) {
            delegate.dismissed(error);
        }
        int errorsRemaining = errors.size();
        if(errorsRemaining == 0) {
            if(delegate != null) {
                delegate.closeError(this);
            }
        } else {
            errorAdapter.notifyDataSetChanged();
        }
    }

    private int undismissedErrors(ArrayList<CandyWarning> errors) {
        int result = 0;
        for(CandyWarning error : errors) {
            if(error.dismissed == false) {
                result++;
            }
        }
        return result;
    }

    public void tappedError(CandyWarning error) {
        dismissError(error);
    }

    /**
     * Requires currentWarning with a non-null errorCodeEntry; the adapter hides the suggestion
     * control for rows without one.
     */
    public void tappedHint() {
        suggestionLevel = 0;
        suggestionContainer.setVisibility(View.VISIBLE);
        suggestions = currentWarning.errorCodeEntry.suggestions;
        showSuggestionAtLevel();


    }

    private void showSuggestionAtLevel() {
        // The suggestions list must not be empty, since level 0 is fetched on opening.
        CandyErrorSuggestion suggestion = suggestions.get(suggestionLevel);
        String suggestionImage = suggestion.imageUrl;
        // A null URL, the literal text "null" and an empty string all mean the step has no image.
        if(suggestionImage == null || suggestionImage.equals("null") == true || suggestionImage.isEmpty() == true) {
            imageHint.setVisibility(View.GONE);
            if (hintBitmap != null) {
                hintBitmap.recycle();
                imageHint.setImageDrawable(null);
                hintBitmap = null;
            }
        } else {
            loadImageSuggestion(suggestionImage);
            imageHint.setVisibility(View.VISIBLE);
        }
        String adjustedDescription = Utility.adjustSuggestion(suggestion.text, this.getActivity());
        txtHint.setText(adjustedDescription);

        // Example: with three suggestions, levels 0 and 1 show yes/no, and level 2 shows only the
        // close button.
        if(suggestionLevel == suggestions.size() - 1) {
            buttonsContainer.setVisibility(View.INVISIBLE);
            closeContainer.setVisibility(View.VISIBLE);
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
            closeContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Frees the bitmap now in the view, maps the URL to a local file path through
     * CandyErrorDataManager, then hands loading to CandyMemoryTool.
     */
    private void loadImageSuggestion(String imgUrl) {
        CandyMemoryTool.recycleImage(imageHint);
        String fileName =  CandyErrorDataManager.getImagePathFromUrl(imgUrl, ctx);
        CandyMemoryTool.postLoadImageFromFile(imageHint,fileName,"",ctx, false);
    }

    private class CandyErrorAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private Context ctx;

        public CandyErrorAdapter(Context ctx) {
            this.inflater = LayoutInflater.from(ctx);
            this.ctx = ctx;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty table.
            if(errors != null) {
                return errors.size();
            } else {
                return 0;
            }
        }

        @Override
        public CandyWarning getItem(int i) {
            return errors.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Each row's child views are found once when it is inflated and cached in a holder
            // stored as the view's tag.
            if(convertView == null) {
                convertView =  inflater.inflate(R.layout.cell_error, parent, false);
                holder = new ViewHolder();
                holder.imgBtnClose = convertView.findViewById(R.id.cell_error_imagebutton_close);
                holder.lblErrorMessage = convertView.findViewById(R.id.cell_error_lbl_errormessage);
                CandyUIUtility.setFont(holder.lblErrorMessage, ctx);
                holder.lblSuggerimenti = convertView.findViewById(R.id.cell_error_lbl_suggest);
                CandyUIUtility.setFont(holder.lblSuggerimenti, ctx);
                holder.imbBtnSuggerimenti = convertView.findViewById(R.id.cell_error_imagebutton_suggest);
                holder.suggestContainer = convertView.findViewById(R.id.cell_error_suggest_container);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            CandyWarning warning = this.getItem(position);
            // Falls back to the claim text when there is no combined code-and-claim text.
            String message = warning.getCodeAndClaim();
            if(message == null) {
                message = warning.claim;
            }
            holder.lblErrorMessage.setText(message);
            // Listeners are set again on every bind, so a recycled row acts on the warning at its
            // current position.
            holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tappedError(getItem(position));
                }
            });
            holder.imbBtnSuggerimenti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentWarning = CandyErrorAdapter.this.getItem(position);
                    tappedHint();
                }
            });
            // INVISIBLE keeps the row layout the same while hiding the suggestion control.
            if(warning.errorCodeEntry == null) {
                holder.suggestContainer.setVisibility(View.INVISIBLE);
            } else {
                holder.suggestContainer.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private class ViewHolder {
            public ImageButton imgBtnClose;
            public TextView lblErrorMessage;
            public TextView lblSuggerimenti;
            public ImageButton imbBtnSuggerimenti;
            public View suggestContainer;

        }
    }
}
