package it.pelralix.core.activities.appliances.oven;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class JFFCamViewerActivityPhone extends JFFCamViewerActivity {
}
