/*
 * Lets the user pick how to identify one tank: scan a QR code or go to the insert-tank screen,
 * both carrying the washer uid and tank index from a fragment-scoped view model. Scanning first
 * checks the camera permission; if it is missing, EasyPermissions asks for it under request code
 * 9341, and a grant in onRequestPermissionsResult resumes navigateToScan. The scanner activity is
 * started with request code 11, and onActivityResult acts on that code only with RESULT_OK,
 * passing the returned serial on to the loading screen. Close and back behave as in
 * TankSetupSecondStepFragment.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import it.pelralix.core.R
import it.pelralix.core.activities.QRReaderActivity
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.databinding.FragmentZeligScanTankInfoBinding
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

import pub.devrel.easypermissions.EasyPermissions

class ZeligSetupFirstTimeFragment : Fragment() {

    lateinit var binding: FragmentZeligScanTankInfoBinding

    lateinit var viewModel: ZeligTankFirstTimeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentZeligScanTankInfoBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this@ZeligSetupFirstTimeFragment

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_06")


        // Scoped to this fragment, unlike the activity-scoped view model of
        // TankSetupSecondStepFragment, so init runs on each new instance with the current
        // arguments.
        viewModel = ViewModelProviders.of(this).get(ZeligTankFirstTimeViewModel::class.java)

        arguments?.let {
            val args = ZeligSetupFirstTimeFragmentArgs.fromBundle(it)
            val washerUid = args.washerUid
            val tank = args.tank
            val singleTankSetup = args.singleSetup

            viewModel.init(washerUid, tank, singleTankSetup)

        }

        binding.title.text = CandyStringUtility.internationalize(
            requireContext(),
            R.string.ZELIG_TANK_OBJECT,
            *arrayOf(viewModel.currentCartridge)
        )

        // Unlike the title, the argument here gets a leading space before the cartridge value.
        binding.settableString.text = CandyStringUtility.internationalize(
            requireContext(),
            R.string.ZELIG_USED_TANK_SCAN_QR_CODE, *arrayOf(" ${viewModel.currentCartridge}")
        )


        binding.close.setOnClickListener {
            close()
        }

        binding.back.setOnClickListener {
            back()
        }

        binding.scan.setOnClickListener {
            if (EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.CAMERA)) {
                navigateToScan()
            } else {
                // Ask for one permission
                EasyPermissions.requestPermissions(
                    this,
                    localized(R.string.PERMISSIONS_PROFILE_CAMERA_RATIONALE_MESSAGE),
                    REQUEST_CAMERA_PERM,
                    android.Manifest.permission.CAMERA
                )
            }
        }

        binding.insert.setOnClickListener {
            navigateToInsert()
        }

    }


    private fun close() {
        activity?.let {
            if (it is CloseZeligSetupInterface) {
                it.requestZeligClose()
            }
        }
    }

    private fun back() {
        Navigation.findNavController(binding.container).navigateUp()
    }

    private fun navigateToScan() {
        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_07")
        // onActivityResult reads the scanned value from the serial extra of this activity's
        // result.
        startActivityForResult(Intent(requireContext(), QRReaderActivity::class.java), 11)
    }

    private fun navigateToInsert() {
        val direction =
            ZeligSetupFirstTimeFragmentDirections.actionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment(
                viewModel.washerUid, viewModel.tank
            )

        Navigation.findNavController(binding.container).navigate(direction)
    }

    /**
     * Only the camera request code is forwarded to EasyPermissions; a denial leaves the user on
     * this screen with nothing else done.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERM) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, object : EasyPermissions.PermissionCallbacks {
                override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

                    // Go to capture
                    navigateToScan()
                }

                override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

                }

                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11 must match the code passed in navigateToScan; a cancelled scan or a result without a
        // serial extra leaves the screen unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            val uid = data?.getStringExtra("serial")
            uid?.let {
                val direction = ZeligSetupFirstTimeFragmentDirections.actionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment(
                    it, viewModel.washerUid, viewModel.tank
                )

                // tank is passed to the action and set again here, and confirmation is forced to
                // false on this scan path.
                direction.tank = viewModel.tank
                direction.confirmation = false

                Navigation.findNavController(binding.container).navigate(direction)
            }
        }
    }

    /**
     * Declared as an instance property, so it is read on the fragment object; EasyPermissions
     * echoes it back to onRequestPermissionsResult, where it is compared.
     */
    val REQUEST_CAMERA_PERM = 9341

}
