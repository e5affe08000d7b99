/*
 * Provides a base full-screen dialog whose subclass supplies a layout, a title and a close action,
 * and on which child fragments can be stacked above that content. pushChidFragment adds a child to
 * the child back stack and records its title. Each back-stack change runs updateDetail, which
 * trims the titles to the stack depth and switches between the main content with close and the
 * child container with back.
 */
package it.pelralix.core.shared.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import it.pelralix.core.R

abstract class DetailDialogFragment: DialogFragment() {

    private lateinit var titleLabel: TextView
    private lateinit var back_button: View
    private lateinit var close_button: View
    private lateinit var child_fragment_container: View
    private lateinit var main_container: View

    /**
     * Titles of pushed children in push order, kept no longer than the child back stack so the
     * last one belongs to the visible child.
     */
    private val titles = ArrayList<String>()

    abstract fun getViewIdFragment(): Int
    abstract fun getTitleFragment(): String
    abstract fun closeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so each later push or pop of a child refreshes the
        // header and containers.
        childFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            updateDetail()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity? = activity
        val gestureLayout = RelativeLayout(activity as Context?);
        gestureLayout.layoutParams = (ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // The placeholder content is replaced by the fragment's own view, and the transparent
        // background and MATCH_PARENT size make the dialog cover the screen.
        val dialog = Dialog(context as Context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(gestureLayout);
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Back key and outside touches do not dismiss the dialog, so leaving it goes through
        // closeFragment.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again once the dialog is started.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_detail_dialog, container, false)
        val customView = view.findViewById<ViewGroup>(R.id.main_container);
        // The subclass layout is inflated straight into main_container, the area hidden while a
        // child is shown.
        inflater.inflate(getViewIdFragment(), customView, true);
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleLabel = view.findViewById(R.id.titleLabel)
        back_button = view.findViewById(R.id.back_button)
        close_button = view.findViewById(R.id.close_button)
        child_fragment_container = view.findViewById(R.id.child_fragment_container)
        main_container = view.findViewById(R.id.main_container)

        close_button.setOnClickListener(View.OnClickListener {
            closeFragment()
        })
        back_button.setOnClickListener(View.OnClickListener {
            popBackChidFragment()
        })
        updateDetail()
    }

    fun pushChidFragment(child: Fragment, title: String) {
        childFragmentManager.beginTransaction().add(R.id.child_fragment_container, child, "tag").addToBackStack("")
            .commit()
        // The commit runs later, so the title is already listed when the back-stack listener
        // fires.
        titles.add(title)
    }

    fun popBackChidFragment() {
        if ((childFragmentManager.backStackEntryCount) >=1) {
            childFragmentManager.popBackStack()
        } else {
            // With no child to pop, the list is emptied so the header falls back to
            // getTitleFragment.
            titles.clear()
        }
    }

    private fun updateDetail() {
        // Drop titles of child fragments no longer on the back stack
        while (titles.size > childFragmentManager.backStackEntryCount) {
            titles.removeAt(titles.size-1)
        }
        // With titles [A, B] and one entry left after a pop, B is dropped and A is shown; with no
        // entries the dialog's own title is shown.
        if (titles.size > 0) {
            titleLabel.text = titles.get(titles.size-1)
        } else {
            titleLabel.text = this.getTitleFragment()
        }

        if ((childFragmentManager.backStackEntryCount) >=1) {
            back_button.visibility = (View.VISIBLE)
            close_button.visibility = View.INVISIBLE
            main_container.visibility = View.GONE
            child_fragment_container.visibility = View.VISIBLE
        } else {
            back_button.visibility = View.INVISIBLE
            close_button.visibility = View.VISIBLE
            main_container.visibility = View.VISIBLE
            child_fragment_container.visibility = View.GONE
        }

    }
}
