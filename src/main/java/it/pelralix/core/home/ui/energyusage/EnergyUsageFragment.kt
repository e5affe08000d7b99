/*
 * Lists the energy usage of each appliance. onCreate gets a fragment-scoped EnergyUsageViewModel,
 * creates the adapter, starts observing appliancesLiveData and only then calls init. onViewCreated
 * attaches that same adapter to the RecyclerView with a vertical linear layout.
 */
package it.pelralix.core.home.ui.energyusage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R

class EnergyUsageFragment : Fragment() {

    private lateinit var viewModel: EnergyUsageViewModel

    private lateinit var adapterAppliances: AppliancesEnergyAdapter

    companion object {
        fun newInstance(): EnergyUsageFragment {
            return EnergyUsageFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refuses to run under any other activity, throwing before the view model is created.
        if (activity !is EnergyUsageActivity) {
            throw RuntimeException("$context parent activity must be home.energyusage.EnergyUsageActivity")
        }

        // Get a reference to the EnergyUsageViewModel
        viewModel = ViewModelProviders.of(this).get(EnergyUsageViewModel::class.java)

        // Built in onCreate so the observer can push lists into it before any view exists. Because
        // it is held by the fragment, it survives view recreation.
        adapterAppliances = AppliancesEnergyAdapter()

        // Registration happens before init, so the observer is already in place when init runs.
        observeViewModel()

        viewModel.init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_energy_usage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_appliances)?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterAppliances
        }
    }

    private fun observeViewModel() {

        viewModel.appliancesLiveData.observe(this) { appliances ->
            appliances?.let {
                adapterAppliances.setList(it)
            }
        }
    }
}
