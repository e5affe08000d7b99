/*
 * Builds each onboarding page view on demand from one page entry: Glide loads the image, and the
 * title and text are set from string resources. instantiateItem returns the inflated root view
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem casts
 * the key back to View to detach it.
 */
package it.pelralix.core.washer.zelig.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import it.pelralix.core.databinding.ZeligOnboardingPagerItemBinding

class ZeligOnboardingPagerAdapter(val context: Context, val items: List<ZeligOnboardingActivity.ZeligOnboardingPage>) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int = items.size

    /**
     * The view is inflated with attach false and then added by hand. A PagerAdapter must have the
     * page in the container before it returns.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ZeligOnboardingPagerItemBinding.inflate(
            LayoutInflater.from(context), container, false
        )

        Glide.with(binding.root)
            .load(items[position].image)
            .into(binding.image)

        binding.text.setText(items[position].text)
        binding.title.setText(items[position].title)

        container.addView(binding.root, 0)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }
}
