package it.pelralix.core.nfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.activities.DWWaterHardnessActivity;
import standin.nfc.ApplianceNfcTag;

/**
 * J39: tapping an enrolled NFC dishwasher in the home opens its tab screen; the water hardness
 * picked from its care tab is written to the dishwasher through its tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NFCDishwasherTabsJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        NfcHome.leave();
        driver.stop();
    }

    @Test
    public void waterHardnessPickedInCareTabIsWrittenToTheDishwasher() throws Exception {
        CandyAppliance dishwasher = NfcHome.enrolled("dishwasher", "DW_LED");
        Intent next = NfcHome.tapInHome("dishwasher", dishwasher);
        assertEquals(DSHW_NFC_00_ShowSelectedDishWasherPhone.class.getName(), next.getComponent().getClassName());

        Activity screen = driver.open(next);
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(2);
        driver.step();
        RecyclerView care = screen.findViewById(R.id.cares_list);
        care.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        driver.step();
        Activity hardness = driver.current();
        assertEquals(DWWaterHardnessActivity.class, hardness.getClass());
        ((ListView) hardness.findViewById(R.id.activity_waterhardness_options)).performItemClick(null, 4, 4);
        hardness.findViewById(R.id.activity_waterhardness_transfersettings).performClick();

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.waterHardness == 4, 10000);
        assertEquals(4, tag.waterHardness);
    }
}
