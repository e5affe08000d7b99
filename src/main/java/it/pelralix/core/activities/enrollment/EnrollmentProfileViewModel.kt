/*
 * Empty view model for the profile-not-found enrollment screen; it holds no state.
 */
package it.pelralix.core.activities.enrollment

import androidx.lifecycle.ViewModel

class EnrollmentProfileViewModel: ViewModel() {
}
