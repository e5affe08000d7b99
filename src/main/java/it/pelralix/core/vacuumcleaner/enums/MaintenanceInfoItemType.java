/*
 * Int codes 0–2 for maintenance info item kinds. The source-retained @IntDef lets lint reject
 * other ints where the annotation is applied.
 */
package it.pelralix.core.vacuumcleaner.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({MaintenanceInfoItemType.IMAGE, MaintenanceInfoItemType.TEXT, MaintenanceInfoItemType.MORE_INFO})
public @interface MaintenanceInfoItemType {
  int IMAGE = 0;
  int TEXT = 1;
  int MORE_INFO = 2;
}
