/*
 * Phone home screen that loads the brand logo, background and foreground images into their views
 * after the parent builds the UI, then recycles them and drops the references when destroyed. The
 * logo is loaded and recycled only when the application is not the Rosieres brand, so those two
 * steps always match. A click on the speak button starts a free-form speech recognizer. If the top
 * result contains "lavatrice", a 500 ms timer fires, switches to the UI thread and opens the
 * appliance stored under "washer" through onClickedAppliance.
 */
package it.pelralix.core.appliances;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceInfterface;
import it.pelralix.core.models.appliances.CandyAppliance;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class APP_01_HomeActivityPhone extends APP_01_HomeActivity implements View.OnClickListener, CandyApplianceInfterface,  CandyReachabilityStatusChangeInterface {
    // layout
    private ImageView phoneBG;
    private ImageView simplyLogo;
    private ImageView shelfimage;
    private ImageButton btnSpeak;
    
    
    @Override
    protected void initUI() {
        // The parent's initUI runs first so that its layout is in place before the image views
        // below are looked up.
        super.initUI();

        phoneBG = (ImageView)findViewById(R.id.activity_hme_home_phone_bg);
        simplyLogo = (ImageView)findViewById(R.id.activity_hme_home_simplify_container);
        shelfimage = (ImageView)findViewById(R.id.activity_hme_home_shelfimage);


        // logo
        if (!CandyApplication.isRosieres(this)) {
            CandyMemoryTool.postLoadImage(simplyLogo, this.getResources(), R.drawable.brand_logo, "simplyfi logo", this, false);
        }
                

        // BG
        CandyMemoryTool.postLoadImage(phoneBG, this.getResources(), R.drawable.phone_background, "app_home bg", this, false);

        CandyMemoryTool.postLoadImage(shelfimage, this.getResources(), R.drawable.phone_foreground_home, "foregroind_home", this, false);
        
    }

    @Override
    protected void onDestroy() {
        // This is the same brand check as in initUI, so the logo is recycled only when it was
        // loaded.
        if (!CandyApplication.isRosieres(this)) {
            CandyMemoryTool.recycleImage(simplyLogo);
        }

        CandyMemoryTool.recycleImage(phoneBG);
        CandyMemoryTool.recycleImage(shelfimage);
        // The fields are cleared after recycling so the activity no longer holds the image views.
        phoneBG = null;
        simplyLogo = null;
        shelfimage = null;

        super.onDestroy();
    }


	// ----------------------------------------------------------------
	// MARK: - on click
	// ----------------------------------------------------------------

	@Override
	public void onClick(View v) {
		// The parent's click handling runs for every view before the speak-button check.
		super.onClick(v);
	    if (v == btnSpeak) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			startActivityForResult(intent, SPEECH_REQUEST_CODE);
			return;	    
	    }
	}

	// ----------------------------------------------------------------
	// MARK: - voice recognito utility
	// ----------------------------------------------------------------
	
	private int SPEECH_REQUEST_CODE = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for the speech request is examined, and every result still
		// reaches the parent afterwards.
		if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
			List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the first recognition result is tested for the keyword.
			String spokenText = results.get(0);
			
			if (spokenText.contains("lavatrice")) {
				
				// The Timer runs its task on a background thread, which is why __goSettings posts
				// its work to the UI thread.
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						__goSettings();
					}
				}, 500);
				
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	private void __goSettings() {
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The data manager lookup and onClickedAppliance use the same "washer" key.
				CandyAppliance appliance = CandyDataManager.getInstance().get("washer");
				onClickedAppliance("washer", appliance, null, true);
				
			}
		});
	}

}
