/*
 * Int codes 0–2 for kinds of stats interaction, checked by lint through the source-retained
 * @IntDef where applied.
 */
package it.pelralix.core.vacuumcleaner.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({StatsInteractionType.NONE, StatsInteractionType.MEASURAMENT, StatsInteractionType.CALORIES})
public @interface StatsInteractionType {
  int NONE = 0;
  int MEASURAMENT = 1;
  int CALORIES = 2;
}
