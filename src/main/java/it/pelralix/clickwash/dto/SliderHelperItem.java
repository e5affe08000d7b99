/*
 * A help item holding a list of image strings, tagged Slider; getImages returns the very list
 * passed to the constructor.
 */
package it.pelralix.clickwash.dto;

import it.pelralix.clickwash.core.Constants;

import java.util.List;

public class SliderHelperItem extends HelperItem
{
    private List<String> mImages;

    public SliderHelperItem(List<String> images)
    {
        super();

        super.mItemType = Constants.Helper.HelperItemTypeEnum.Slider;
        this.mImages = images;
    }

    public List<String> getImages()
    {
        return this.mImages;
    }
}
