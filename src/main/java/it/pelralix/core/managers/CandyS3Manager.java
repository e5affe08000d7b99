/*
 * Downloads an oven camera image from an S3 bucket into the app's files directory. init must be
 * called first, because cancelDownload, prefetch and downloadImage all go through the static
 * instance's TransferUtility. The object key comes from the oven's MAC address. Both download
 * paths write to the same local file, whichever oven it is, so a later download overwrites the
 * earlier image. prefetch only logs state changes, while downloadImage reports them to a delegate.
 */
package it.pelralix.core.managers;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;

import it.pelralix.core.models.appliances.CandyOven;

import java.io.File;

public class CandyS3Manager {

    private static final String TAG = "CandyS3Manager";

    private static final String JFF_BUCKET = "simplyfi-jff";
    /**
     * One local file name shared by every camera download, whatever the oven.
     */
    private static final String FILENAME = "oven-cam-image.jpg";
    private static CandyS3Manager instance;
    private TransferUtility transferUtility;
    public CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Overwritten by every downloadImage call; the listener there uses its own parameter, so this
     * field only records the latest delegate.
     */
    public static CandyS3ManagerDownloadInterface delegate;
    private static final String COGNITO_IDENTITY_POOL = "YOUR_COGNITO_IDENTITY_POOL_ID";

    public CandyS3Manager(Context ctx) {
        initS3(ctx);
    }

    /**
     * Credentials come from a Cognito identity pool in US_WEST_2. TransferUtility runs every
     * transfer with them. The identity service and the storage answer at one address, the setting
     * "aws.base.url" (default 127.0.0.1).
     */
    private void initS3(Context ctx) {
        String endpoint = System.getProperty("aws.base.url", "http://127.0.0.1");
        AmazonCognitoIdentityClient identity = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        identity.setRegion(Region.getRegion(Regions.US_WEST_2));
        identity.setEndpoint(endpoint);
        credentialsProvider = new CognitoCachingCredentialsProvider(ctx, null, COGNITO_IDENTITY_POOL, null, null, identity, null);
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider);
        s3.setEndpoint(endpoint);
        transferUtility = new TransferUtility(s3, ctx);
    }

    /**
     * Creates the singleton on the first call; later calls keep the first context and ignore
     * theirs.
     */
    public static CandyS3Manager init(Context ctx) {
        if (instance == null) {
            instance = new CandyS3Manager(ctx);
        }
        return instance;
    }

    /**
     * Cancels every download of the TransferUtility, prefetches included; init must have run
     * first.
     */
    public static void cancelDownload() {

        instance.transferUtility.cancelAllWithType(TransferType.DOWNLOAD);
    }

    /**
     * Builds the path only, without creating the file; returns null if that fails.
     */
    public static File getCamImageFile(Context ctx) {
        try {
            File file = new File(ctx.getFilesDir(), FILENAME);
            Log.d(TAG, String.format("file path = %s", file.getAbsolutePath()));
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Download with no feedback: state changes are logged, and progress and errors produce no
     * callback.
     */
    public static void prefetch(Context ctx, String macAddress) {
        File destFile = getCamImageFile(ctx);


        TransferObserver bytesObserver = instance.transferUtility.download(JFF_BUCKET, CandyOven.getCamImageName(macAddress), destFile);
        bytesObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.d(TAG, "prefetch " + state);
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {

            }
        });
    }

    /**
     * Callbacks for downloadImage; onDownloading may arrive several times, once per WAITING or
     * IN_PROGRESS state change.
     */
    public interface CandyS3ManagerDownloadInterface {
        void onDownloading();

        void onDonwloadComplete();

        void onError(Exception ex);
    }

    public static void downloadImage(Context ctx, String macAddress, final CandyS3ManagerDownloadInterface delegate) {
        CandyS3Manager.delegate = delegate;
        File destFile = getCamImageFile(ctx);


        TransferObserver bytesObserver = instance.transferUtility.download(JFF_BUCKET, CandyOven.getCamImageName(macAddress), destFile);
        bytesObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (delegate != null) {
                    // Only three states are forwarded; FAILED, CANCELED, PAUSED and any other
                    // state produce no callback, and errors arrive through onError instead.
                    switch (state) {
                        case COMPLETED:
                            delegate.onDonwloadComplete();
                            break;
                        case IN_PROGRESS:
                            delegate.onDownloading();
                            break;
                        case WAITING:
                            delegate.onDownloading();
                            break;
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Progress is only logged, not forwarded to the delegate.
                Log.d(TAG, "onProgressChanged (" + bytesCurrent + " | " + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                if (delegate != null) {
                    delegate.onError(ex);
                }
            }
        });
    }
}
