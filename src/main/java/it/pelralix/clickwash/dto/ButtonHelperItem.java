/*
 * A help-content item carrying a button label; its constructor tags it with the Button kind, so
 * callers can branch on getItemType.
 */
package it.pelralix.clickwash.dto;

import it.pelralix.clickwash.core.Constants;

public class ButtonHelperItem extends HelperItem
{
    private String mText;

    public ButtonHelperItem(String text)
    {
        super();

        super.mItemType = Constants.Helper.HelperItemTypeEnum.Button;
        this.mText = text;
    }

    public String getText()
    {
        return this.mText;
    }
}
