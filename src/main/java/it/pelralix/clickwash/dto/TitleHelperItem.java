/*
 * A help item holding title text, tagged Title in its constructor; it has the button item's shape
 * but a different kind.
 */
package it.pelralix.clickwash.dto;

import it.pelralix.clickwash.core.Constants;

public class TitleHelperItem extends HelperItem
{
    private String mText;

    public TitleHelperItem(String text)
    {
        super();

        super.mItemType = Constants.Helper.HelperItemTypeEnum.Title;
        this.mText = text;
    }

    public String getText()
    {
        return this.mText;
    }
}
