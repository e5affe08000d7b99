/*
 * Base for help items: a kind tag that subclasses in this package set in their constructors.
 */
package it.pelralix.clickwash.dto;

import it.pelralix.clickwash.core.Constants;

public abstract class HelperItem
{
    Constants.Helper.HelperItemTypeEnum mItemType;

    public Constants.Helper.HelperItemTypeEnum getItemType()
    {
        return this.mItemType;
    }
}
