/*
 * Fits a natural cubic spline through the given points, padded with a zero-valued anchor at x =
 * -2000 and another 2000 past the last point, and evaluates it at any x. The constructor solves
 * the tridiagonal system once and stores per-segment linear, quadratic and cubic coefficients;
 * interpolate then finds the segment and evaluates its polynomial. Input x values must rise
 * strictly and stay above -2000, since equal neighbours make h zero and the float divisions yield
 * infinity or NaN.
 */
package it.pelralix.core.classes;

import it.pelralix.core.classes.utilities.CandyEnergyPoint;

public class CandyEnergySpline{

    private CandyEnergyPoint[] points;

    private float[] linear;
    private float[] quadratic;
    private float[] cubic;
    private int count;

    public CandyEnergySpline(CandyEnergyPoint[] points) {

        // Reading points[1] means fewer than two input points throws
        // ArrayIndexOutOfBoundsException.
        float x2 = points[1].x;
        float x1 = points[0].x;
        CandyEnergyPoint lastPoint = points[points.length - 1];

        this.points = new CandyEnergyPoint[points.length + 2];
        this.points[0] = new CandyEnergyPoint(-2000, 0);
        for (int i = 0; i < points.length; i++) {
            this.points[i + 1] = points[i];
        }
        this.points[points.length + 1] = new CandyEnergyPoint(lastPoint.x + 2000, 0);

        count = this.points.length;

        float[] x = new float[count];
        float[] y = new float[count];
        float[] h = new float[count];
        float[] v = new float[count];
        float[] w = new float[count];
        float[] ypp = new float[count];
        float[] z = new float[count];
        float[] yp = new float[count];
        float[] b = new float[count];

        for (int i = 0; i < this.points.length; i ++) {
            CandyEnergyPoint p = this.points[i];
            x[i] = p.x;
            y[i] = p.y;
        }

        for (int i = 0; i < count - 1; i++) {
            h[i] = x[i + 1] - x[i];
            yp[i] = y[i + 1] - y[i];
            b[i] = yp[i] / h[i];
        }

        for (int i = 1; i < count - 1; i++) {
            v[i] = 3f / h[i] * (y[i + 1] - y[i]) - 3f / h[i - 1] * (y[i] - y[i - 1]);
        }

        // tridiagonal system for the natural spline
        w[0] = 1f;
        ypp[0] = 0f;
        z[0] = 0f;

        // Forward sweep of the tridiagonal solve: w holds the pivot, ypp the multiplier h[i]/w[i]
        // and z the reduced right-hand side; the natural end conditions keep the second derivative
        // zero at both ends.
        for (int i = 1; i < count - 1; i++) {
            w[i] = 2f * (x[i + 1] - x[i - 1]) - h[i - 1] * ypp[i - 1];
            ypp[i] = h[i] / w[i];
            z[i] = (v[i] - h[i - 1] * z[i - 1]) / w[i];
        }

        w[count - 1] = 1f;
        z[count - 1] = 0f;

        this.linear = new float[count];
        this.quadratic = new float[count];
        this.cubic = new float[count];

        for (int i = 0; i < count; i++) {
            this.linear[i] = 0f;
            this.quadratic[i] = 0f;
            this.cubic[i] = 0f;
        }

        // Back substitution yields each quadratic term, from which segment i's linear and cubic
        // terms follow; the final slot stays zero because no segment starts there.
        for (int i = count - 2; i >= 0; i--) {
            this.quadratic[i] = z[i] - ypp[i] * this.quadratic[i + 1];
            this.linear[i] = (y[i + 1] - y[i]) / h[i] - h[i] * (2f * this.quadratic[i] + this.quadratic[i + 1]) / 3f;
            this.cubic[i] = (this.quadratic[i + 1] - this.quadratic[i]) / (3f * h[i]);
        }

        this.quadratic[count - 1] = 0f;
    }

    public float interpolate(float x) {

        if (this.points.length == 0) {
            return x;
        }

        float[] xa = new float[count];
        float[] ya = new float[count];

        for (int i = 0; i <  this.points.length; i ++) {
            CandyEnergyPoint p = this.points[i];
            xa[i] = p.x;
            ya[i] = p.y;
        }

        // Scans down for the last knot not above x; x below the first knot leaves i at 0 and
        // extrapolates that segment, while x at or past the trailing anchor picks the final slot,
        // whose coefficients are zero, so the result is 0.
        int i = points.length - 1;
        while (i > 0) {
            if (xa[i] <= x) {
                break;
            }
            i--;
        }

        float dx = x - xa[i];
        return ya[i] + linear[i] * dx + quadratic[i] * (float)Math.pow(dx, 2) + cubic[i] * (float)Math.pow(dx, 3);
    }
}
