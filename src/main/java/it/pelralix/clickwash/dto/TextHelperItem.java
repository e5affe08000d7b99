/*
 * A help item with a line of text and a flag for showing it with a bullet, tagged Text. Both
 * values are set once in the constructor and only read afterwards.
 */
package it.pelralix.clickwash.dto;

import it.pelralix.clickwash.core.Constants;

public class TextHelperItem extends HelperItem
{
    private String mText;
    private boolean mHasBullet;

    public TextHelperItem(String text, boolean hasBullet)
    {
        super();

        super.mItemType = Constants.Helper.HelperItemTypeEnum.Text;
        this.mText = text;
        this.mHasBullet = hasBullet;
    }

    public String getText()
    {
        return this.mText;
    }

    public boolean hasBullet()
    {
        return this.mHasBullet;
    }
}
