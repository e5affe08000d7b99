package it.pelralix.clickwash.dto;

/**
 * One page of the tutorial: the function name on top, a title, a subtitle and a picture.
 */
public class TutorialScreen
{
    private String mFunctionName;
    private String mTitle;
    private String mSubtitle;
    private int mImageResource;

    public TutorialScreen(String functionName, String title, String subtitle, int imageResource)
    {
        this.mFunctionName = functionName;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mImageResource = imageResource;
    }

    public String getFunctionName()
    {
        return this.mFunctionName;
    }

    public String getTitle()
    {
        return this.mTitle;
    }

    public String getSubtitle()
    {
        return this.mSubtitle;
    }

    public int getImageResource()
    {
        return this.mImageResource;
    }
}
