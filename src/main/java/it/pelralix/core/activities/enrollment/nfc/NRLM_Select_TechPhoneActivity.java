/*
 * Phone variant of the technology picker. It inherits onCreate, the presenter, onDestroy and all
 * four selection callbacks, and swaps only initUI for the phone background, quit button and NFC
 * header.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.widget.ListView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.presenters.enrollment.NRLM_Select_TechPhoneActivityPresenter;

public class NRLM_Select_TechPhoneActivity extends NRLM_Select_TechActivity implements NRLM_Select_TechPhoneActivityPresenter.NRLM_Select_TechPhoneActivityPresenterDelegate {

    @Override
    protected void initUI() {
        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.initQuitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);

        listView = (ListView) findViewById(R.id.nrlm_tech_list);
        listView.setAdapter(presenter.getAdapter());
        listView.setOnItemClickListener(presenter);

        CandyUIUtility.setFont((TextView) findViewById(R.id.text_select), this);
    }
}
