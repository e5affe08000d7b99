/*
 * Drives a four-page removal walkthrough. An enum ties each page position to a text resource and
 * an image resource, and the view model exposes the current page's ids as LiveData. Two static
 * binding adapters apply such ids to views from layouts, printing any exception instead of letting
 * it escape. The walkthrough starts at position 1 and only moves forward.
 */
package it.pelralix.core.washer.zelig.viewmodel

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import it.pelralix.core.R

class ZeligRemoveApplianceViewModel : ViewModel() {

    companion object {
        @BindingAdapter("srcCompat")
        @JvmStatic
        fun setImageResource(imageView: ImageView, resource: Int) {
            try {
                imageView.setImageResource(resource);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @BindingAdapter("textResource")
        @JvmStatic
        fun setText(textView: TextView, resource: Int) {
            try {
                textView.setText(resource);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    enum class ZeligRemovePage(val position: Int, val text: Int, val image: Int) {
        PAGE1(1, R.string.ZELIG_REMOVE_APPLIANCE_1, R.drawable.zelig_remove_appliance_1),
        PAGE2(2, R.string.ZELIG_REMOVE_APPLIANCE_2, R.drawable.zelig_remove_appliance_3),
        PAGE3(3, R.string.ZELIG_REMOVE_APPLIANCE_3, R.drawable.zelig_remove_appliance_2),
        PAGE4(4, R.string.ZELIG_REMOVE_APPLIANCE_4, R.drawable.zelig_remove_appliance_4);

        companion object {

            fun size() = values().size

            /**
             * Linear search over the entries; returns null for any position outside 1 to 4.
             */
            fun fromPosition(position: Int): ZeligRemovePage? {
                for (page in values()) {
                    if (page.position == position) {
                        return page
                    }
                }
                return null
            }
        }
    }

    private val _pageLiveData = MutableLiveData<ZeligRemovePage>()

    /**
     * Both derived streams emit again whenever _pageLiveData receives a new page.
     */
    val currentText: LiveData<Int> = _pageLiveData.map {
        it.text
    }

    val currentImage: LiveData<Int> = _pageLiveData.map {
        it.image
    }

    private var currentPagePosition = 1

    init {
        // postValue dispatches to the main thread later, so observers first see PAGE1 after that
        // dispatch rather than during construction.
        _pageLiveData.postValue(ZeligRemovePage.PAGE1)
    }

    fun nextPage() {
        // The pre-increment advances the position before the lookup. After PAGE4 the position
        // keeps rising (5, 6, ...), but fromPosition returns null, so the last page stays shown.
        changePage(++currentPagePosition)
    }

    private fun changePage(page: Int) {
        currentPagePosition = page
        ZeligRemovePage.fromPosition(page)?.let {
            _pageLiveData.postValue(it)
        }
    }

}
