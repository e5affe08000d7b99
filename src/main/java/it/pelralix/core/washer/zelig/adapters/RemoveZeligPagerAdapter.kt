/*
 * Supplies ViewPager pages, one per ZeligRemovePage, each showing that page's image and text.
 * Every page's key object is its inflated root view, so an identity comparison finds the page and
 * a plain removal undoes what instantiateItem added.
 */
package it.pelralix.core.washer.zelig.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import it.pelralix.core.databinding.RemoveZeligPagerItemBinding
import it.pelralix.core.washer.zelig.viewmodel.ZeligRemoveApplianceViewModel

class RemoveZeligPagerAdapter(val context: Context, val items: List<ZeligRemoveApplianceViewModel.ZeligRemovePage>) : PagerAdapter() {

	override fun isViewFromObject(view: View, `object`: Any): Boolean {
		// This works because instantiateItem returns the page view itself as its key object.
		return view == `object`
	}

	override fun getCount(): Int {
		return items.size
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val binding = RemoveZeligPagerItemBinding.inflate(LayoutInflater.from(context),
				container,
				false)
		Glide.with(binding.root).load(items[position].image).into(binding.image)
		binding.text.setText(items[position].text)
		container.addView(binding.root, 0)
		return binding.root
	}

	override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		// The cast holds because every key object is a View.
		container.removeView(`object` as View)
	}

}
