/*
 * Shows a login form, checks connectivity and the fields, then passes the credentials to the host
 * activity. The host must implement LoginDelegate, or the cast in onClickProceed throws. Views are
 * bound into lateinit fields in onViewCreated, and the click handlers and validation read those
 * fields, so they work only after that point. Proceed validates the email before the password and
 * stops at the first failure, setting a single TextInputLayout error. Forgot-password opens a
 * reset activity chosen through Utility.detectPhone, cancel finishes the host, and both run with
 * zero transition animations.
 */
package it.pelralix.core.activities.outofthebox.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout

import it.pelralix.core.R
import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivity
import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivityPhone
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.shared.extentions.localized

/**
 * <p>
 *     Fragment that displays the content to log into the app if the user already has an account.
 *     Before creating and instance of this Fragment please remember to implement {@link LoginDelegate}.
 * </p>
 *
 */
class LoginFragment : Fragment() {

    // Log in UI
    private lateinit var tilEmail: TextInputLayout
    private lateinit var tilPassword: TextInputLayout
    private lateinit var etEmail: EditText
    private lateinit var etPassword: EditText

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ootb_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tilEmail = view.findViewById(R.id.til_email)
        etEmail = view.findViewById(R.id.tiet_email)
        tilPassword = view.findViewById(R.id.til_password)
        etPassword = view.findViewById(R.id.tiet_password)

        // The optional controls are looked up with ?.let, so a layout without one of them simply
        // gets no listener.
        view.findViewById<TextView>(R.id.tv_forgot_password)?.let {
            it.setOnClickListener {
                onClickForgotPassword()
            }
        }

        view.findViewById<Button>(R.id.bt_cancel)?.let {
            it.setOnClickListener {
                onClickCancel()
            }
        }

        view.findViewById<Button>(R.id.bt_next)?.let {
            it.setOnClickListener { onClickProceed() }
        }
    }

    // -----------------------------------------------------------------------------------------
    // Click methods
    // -----------------------------------------------------------------------------------------

    private fun onClickForgotPassword() {
        // Utility.detectPhone is given both reset-password classes and the host activity, and it
        // returns the class that the Intent launches.
        val intent = Intent(context, Utility.detectPhone(OOTB_04_ResetPasswordActivity::class.java,
                OOTB_04_ResetPasswordActivityPhone::class.java, requireActivity()))
        requireActivity().startActivity(intent)
        // Passing 0, 0 suppresses the enter and exit animations for this switch.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun onClickCancel() {
        // Finishing the host closes the whole screen, not only this fragment, and the next line
        // removes the closing animation.
        requireActivity().finish()
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun onClickProceed() {
        // When offline, the method returns before reading any field, so no field errors are set.
        // The true flag is passed through to the network utility unchanged.
        val isInternetAvailable = CandyNetworkUtility.isInternetAvailable(
                requireActivity(), true)

        if (!isInternetAvailable) {
            return
        }

        // The safe calls yield String?, so a null field text reaches formIsValid as null.
        val stringMail = etEmail.text?.toString()
        val stringPassword = etPassword.text?.toString()
        // The !! below holds only because checkStringMandatory rejecting null makes formIsValid
        // return false first.
        if (formIsValid(stringMail, stringPassword)) {
            (requireActivity() as LoginDelegate).logIn(stringMail!!, stringPassword!!)
        }
    }

    private fun formIsValid(mail: String?, password: String?): Boolean {
        val errorMandatory = CandyStringUtility.checkStringMandatory(mail)
        // Each check returns true on success, so the negation marks a failure despite the
        // error-prefixed variable names. For example, an empty email stops here, and the password
        // is never checked.
        if(!errorMandatory) {
            tilEmail.error = localized(R.string.ERROR_EMAIL_MISSING)
            return false
        }

        val errorMail = CandyStringUtility.checkMailValidity(mail)
        if(!errorMail) {
            tilEmail.error = localized(R.string.ERROR_EMAIL_INVALID)
            return false
        }


        val errorMandatoryPassword = CandyStringUtility.checkStringMandatory(password)
        if(!errorMandatoryPassword) {
            tilPassword.error = localized(R.string.ERROR_PASSWORD_MISSING)
            return false
        }

        // 8 is the minimum length handed to the utility, and input shorter than that sets the
        // too-short error.
        val errorMinCharPassword = CandyStringUtility.checkStringMinLength(password, 8)
        if(!errorMinCharPassword) {
            tilPassword.error = localized(R.string.ERROR_PASSWORD_TOO_SHORT)
            return false
        }

        // Reaching here means all four checks passed in order.
        return true
    }
}
