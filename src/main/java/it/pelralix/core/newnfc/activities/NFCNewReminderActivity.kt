/*
 * Lets the user choose or type a reminder name for one appliance and passes it on to the reminder
 * detail screen. onCreate looks up the appliance from the "APPLIANCE_UID" extra, then builds the
 * view and calls setUI. setUI fills a three-column grid with clusters read from a bundled JSON
 * asset. Tapping a grid item writes its title into the name field. onCreateTapped sends the
 * appliance id and the field's current text to NFCReminderDetailActivity, then closes this screen.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.amazonaws.util.IOUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.databinding.NfcReminderNewBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.dishwasher.nautilus.helper.ConverterHelper
import it.pelralix.core.dishwasher.nautilus.helper.GridSpacingItemDecoration
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.newnfc.adapters.NFCNewReminderAdapter
import it.pelralix.core.newnfc.adapters.onItemClickListener
import it.pelralix.core.washer.axibianca.model.assisted.Cluster

class NFCNewReminderActivity : CandyCompactActivity() {

    lateinit var adapter: NFCNewReminderAdapter
    private lateinit var binding: NfcReminderNewBinding

    private lateinit var appliance: CandyAppliance
    private lateinit var applianceId: String
    var programName: String = ""

    companion object{
        const val IS_DETAIL = "IS_DETAIL"
        const val SCHEDULE = "SCHEDULE"
        const val PROGRAM_NAME = "PROGRAM_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty id, which still goes through the lookup. When no
        // appliance is found, the activity finishes before any layout is inflated, so setUI never
        // runs without an appliance.
        applianceId = intent.getStringExtra("APPLIANCE_UID") ?: ""
        val optAppliance = CandyDataManager.getInstance().getApplianceByUid(applianceId)
        if(optAppliance == null){
            finish()
            return
        }
        appliance = optAppliance

        binding = NfcReminderNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUI()

    }

    fun setUI(){
        binding.back.setOnClickListener { finish() }
        binding.storeButton.setOnClickListener { onCreateTapped() }
        // If the asset can't be opened or its JSON can't be parsed, the stack trace is printed and
        // the grid gets an empty list. The screen still opens, just with no suggestions.
        val assistedClusters: ArrayList<Cluster> = try {
            val key = "assisted/nfc_clusters.json"
            val json: String = IOUtils.toString(assets.open(key))
            Gson().fromJson(json, object : TypeToken<ArrayList<Cluster>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList<Cluster>()
        }

        adapter = NFCNewReminderAdapter(assistedClusters,this)
        adapter.setOnItemClickListener(object: onItemClickListener{
            // Clears editTextName, then shows the title with its first letter uppercased in the
            // editName field. programName keeps the title as it came from the adapter, but
            // onCreateTapped sends the field text rather than programName.
            override fun onClick(title: String) {
                binding.editTextName.setText("")
                binding.editName.editText?.setText(CandyStringUtility.firstLetterUppercase(title))
                programName = title
            }
        })


        binding.editName.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Reads the whole field instead of the change arguments, so the store button is hidden
            // whenever the field is empty. Text set by a grid tap fires this listener too, so
            // picking a suggestion also reveals the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = binding.editName.getEditText()?.getText().toString()
                if (text.length == 0) {
                    binding.storeButton.visibility = View.GONE
                } else {
                    binding.storeButton.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Three columns, with an 8dp gap converted to pixels for the current screen density.
        binding.nfcRecyclerReminder.setHasFixedSize(true)
        binding.nfcRecyclerReminder.setLayoutManager(GridLayoutManager(this, 3))
        binding.nfcRecyclerReminder.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ConverterHelper.convertDpToPixel(this, 8f), true
            )
        )

        binding.nfcRecyclerReminder.setItemAnimator(DefaultItemAnimator())
        binding.nfcRecyclerReminder.adapter = adapter
    }



    /**
     * Uses the same "APPLIANCE_UID" key that onCreate reads, along with the PROGRAM_NAME and
     * IS_DETAIL keys from the companion. finish() removes this screen, so going back from the
     * detail screen does not return here.
     */
    fun onCreateTapped(){
        val intent = Intent(this,NFCReminderDetailActivity::class.java)
        intent.putExtra("APPLIANCE_UID",applianceId)
        intent.putExtra(PROGRAM_NAME,binding.editName.getEditText()?.getText().toString())
        intent.putExtra(IS_DETAIL, false)
        startActivity(intent)
        finish()
    }

}
