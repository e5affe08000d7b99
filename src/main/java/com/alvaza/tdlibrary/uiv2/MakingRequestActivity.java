/*
 * Shows a progress screen that the user cannot leave with back. showActivity opens it from any
 * context, and dismissActivity sends a local broadcast that the receiver registered in onCreate
 * answers by finishing. A dismiss sent before onCreate has registered the receiver does not reach
 * this screen.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityMakingRequestBinding;
import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.utils.StringUtils;

public class MakingRequestActivity extends BaseActivityV2 {

  private static final String ACTION_MAKING_REQUEST_INTENT = "ACTION_MAKING_REQUEST_INTENT";

  public static void showActivity(Context currentContext) {
    Intent intent = new Intent(currentContext, MakingRequestActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    currentContext.startActivity(intent);
  }

  public static void dismissActivity(Context currentContext) {
    Intent intent = new Intent(ACTION_MAKING_REQUEST_INTENT);
    LocalBroadcastManager.getInstance(currentContext).sendBroadcast(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    V2ActivityMakingRequestBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_making_request);
    // Registered here and unregistered in onDestroy, so the receiver is active only while this
    // screen exists.
    LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(ACTION_MAKING_REQUEST_INTENT));

    ((ProgressBar) findViewById(R.id.progressSpinner)).setVisibility(View.VISIBLE);

    // When the connection is not indoor, the screen shows the 90-second wait text and an icon
    // chosen by brand. When it is indoor, only the text changes and the image stays as the layout
    // defines it.
    if (!StatusManagerV2.isConnectionIndoor()) {
      binding.descriptionText.setText(StringUtils.getResourceStringByName("PROGRAM_WAIT_90_SEC"));
      binding.imageView.setImageResource(
              TumbleDryerManager.getInstance().isCandy() ?
                      R.drawable.c_ico_lav_asciutto : R.drawable.h_ico_lav_asciutto);
    } else {
      binding.descriptionText.setText(StringUtils.getResourceStringByName("START_PROGRAM_BODY"));
    }
  }

  @Override
  public void onBackPressed() {
    // doing nothing
  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    super.onDestroy();
  }

  /**
   * Finishes on any broadcast that matches the action-only filter, whatever extras the intent
   * carries.
   */
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      finish();
    }
  };
}
