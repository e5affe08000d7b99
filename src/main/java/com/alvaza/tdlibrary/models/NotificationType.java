/*
 * Lists twelve notification kinds as plain constants; their ordinals follow the declaration order.
 */
package com.alvaza.tdlibrary.models;

public enum NotificationType {

  END_CYCLE_OR_END_CHECKUP,
  ERRORS_AND_MAINTENANCE_RELATED,
  TOTAL_CARE_DRYING,
  NOTIFICATION_WASHER,
  FULL_TANK,
  OCCLUDED_FILTER,
  END_REMOTE_CONTROL,
  PAUSE_MODE,
  CHANGE_DRY_MANAGER_LEVEL,
  ALERT_INDOOR_OUTDOOR_MODE,
  DOOR_OPEN,
  ERROR_MANAGEMENT

}
