/*
 * A reusable search bar that inflates its own layout and forwards every user action from its text
 * field and its clear, search, back and voice buttons to one optional SearchListener. Each text
 * change, whether typed or set in code, goes through afterTextChanged, which shows either the
 * clear button or the voice button. Voice search needs a host Fragment from setSearchManager,
 * which launches the speech recognizer with VOICE_RECOGNITION_REQUEST_CODE. The host then passes
 * the recognizer's matches back through setVoiceCommand, which fills the field and fires
 * searchAction. voiceRecognizerEnable is shared by the constructor's recognizer check,
 * setVoiceSearchEnable and updateTextScreen.
 */
package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;

import java.util.ArrayList;
import java.util.List;

public class SearchView extends LinearLayout implements TextWatcher
{
	/**
	 * Every call into this listener is guarded by a null check, so a view with no listener still
	 * works and just reports nothing.
	 */
	public interface SearchListener
	{
		void searchAction(String searchText);

        void onKeyborardEnterEvent(String searchText);

		void editAction(String searchText);

		void cleanAction();

		void backAction();

        void onFocusChange(boolean hasFocus);
	}

	private EditText searchText;
	private View clearButton;
	private View backButton;
	private View searchButton;
	private View voiceButton;
	private InputMethodManager imm;
	private SearchListener searchListener;
	private Fragment searchManager;
	private String titleVoiceCommand;
    /**
     * Decides whether the voice button may come back when the field becomes blank. It is cleared
     * when no app handles speech recognition or when setVoiceSearchEnable(false) is called.
     */
    private boolean voiceRecognizerEnable = true;

	/**
	 * The recognizer's result comes back to the fragment's onActivityResult with this code, so the
	 * host compares against it before calling setVoiceCommand.
	 */
	public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * This also fires for text set in code by the clear button, setSearchText and setVoiceCommand,
	 * so editAction is reported for those as well as for typing.
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
		updateTextScreen(s);

        if (this.searchListener != null) {
            this.searchListener.editAction(s.toString());
        }
	}
	
	public SearchView(Context context) {
		this(context, null);
	}

	public SearchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is attached to this view (true), so the findViewById lookups below can find
		// its children. Inflation must therefore come first.
		inflater.inflate(R.layout.widget_search, this, true);
		
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		searchText = (EditText) findViewById(R.id.searchText);
		searchText.setBackground(null);

		searchText.addTextChangedListener(this);
        searchText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (searchListener != null) {
                    searchListener.onFocusChange(hasFocus);
                }
            }
        });

        searchText.setOnKeyListener(new OnKeyListener() {

            //This is the listener to detect any key events, like on press of enter.


            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN gives one callback per Enter press instead of one for
                // the press and one for the release.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    Log.e("test","--------- on enter");

                    if (searchListener != null) {
                        searchListener.onKeyborardEnterEvent(searchText.getText().toString());
                    }
                }

                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });

		clearButton = findViewById(R.id.clearButton);
		voiceButton = findViewById(R.id.voiceButton);
		searchButton = findViewById(R.id.searchButton);

		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// setText("") triggers afterTextChanged, so the listener gets editAction("") and
				// the clear button hides before cleanAction is called.
				searchText.setText("");
				if (searchListener != null)
				searchListener.cleanAction();
			}
		});
		
		searchButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// searchAction gets trimmed text, while editAction gets the raw text: "  tea "
				// arrives as "tea" here.
				if (searchListener!=null)
					searchListener.searchAction(searchText.getText().toString().trim());
				
			}
		});
		

		backButton = findViewById(R.id.backButton);	
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (searchListener != null)
				searchListener.backAction();
			}
		});

		// In the layout editor preview the package query is skipped, so the voice button stays
		// visible there.
		if (!isInEditMode())
		{
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
			// An empty list means no installed activity answers ACTION_RECOGNIZE_SPEECH. INVISIBLE
			// keeps the button's space in the layout, unlike GONE.
			if (activities.size() == 0)
			{
				voiceButton.setVisibility(View.INVISIBLE);
                voiceRecognizerEnable = false;
			}
		}
		voiceButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

                startVoiceRecognitionActivity();
			}
		});

	}

    /**
     * Sets the visibility directly, whatever the current text is. The next edit re-evaluates it
     * through updateTextScreen.
     */
    public void setVoiceSearchEnable(boolean onFlag) {

        if (onFlag) {
            this.voiceButton.setVisibility(View.VISIBLE);
            this.voiceRecognizerEnable = true;
        } else {
            this.voiceButton.setVisibility(View.INVISIBLE);
            this.voiceRecognizerEnable = false;
        }
    }

    public void setSearchEnabled(final boolean enabled) {
        this.searchText.setEnabled(enabled);
    }
	
	public String getSearchText() 
	{
		return searchText.getText().toString();
	}
	
	public void setSearchText(String text) 
	{
		searchText.setText(text);
		// Moves the cursor to the end. The setText above has already fired afterTextChanged and
		// editAction.
		searchText.setSelection(searchText.getText().length());
	}
	
	public void setSearchManager(Fragment fragment)
	{
		this.searchManager = fragment;
	}

	public void hideKeyboard()
	{
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
	}
	
	public void setSearchListener(SearchListener listener)
    {
        this.searchListener = listener;
    }

    /**
     * Text counts as empty after trimming, so "   " takes the else branch. There the voice button
     * returns only if voice is enabled, and the clear button is removed with GONE.
     */
    private void updateTextScreen(Editable s) {
        if (s.toString().trim().length() > 0) {
            voiceButton.setVisibility(View.GONE);

            clearButton.setVisibility(View.VISIBLE);
        } else {
            if (voiceRecognizerEnable) {
                voiceButton.setVisibility(View.VISIBLE);
            }
            clearButton.setVisibility(View.GONE);
        }
    }



	/**
	 * Handles speech recognition input.
	 */

	public void startVoiceRecognitionActivity() {

		// Without a fragment from setSearchManager nothing happens, because the result must be
		// delivered to that fragment.
		if (searchManager != null) {

			this.hideKeyboard();

			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

			// titleVoiceCommand is only set by setVoiceCommand, so a title passed with one result
			// becomes the prompt of the next recognition. Null or blank falls back to the string
			// resource.
			if (this.titleVoiceCommand != null && this.titleVoiceCommand.trim().length() > 0) {

				intent.putExtra(RecognizerIntent.EXTRA_PROMPT, this.titleVoiceCommand);
			} else {
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT, this.getContext().getString(R.string.MW_FILTERS));
			}

			searchManager.startActivityForResult(intent, SearchView.VOICE_RECOGNITION_REQUEST_CODE);
		}
	}

	public void setVoiceCommand(ArrayList<String> matches) {

		// Passes a null title, which resets the prompt to the default for the next recognition.
		setVoiceCommand(matches, null);

	}

	public void setVoiceCommand(ArrayList<String> matches, String titleVoiceCommand) {

		// The title is stored even when matches is null or empty.
		this.titleVoiceCommand = titleVoiceCommand;

		if (matches != null && matches.size() > 0) {
			// Only the first recognizer candidate is used. An empty list or a null first entry
			// leaves the text unchanged and fires no search.
			if (matches.get(0) != null) {
				searchText.setText(matches.get(0));
				searchText.setSelection(searchText.getText().length());
                if (searchListener!=null)
                    searchListener.searchAction(searchText.getText().toString().trim());

			}
		}
	}

}
