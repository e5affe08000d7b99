/*
 * Custom ConstraintLayout that animates four indicator views and shows a loading message. The
 * constructor inflates the layout into itself and loads four drawables. startAnimatingLoader then
 * runs a java.util.Timer that, after a 500 ms delay and every 500 ms after that, advances a shared
 * state index and posts the matching drawable arrangement to the main thread. stopAnimatingLoader
 * cancels that timer, and updateMessage swaps the text independently.
 */
package it.pelralix.clickwash.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import it.pelralix.clickwash.core.Constants;
import it.pelralix.core.R;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ClickWashLoader extends ConstraintLayout{

    private Context mContext;
    private View mLoader1;
    private View mLoader2;
    private View mLoader3;
    private View mLoader4;
    private TextView mMessageTextView;

    private Drawable mEmptyDrawable;
    private Drawable mHalfDrawable;
    private Drawable mMinusQuarterDrawable;
    private Drawable mFullDrawable;

    private Timer mTimer;
    private static final int INTERVAL = 500;
    private static final int DELAY = 500;

    /**
     * The animation cycles through this array in order; mStateIndex points into it and wraps from
     * the last entry back to zero.
     */
    private LoaderState[] mStates = new LoaderState[]{LoaderState.Empty,LoaderState.Half,LoaderState.MinusQuarter, LoaderState.Full};
    /**
     * Not reset by stopAnimatingLoader, so a restart continues from the last state shown.
     */
    private int mStateIndex = 0;

    public ClickWashLoader(Context context) {
        this(context,null);
    }

    public ClickWashLoader(Context context, AttributeSet attrs) {
        super(context,attrs);
        inflate(context, R.layout.view_clickwash_loader, this);

        mContext = context;

        mLoader1 = findViewById(R.id.click_wash_loader_1);
        mLoader2 = findViewById(R.id.click_wash_loader_2);
        mLoader3 = findViewById(R.id.click_wash_loader_3);
        mLoader4 = findViewById(R.id.click_wash_loader_4);

        mEmptyDrawable = ContextCompat.getDrawable(mContext,R.drawable.loader_empty);
        mHalfDrawable = ContextCompat.getDrawable(mContext,R.drawable.loader_half);
        mMinusQuarterDrawable = ContextCompat.getDrawable(mContext,R.drawable.loader_minus_quarter);
        mFullDrawable = ContextCompat.getDrawable(mContext,R.drawable.loader_full);

        mMessageTextView = (TextView) this.findViewById(R.id.working_for_you_text_view);
    }

    /**
     * Random.nextInt(length - 1) yields indexes from 0 up to length minus two, so the array needs
     * at least two entries; otherwise nextInt throws IllegalArgumentException.
     */
    public void updateMessage(){
        int index;
        Random random = new Random();
        index = random.nextInt(Constants.LOADING_MESSAGES.length - 1);
        mMessageTextView.setText(Utils.getString(getContext(),Constants.LOADING_MESSAGES[index]));
    }

    /**
     * Pair every start with a stop: each call replaces mTimer, and stopAnimatingLoader cancels
     * only the latest timer.
     */
    public void startAnimatingLoader(){
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Example: from index 3 (Full) the next tick wraps to 0 (Empty), and the first
                    // tick after starting at 0 shows Half.
                    if(mStateIndex < mStates.length - 1){
                        mStateIndex++;
                    }else{
                        mStateIndex = 0;
                    }

                    LoaderState state = mStates[mStateIndex];
                    // The timer thread must not touch views, so the update is posted to the main
                    // looper. The state is captured before posting, so later ticks do not change
                    // what this runnable draws.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Each state shifts the four drawables one view to the right: Empty puts
                        // empty, half, minus-quarter and full on views 1 to 4, and Half moves full
                        // to view 1.
                        switch (state){
                            case Empty:
                                mLoader1.setBackground(mEmptyDrawable);
                                mLoader2.setBackground(mHalfDrawable);
                                mLoader3.setBackground(mMinusQuarterDrawable);
                                mLoader4.setBackground(mFullDrawable);
                                break;
                            case Half:
                                mLoader1.setBackground(mFullDrawable);
                                mLoader2.setBackground(mEmptyDrawable);
                                mLoader3.setBackground(mHalfDrawable);
                                mLoader4.setBackground(mMinusQuarterDrawable);
                                break;
                            case MinusQuarter:
                                mLoader1.setBackground(mMinusQuarterDrawable);
                                mLoader2.setBackground(mFullDrawable);
                                mLoader3.setBackground(mEmptyDrawable);
                                mLoader4.setBackground(mHalfDrawable);
                                break;
                            case Full:
                                mLoader1.setBackground(mHalfDrawable);
                                mLoader2.setBackground(mMinusQuarterDrawable);
                                mLoader3.setBackground(mFullDrawable);
                                mLoader4.setBackground(mEmptyDrawable);
                                break;
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        },DELAY,INTERVAL);
    }

    /**
     * Does nothing before the first start. A cancelled Timer cannot be rescheduled, which is why
     * startAnimatingLoader builds a new one each time.
     */
    public void stopAnimatingLoader(){
        if(mTimer != null){
            mTimer.cancel();
        }
    }
}
