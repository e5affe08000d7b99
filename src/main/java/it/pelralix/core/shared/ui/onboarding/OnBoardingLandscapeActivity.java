/*
 * Reuses the onboarding pager activity unchanged, adding no members of its own.
 */
package it.pelralix.core.shared.ui.onboarding;

public class OnBoardingLandscapeActivity extends OnBoardingActivity {
}
