/*
 * Phone layout of the registration screen, which reuses the parent activity's setup and flow and
 * adds a background image. The image is loaded after the parent's onCreate has run and is recycled
 * before the parent's teardown.
 */
package it.pelralix.core.activities.outofthebox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.connectionmanager.AuthLoginInterface;
import it.pelralix.core.connectionmanager.AuthRegisterInterface;
import it.pelralix.core.connectionmanager.AuthUserDataInterface;

public class OOTB_02_RegisterActivityPhone extends OOTB_02_RegisterActivity implements View.OnClickListener, AuthRegisterInterface, AuthLoginInterface, AuthUserDataInterface {

    private ImageView phoneBG;

    @Override
    public void initUI()
    {
        super.initUI();

    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        CandyMemoryTool.postLoadImage(this.phoneBG, getResources(), R.drawable.phone_background, "register phone_background", this, true);

    }

    @Override
    public void onDestroy()
    {

        // Frees the bitmap and clears the reference before the parent's onDestroy, so the view no
        // longer points at a recycled image.
        CandyMemoryTool.recycleImage(this.phoneBG);
        this.phoneBG = null;
        super.onDestroy();


    }
}
