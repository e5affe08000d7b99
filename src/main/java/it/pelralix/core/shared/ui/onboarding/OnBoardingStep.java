package it.pelralix.core.shared.ui.onboarding;

/**
 * One onboarding page: the string keys of its title and description and its picture (a drawable
 * name for pages built in the app, an address for pages that come from the server). Gson fills it
 * from the ONBOARDING_RESULT extra.
 */
public class OnBoardingStep {

    private String titleKey;
    private String descriptionKey;
    private String imageUrl;

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public void setDescriptionKey(String descriptionKey) {
        this.descriptionKey = descriptionKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
