/*
 * Info screen that turns taps on its rows into actions: a version popup, a FAQ page picked by
 * brand, and manual and help pages opened in the browser. The manual and help rows are wired only
 * when ApplianceUrlManager returns a non-blank URL for a null argument; otherwise their groups are
 * hidden. On a tap, the same URL is fetched again with the same null argument. The fragment
 * requires InfoActivity as its host and forwards permission results to EasyPermissions.
 */
package it.pelralix.core.home.ui.info

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.CandyConstants
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.connectionmanager.Constants
import it.pelralix.core.databinding.FragmentHomeInfoBinding
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.utilities.hide
import java.io.File
import java.io.InputStream
import pub.devrel.easypermissions.EasyPermissions

class InfoFragment: Fragment() {
    private val PERMISSION_REQUEST_CODE: Int = 2914

    private lateinit var binding : FragmentHomeInfoBinding

    private var logFiles = ArrayList<String>()
    var imageName: String = ""
    var urlLink : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is already attached in onCreate, so attaching to any other activity
        // fails immediately with this exception.
        if (activity !is InfoActivity) throw RuntimeException("$context parent activity must be home.info.InfoActivity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the listener when a layout has no view with this id, and the same
        // holds for tv_FAQ.
        view.findViewById<TextView>(R.id.tv_appVersion)?.apply {
            setOnClickListener { showAppVersion() }
        }

        view.findViewById<TextView>(R.id.tv_FAQ)?.apply {
            setOnClickListener { showFAQ() }
        }

        val manual = ApplianceUrlManager.getAppManualUrl(null)
        if (!manual.isNullOrBlank()) {
            // These binding views are nullable, so a layout without them simply gets no listener
            // or hide call.
            binding.tvQuickGuide?.apply {
                setOnClickListener {
                    showQuickGuides()
                }
            }
        } else {
            binding.quickGuideGroup?.hide()
        }

        val onlineHelp = ApplianceUrlManager.getAppHelpUrl(null)
        if (!onlineHelp.isNullOrBlank()) {
            binding.tvOnlineHelp?.apply {
                setOnClickListener {
                    showOnlineHelp()
                }
            }
        } else {
            binding.helpOnlineGroup?.hide()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this fragment as the receiver lets EasyPermissions route the result to the
        // permission callbacks declared on it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    private fun showAppVersion() {
        var version = Utility._getVersion(requireContext())

        // In any build type other than release, the version gets a space and the build type's
        // string form appended, so a tester can tell builds apart in the popup.
        if (Constants.BuildType.current() != Constants.BuildType.RELEASE) {
            version += " " + Constants.BuildType.current()
        }
        CandyUIUtility.showNaivePopup("",
            R.string.AP_VERSION.localizeAndFromat(version),
            R.string.GEN_OK.localized(), requireContext())
    }

    private fun showFAQ() {
        val brand = CandyApplication.getBrand(requireContext())
        val lang = Utility.getLang(requireContext())
        // The brand checks run in order and the first match wins; an unmatched brand falls back to
        // the same FAQ source as the first branch, and one branch uses a fixed URL that ignores
        // the language.
        val url = when {
            CandyApplication.isCandy(brand) -> CandyConstants.getFAQSimplyfi(lang)
            CandyApplication.isHoover(brand) -> CandyConstants.getFAQWizard(lang)
            CandyApplication.isRosieres(brand) -> CandyConstants.getFAQRosieres(lang)
            CandyApplication.isJinling(brand) -> "http://www.faq-service.example/index.php/service"
            else -> CandyConstants.getFAQSimplyfi(lang)
        }
        Utility.showOnBrowser(url, requireContext())
    }

    private fun showQuickGuides() {
        Utility.showOnBrowser(ApplianceUrlManager.getAppManualUrl(null), requireContext())
    }

    private fun showOnlineHelp() {
        Utility.showOnBrowser(ApplianceUrlManager.getAppHelpUrl(null), requireContext())
    }

    /**
     * Reads the display name from the first row of the content resolver query; when the query
     * gives no cursor, every step is skipped and an empty string is returned.
     */
    fun Uri.getName(context: Context):String{
        val returnCursor = context.contentResolver.query(this, null, null, null, null)
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor?.moveToFirst()
        val fileName = returnCursor?.getString(nameIndex ?: 0)
        returnCursor?.close()
        return fileName ?: ""
    }

    /**
     * Both streams are closed by use even if copyTo throws, so the caller must not reuse
     * inputStream afterwards; the file's existing content is replaced, not appended to.
     */
    fun File.copyInputStreamToFile(inputStream: InputStream) {
        inputStream.use { input ->
            this.outputStream().use { fileOut ->
                input.copyTo(fileOut)
            }
        }
    }

    companion object {
        fun newInstance(): InfoFragment {
            return InfoFragment()
        }
    }
}
