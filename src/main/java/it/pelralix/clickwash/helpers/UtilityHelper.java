package it.pelralix.clickwash.helpers;

import android.graphics.Point;
import android.util.Patterns;

public class UtilityHelper
{
    /**
     * Scales a point of the 750x1000 reference mask to the view, e.g. (375, 500) with ratios 2
     * and 1.5 gives (750, 750). Coordinates are truncated.
     */
    public static Point resizePoint(Point point, double widthRatio, double heightRatio)
    {
        return new Point((int) (point.x * widthRatio), (int) (point.y * heightRatio));
    }

    /**
     * Tells a web address of a helper image from the name of a bundled drawable.
     */
    public static boolean isUrl(String text)
    {
        return text != null && Patterns.WEB_URL.matcher(text).matches() && text.contains("://");
    }
}
