/*
 * Hosts a stack of fragments in fragment_container under a bar with a title, a back button and a
 * close button. It locks the orientation to landscape on non-phones and portrait on phones.
 * pushFragment and setRootFragment replace the visible fragment, add a back-stack entry and store
 * its title under a weak reference. Each back-stack change calls updateItems, which drops
 * collected entries, picks back or close by stack depth and shows the title of the last fragment
 * in the manager.
 */
package it.pelralix.core.shared.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import it.pelralix.core.R
import it.pelralix.core.activities.CandyFragmentActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivitySharedFragmentBinding

import java.lang.ref.WeakReference

open class FragmentNavigationActivity : CandyFragmentActivity() {

    /**
     * Keys are new WeakReference objects compared by identity, so each call adds an entry and
     * lookups scan for a key whose referent is the fragment.
     */
    var titles = HashMap<WeakReference<Fragment>, String?>();

    private lateinit var binding: ActivitySharedFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySharedFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        supportFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            updateItems()
        })

        binding.titleNav.text = ""
        binding.backButtonNav.setOnClickListener {
            this.onBackOrClosePressed()
        }
        binding.closeButtonNav.setOnClickListener {
            this.onBackOrClosePressed()
        }
    }

    // Removes entries whose fragment has already been collected
    private fun flushTitles() {
        for (f in this.titles.keys.toTypedArray()) {
            if (f.get() == null) {
                this.titles.remove(f)
            }
        }
    }

    private fun updateItems() {
        this.flushTitles()
        val cnt = supportFragmentManager.backStackEntryCount
        // The root is itself a back-stack entry, so one entry means the root is showing and close
        // is offered; back appears from two entries up.
        if (cnt > 1) {
            binding.backButtonNav.visibility = View.VISIBLE
            binding.closeButtonNav.visibility = View.INVISIBLE
        } else {
            binding.backButtonNav.visibility = View.INVISIBLE
            binding.closeButtonNav.visibility = View.VISIBLE
        }

        // The last fragment in the manager's list is taken as the visible one, and with no match
        // in the map the title is cleared.
        val currentVisibileFragment = supportFragmentManager.fragments.lastOrNull()

        var currentFragmendRef: WeakReference<Fragment>? = null
        for (k in this.titles.keys) {
            if ((currentVisibileFragment != null) && (k.get() == currentVisibileFragment)) {
                currentFragmendRef = k
            }
        }
        if (currentFragmendRef != null) {
            val title = this.titles.get(currentFragmendRef)
            binding.titleNav.setText(title)
        } else {
            binding.titleNav.setText(null)
        }
    }

    fun pushFragment(fragment: Fragment, title: String?) {
        titles[WeakReference(fragment)] = title
        val  fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, 0)
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
        // Allows the commit after the activity state is saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss()

    }

    fun setRootFragment(fragment: Fragment, title: String)  {
        titles.set(WeakReference(fragment), title)

        val a : FragmentActivity? = when (this) {
           is FragmentActivity -> this
           else -> null
        }
        // Popping inclusively with a null name empties the whole stack, so the new root becomes
        // entry one.
        if ((a?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
            try {
                if (a != null) {
                    a?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        val  fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
        fragmentTransaction.commitAllowingStateLoss()


        // Called directly because the commit runs later, and the back-stack listener updates the
        // bar again once it does.
        this.updateItems()
    }

    fun setTitleForFragment(fragment: Fragment, title: String?) {
        this.titles.set(WeakReference(fragment), title)
        updateItems()
    }

    fun onBackOrClosePressed() {
        // Mirrors updateItems: above one entry a pop goes back, otherwise the root is showing and
        // the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            flushTitles()
        } else {
            flushTitles()
            titles = HashMap<WeakReference<Fragment>, String?>()
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        flushTitles()
        titles = HashMap<WeakReference<Fragment>, String?>()
    }
}
