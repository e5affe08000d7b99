package it.pelralix.core.nfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.pelralix.core.R;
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

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void waterHardnessPickedInCareTabIsWrittenToTheDishwasher() throws Exception {
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "dishwasher", "DW_LED"));
        assertEquals(DSHW_NFC_00_ShowSelectedDishWasherPhone.class, screen.getClass());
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
