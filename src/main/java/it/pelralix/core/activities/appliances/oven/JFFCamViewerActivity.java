/*
 * Full-screen viewer for a camera image that keeps itself fresh by polling. Each resume shows the
 * last saved file, then starts a download through CandyS3Manager for the MAC address passed in the
 * intent. Completion and error both clear the manager's static delegate, cancel the download and
 * schedule the next one 5 seconds later on mHandler. The loop continues until onStop or the close
 * button removes the pending runnable. In demo mode a bundled image is shown and no download
 * starts.
 */
package it.pelralix.core.activities.appliances.oven;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.managers.CandyS3Manager;

import java.io.File;

public class JFFCamViewerActivity extends Activity implements  View.OnClickListener, CandyS3Manager.CandyS3ManagerDownloadInterface {

	/**
	 * Delay in milliseconds between the end of one download and the start of the next.
	 */
	private static final long REFRESH_RATE = 5000;
	public static final String MAC_ADDRESS = "mac.address";
	private String macAddress;
	private View closeButton;
	private ImageView imagePlaceholder;
	private ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jff_cam_viewer);
		// Null if the launching intent carried no MAC_ADDRESS extra.
		this.macAddress = getIntent().getStringExtra(MAC_ADDRESS);
		initUI();
	}

	private void initUI() {

		this.imagePlaceholder = (ImageView) findViewById(R.id.image_placeholder);
		this.closeButton = findViewById(R.id.button_close);
		this.closeButton.setOnClickListener(this);

		this.progress = (ProgressBar) findViewById(R.id.progress);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (CandyApplication.isDemo(this)) {
			progress.setVisibility(View.GONE);
			loadDemoImage();
		} else {
			try {
				// Shows the previously saved image at once. Caching is off, so Picasso rereads the
				// file each time. Any exception is ignored, so the fresh download still starts
				// below.
				File file = CandyS3Manager.getCamImageFile(this);
				Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy( NetworkPolicy.NO_CACHE ).into(imagePlaceholder);
			} catch (Exception e) {
			}
			downloadImage();
		}
	}

	private void loadDemoImage() {
		Picasso.with(this).load(R.drawable.jff_demo_image).noFade().into(imagePlaceholder);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the polling loop: the pending download is removed and the manager's callback is
		// cleared while the activity is stopped. onResume starts the loop again.
		mHandler.removeCallbacks(downloadImageRunnable);
		CandyS3Manager.delegate = null;
		CandyS3Manager.cancelDownload();
	}

	private void downloadImage() {
		CandyS3Manager.init(this);
		CandyS3Manager.downloadImage(this, this.macAddress, this);
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			CandyS3Manager.delegate = null;
			CandyS3Manager.cancelDownload();
			mHandler.removeCallbacks(downloadImageRunnable);
			finish();
			overridePendingTransition( 0, 0);
		}
	}

	Handler mHandler = new Handler();
	Runnable downloadImageRunnable = new Runnable() {
		@Override
		public void run() {
			downloadImage();
		}
	};

	@Override
	public void onError(Exception ex) {
		progress.setVisibility(View.GONE);
		CandyS3Manager.delegate = null;
		CandyS3Manager.cancelDownload();
		// Retries after REFRESH_RATE even on failure, so a failed download is attempted again
		// every 5 seconds.
		mHandler.postDelayed(downloadImageRunnable, REFRESH_RATE);
	}

	@Override
	public void onDownloading() {
		progress.setVisibility(View.VISIBLE);

	}

	@Override
	public void onDonwloadComplete() {
		progress.setVisibility(View.GONE);
		CandyS3Manager.delegate = null;
		CandyS3Manager.cancelDownload();
		File file = CandyS3Manager.getCamImageFile(this);
		if (file != null) {
			Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy( NetworkPolicy.NO_CACHE ).into(imagePlaceholder);
		}
		// Schedules the next refresh only after this image is handled, so downloads never overlap:
		// each one starts 5 seconds after the previous one ends.
		mHandler.postDelayed(downloadImageRunnable, REFRESH_RATE);
	}

}
