package it.pelralix.core.models;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.common.CandyWasherFavourite;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;

/**
 * A favourite made from a program (as the a la carte screen makes it, without a position of its
 * own) is stored with the program's position, so the favourites screen lists it; rows without a
 * position are skipped when read back.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFromProgramTest {

    @Test
    public void aFavouriteMadeFromAProgramIsListed() {
        Application app = ApplicationProvider.getApplicationContext();
        CandyWasherProgram cotton = new CandyWasherProgram();
        cotton.name = "WA_PROGRAM_COTTON";
        cotton.position = 4;
        cotton.selectorPosition = 7;

        CandyWasherFavourite fav = new CandyWasherFavourite();
        fav.setProgram(cotton);
        fav.setProgramSelector(cotton.selectorPosition);
        fav.setName(cotton.name);
        fav.type = "1";
        fav.setStrParameters("{}");
        fav.setApplianceId("washer-1");
        Persistence.addFavourite(fav, app);

        List<CandyFavourite> listed = Persistence.getFavourites(app, "1", "washer-1", null);
        assertEquals(1, listed.size());
        assertEquals(4, listed.get(0).getPosition());
        assertEquals(7, listed.get(0).getProgSelector());
    }
}
