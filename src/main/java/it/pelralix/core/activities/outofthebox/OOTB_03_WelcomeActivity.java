/*
 * Welcome screen that greets the stored user by first name and asks whether to start enrolling an
 * appliance now. Each answer writes one of two app status flags and removes the other, then opens
 * whichever screen Utility.getIntentToSwitchTo chooses. Both transitions run without animation.
 */
package it.pelralix.core.activities.outofthebox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;

public class OOTB_03_WelcomeActivity extends CandyActivity implements View.OnClickListener {


    private ImageButton buttonYes;
    private ImageButton buttonNo;


    private TextView lblWelcome;
    private TextView lblCongrats;
    private TextView lblUsername;
    private TextView lblProceed;
    private TextView buttonYesText;
    private TextView buttonNoText;


    /**
     * Never left null after initUI: a missing name becomes the empty string.
     */
    String userName = "";

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_ootb_03_welcome);

        this.initUI();


    }

    @Override
    protected void onStart()
    {

        super.onStart();

        // Runs in onStart, so the page is logged every time the screen becomes visible, including
        // when the user returns to it.
        CandyAnalyticsManager.getInstance().logPage("welcome");

    }




    private void initUI()
    {

         this.userName = CandyDataManager.loadUserData(this).getFirstName();

        if(userName != null)
        {
            // Lowercases the whole name before firstLetterUppercase is applied, so the result does
            // not depend on how the stored name was cased.
            this.userName = CandyStringUtility.firstLetterUppercase(userName.toLowerCase());

        }
        else
        {
            this.userName = "";

        }

        this.lblWelcome = (TextView) this.findViewById(R.id.activity_ootb_03_lbl_welcome);
        CandyUIUtility.setFontBold(this.lblWelcome, this);
        
        this.lblCongrats = (TextView) this.findViewById(R.id.activity_ootb_03_lbl_congrats);
        this.lblCongrats.setText(CandyStringUtility.internationalize(this, R.string.OOTB_03_WELCOME_BODY, new String[]{""}));

        // On phones the congratulations text uses the regular font; on any other device it is
        // bold.
        if(Utility.isPhone(this))
        {
            CandyUIUtility.setFont(this.lblCongrats, this);

        }
        else
        {
            CandyUIUtility.setFontBold(this.lblCongrats, this);

        }

        this.lblUsername = (TextView) this.findViewById(R.id.activity_ootb_03_lbl_username);

        if(userName != null)
        {
            // The leading space separates the name from the greeting text shown next to it.
            this.lblUsername.setText(" " + userName);
        }
        CandyUIUtility.setFont(this.lblUsername, this);

        this.lblProceed = (TextView) this.findViewById(R.id.activity_ootb_03_lbl_wannaproceed);
        this.lblProceed.setText(CandyStringUtility.internationalize(this, R.string.OOTB_03_WANNA_PROCEED, new String[]{""}));
        CandyUIUtility.setFont(this.lblProceed, this);

        this.buttonYes = (ImageButton) this.findViewById(R.id.activity_ootb_03_button_yesstart);
        this.buttonYes.setOnClickListener(this);
       this.buttonYesText = (TextView) this.findViewById(R.id.activity_ootb_03_button_yesstart_text);
       CandyUIUtility.setFont(this.buttonYesText, this);

        this.buttonNo  = (ImageButton) this.findViewById(R.id.activity_ootb_03_button_notnow);
        this.buttonNo.setOnClickListener(this);
       this.buttonNoText = (TextView) this.findViewById(R.id.activity_ootb_03_button_notnow_text);
        CandyUIUtility.setFont(this.buttonNoText, this);


    }



    @Override
    public void onClick( View v )
    {

        // Yes sets the enrolling status and clears the not-ready one; No does the reverse. The two
        // flags are therefore never both set afterwards, and the next screen is chosen from
        // whichever one is present.
        if(v == this.buttonYes)
        {

            CandyDataManager.updateAppStatus("enrolling.appliance", this);
            CandyDataManager.removeStatus("not.ready.to.enroll.something", this);

            startActivity(Utility.getIntentToSwitchTo(this));
            overridePendingTransition(0, 0);

        }
        else if(v == this.buttonNo)
        {
            CandyDataManager.removeStatus("enrolling.appliance", this);
            CandyDataManager.updateAppStatus("not.ready.to.enroll.something", this);


            startActivity(Utility.getIntentToSwitchTo(this));
            overridePendingTransition(0, 0);

        }

    }


}
