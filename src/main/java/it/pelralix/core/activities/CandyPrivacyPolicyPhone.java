/*
 * Phone layout of the consent screen. It hides the consent group when opened from edit and manages
 * only the close and scroll buttons at the end of the content. Once every choice is made, it
 * scrolls to the bottom so the confirm button comes into view.
 */
package it.pelralix.core.activities;

import android.os.Handler;
import android.view.View;

import it.pelralix.core.R;

public class CandyPrivacyPolicyPhone extends CandyPrivacyPolicy {

    @Override
    protected void webCompleted() {
        if (fromEdit) {
            consentGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void checkIfScrolled() {
        View child = (View) findViewById(R.id.privacy_scroll_content);
        int height = child.getHeight();
        if (scrollview.getScrollY() + scrollview.getHeight() >= height || showedClose) {
            showedClose = true;
            if (fromEdit) {
                buttonClose.setVisibility(View.VISIBLE);
            }
            buttonScroll.setVisibility(View.GONE);
        } else {
            buttonClose.setVisibility(View.GONE);
            buttonScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void checkboxChanged() {
        super.checkboxChanged();
        if (privacyValue == 1 && flurryValue != -1 && marketValue != -1) {
            // The Handler is bound to the calling UI thread; the 300 ms delay gives the
            // now-visible confirm button time to be laid out before scrolling to it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(View.FOCUS_DOWN);
                }
            }, 300);

        }
    }
}
