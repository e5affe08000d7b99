/*
 * Lists the selectable hob functions for a cooktop and reports the tapped one to the host
 * activity. newInstance puts the appliance id in the fragment arguments, and onCreate resolves it
 * through the data manager. onViewCreated fills the list with the default functions minus the
 * pause entry. A tap on a row calls didSelect, which forwards the function only to an activity
 * that implements the listener interface.
 */
package it.pelralix.core.hob.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.databinding.HobFragmentSelectJollyFunctionBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.hob.models.HobFunction
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog

public class SelectJollyFunctionFragment : Fragment() {

	companion object {
		val APPLIANCE_ID = "APPLIANCE_ID"

		fun newInstance(appliance_id: String): SelectJollyFunctionFragment {
			val fragment = SelectJollyFunctionFragment()
			val bundle = Bundle()
			bundle.putString(APPLIANCE_ID, appliance_id)
			fragment.arguments = bundle
			return fragment
		}
	}

	lateinit var appliance: CandyCooktop
	private lateinit var binding: HobFragmentSelectJollyFunctionBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// With no arguments the host activity is finished and the rest of onCreate is skipped.
		val appliance_id = this.arguments?.getString(APPLIANCE_ID) ?: run {
			this.activity?.finish()
			return
		}

		val app = CandyDataManager.getInstance(this.context).getApplianceByUid(appliance_id)
		// A result that is not a cooktop leaves appliance unset and is only logged.
		if (app is CandyCooktop) {
			appliance = app
		} else {
			CNYLog.e("FunctionFragment", "No Appliance found for id $appliance_id")
		}
	}

	override fun onResume() {
		super.onResume()

		CandyAnalyticsManager.getInstance().logPage("HOB V01 00 Program")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		binding = HobFragmentSelectJollyFunctionBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Default functions with the entry named HOB_PAUSE filtered out by name.
		val list = HobFunction.defaultFunctions()
				.filter { it.name != "HOB_PAUSE" }
		binding.listView.adapter = ProgramListAdapter(list)
	}

	/**
	 * Does nothing when the host activity does not implement the listener.
	 */
	fun didSelect(function: HobFunction) {
		(activity as? OnSelectJollyFunctionFragmentListener)?.onSelectJollyFunctionFragmentListener(
				this, function)
	}

	private inner class ProgramListAdapter(private val list: List<HobFunction>) : BaseAdapter() {

		override fun getCount(): Int {
			return list.size
		}

		override fun getItem(position: Int): Any {
			return list.get(position)
		}

		/**
		 * Every row reports id 0, so rows are told apart only by position.
		 */
		override fun getItemId(position: Int): Long {
			return 0
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			// Reuses the recycled row when the list passes one, and inflates a new row only
			// otherwise.
			val view = convertView ?:
					LayoutInflater.from(this@SelectJollyFunctionFragment.context)
							.inflate(R.layout.shared_programs_cell, parent, false)

			val programme_name = view.findViewById<TextView>(R.id.programme_name)
			val programme_description = view.findViewById<TextView>(R.id.programme_description)

			val function = list.get(position)

			programme_name?.text = function.name.localized()
			programme_description?.text = function.desc.localized()

			// The click listener is replaced each time a recycled row is bound, so a tap always
			// selects the function now shown at that position.
			view.setOnClickListener {
				didSelect(function)
			}

			return view
		}
	}

	/**
	 * Implemented by the host activity to receive the chosen function.
	 */
	public interface OnSelectJollyFunctionFragmentListener {
		fun onSelectJollyFunctionFragmentListener(fragment: SelectJollyFunctionFragment, function: HobFunction)
	}
}
