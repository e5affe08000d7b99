/*
 * Shows a camera preview that decodes QR codes. The reader is set up once the view exists, and the
 * camera is started again each time the fragment resumes.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import it.pelralix.core.databinding.FragmentZeligSetupScanQrBinding

class ZeligSetupScanQRFragment : Fragment() {
    lateinit var binding: FragmentZeligSetupScanQrBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentZeligSetupScanQrBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This setup runs in onViewCreated because the binding is only assigned in onCreateView.
        // Decoded text goes to handleText, and the corner points the reader supplies are ignored.
        binding.qrView.run {
            setOnQRCodeReadListener { text, points ->
                handleText(text)
            }
            setQRDecodingEnabled(true)
            setTorchEnabled(true)
            // Autofocus is triggered again every 2000 milliseconds, and the torch stays on for the
            // whole scan.
            setAutofocusInterval(2000)
            setBackCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting the camera here restarts the preview every time the fragment comes back to the
        // foreground.
        binding.qrView.startCamera()
    }

    private fun handleText(text: String) {

    }
}
