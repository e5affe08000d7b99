/*
 * Feeds a ViewPager one page per TutorialScreen. instantiateItem inflates a binding, fills its
 * three texts and its image from the screen at that position, adds the root to the pager and
 * returns it as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it.
 */
package it.pelralix.clickwash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import it.pelralix.clickwash.dto.TutorialScreen;
import it.pelralix.core.databinding.ViewClickwashTutorialScreenBinding;

import java.util.List;

/**
 * One tutorial page per screen of the list. The list is read live, so pages added later appear
 * after notifyDataSetChanged.
 */
public class TutorialAdapter extends PagerAdapter {

    private Context mContext;
    private List<TutorialScreen> mTutorialScreens;

    public TutorialAdapter(Context context, List<TutorialScreen> tutorialScreens) {
        this.mContext = context;
        this.mTutorialScreens = tutorialScreens;
    }

    @Override
    public int getCount() {
        return mTutorialScreens.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand below, because a PagerAdapter must
        // add the page itself and return it; attaching here as well would add it twice.
        ViewClickwashTutorialScreenBinding binding = ViewClickwashTutorialScreenBinding.inflate(LayoutInflater.from(mContext), container, false);
        TutorialScreen screen = mTutorialScreens.get(position);
        binding.titleTextView.setText(screen.getFunctionName());
        binding.subtitleTextView.setText(screen.getTitle());
        binding.descriptionTextView.setText(screen.getSubtitle());
        binding.imageView.setImageResource(screen.getImageResource());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
