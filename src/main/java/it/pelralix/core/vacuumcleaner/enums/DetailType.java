/*
 * Int codes for kinds of detail view. The source-retained @IntDef lets lint flag values outside
 * 0–4 wherever the annotation marks an int, at no runtime cost.
 */
package it.pelralix.core.vacuumcleaner.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({DetailType.WEB, DetailType.LIST_IMAGE, DetailType.LIST_TXT, DetailType.DETAIL, DetailType.LIST_ICON})
public @interface DetailType {
  int WEB = 0;
  int LIST_IMAGE = 1;
  int LIST_TXT = 2;
  int DETAIL = 3;
  int LIST_ICON = 4;
}
