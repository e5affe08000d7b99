package it.pelralix.clickwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import it.pelralix.clickwash.core.Constants;
import it.pelralix.clickwash.helpers.ApiConnectionHelper;
import it.pelralix.clickwash.helpers.ResultComputationHelper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.clickwash.ImageAnalysisServer;

/**
 * J51 (ClickWash): the cropped laundry picture goes to the image-analysis service with the mask
 * corners, and its colour statistics become the colour group the wash cycle is chosen for. The
 * screens wait for the core classes they extend (see the report); this runs the upload and the
 * computation they call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickWashAnalysisTest {

    private ImageAnalysisServer service;

    @Before
    public void startService() throws Exception {
        service = new ImageAnalysisServer(18082);
        service.start();
        System.setProperty("clickwash.base.url", service.baseUrl());
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** The camera stand-in: a 750x1000 picture of a white load with a few dark clothes. */
    private static File takePicture(File dir) throws Exception {
        BufferedImage picture = new BufferedImage(750, 1000, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 750, 1000);
        g.setColor(Color.BLACK);
        g.fillRect(300, 300, 40, 40);
        g.dispose();
        File file = new File(dir, "bitmap.jpg");
        ImageIO.write(picture, "png", file);
        return file;
    }

    @Test
    public void aMostlyWhiteLoadIsAnalysedAsWhites() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiConnectionHelper.initialize(app);
        ResultComputationHelper.createInstance(app);
        File picture = takePicture(app.getCacheDir());

        String result = ApiConnectionHelper.uploadImage(picture,
                Constants.Mask.topLeft.x, Constants.Mask.topLeft.y,
                Constants.Mask.topRight.x, Constants.Mask.topRight.y,
                Constants.Mask.bottomLeft.x, Constants.Mask.bottomLeft.y,
                Constants.Mask.bottomRight.x, Constants.Mask.bottomRight.y,
                60, 85, null).blockingFirst();

        JSONObject analysis = new JSONObject(result);
        assertTrue(analysis.getDouble("volume") > 0);
        String colorGroup = ResultComputationHelper.getInstance().getColorGroups(analysis.getJSONArray("groups"));
        assertEquals("Whites2", colorGroup);
        assertEquals("Whites2", ResultComputationHelper.getInstance().getColorCluster(colorGroup));
    }
}
