package it.pelralix.core.vacuumcleaner;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.R;
import it.pelralix.core.vacuumcleaner.converters.WeightSizesModelConverter;
import it.pelralix.core.vacuumcleaner.models.VacuumWeightSizeModel;
import it.pelralix.core.vacuumcleaner.utils.JSONResourceReader;

/**
 * The weight list of the calories card (J36) is read from the raw resource the way the statistics
 * screen reads it: every entry keeps its value and gets the string id its label names.
 */
@RunWith(RobolectricTestRunner.class)
public class VacuumWeightSizesTest {

    @Test
    public void weightSizesComeFromTheRawResource() {
        Context ctx = ApplicationProvider.getApplicationContext();
        JSONResourceReader reader = new JSONResourceReader(ctx.getResources(), R.raw.vacuum_cleaner_weight_sizes);
        List<VacuumWeightSizeModel> sizes = reader.constructUsingGson(new TypeToken<ArrayList<VacuumWeightSizeModel>>(){}.getType(),
                VacuumWeightSizeModel.class, new WeightSizesModelConverter(ctx));

        assertEquals(6, sizes.size());
        assertEquals(0, sizes.get(0).weightValue);
        assertEquals(R.string.RHAPSODY_NO_WEIGHT, sizes.get(0).label);
        assertEquals(90, sizes.get(5).weightValue);
        assertEquals(R.string.GEN_KG, sizes.get(5).label);
    }
}
