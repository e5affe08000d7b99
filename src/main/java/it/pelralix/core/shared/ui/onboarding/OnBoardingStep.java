package it.pelralix.core.shared.ui.onboarding;

/**
 * One onboarding page as the onboarding JSON describes it: the string keys of its title and
 * description, and its image (a URL, or a drawable name for pages built in the app).
 */
public class OnBoardingStep {

    private String titleKey;
    private String descriptionKey;
    private String imageUrl;

    public String getTitleKey() { return titleKey; }
    public void setTitleKey(String titleKey) { this.titleKey = titleKey; }
    public String getDescriptionKey() { return descriptionKey; }
    public void setDescriptionKey(String descriptionKey) { this.descriptionKey = descriptionKey; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
