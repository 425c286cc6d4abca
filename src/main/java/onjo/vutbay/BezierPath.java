/*
 * Evaluates a Bézier curve of any degree as a sum of Bernstein terms over the control points. It
 * keeps the latest point in x and y, and the step from the point before it, so getAngle can give a
 * heading along the path. The binomial weights are computed once for each control-point array, in
 * the constructor and again in setP.
 */
package onjo.vutbay;

import com.badlogic.gdx.math.Vector2;

import onjo.MathHelper;

/**
 * A point on a Bézier curve through controlPoints, plus the heading of its latest step.
 */
public class BezierPath {

    /**
     * x and y hold the last point from update. They start at 0, and each new step is measured from
     * them.
     */
    public float x;
    public float y;

    private Vector2 cur = new Vector2();
    /**
     * old and cur are reused on every call, so update allocates nothing.
     */
    private Vector2 old = new Vector2();

    private int degree;
    private float[] param;
    private Vector2[] controlPoints;

    public BezierPath(Vector2[] controlPoints) {
        this.controlPoints = controlPoints;
        degree = controlPoints.length - 1;
        param = getParamBenzier(degree);
    }

    private float[] getParamBenzier(int degree) {
        float[] param = new float[degree + 1];
        for (int i = 0; i <= degree; i++) {
            // binomial coefficient C(degree, i)
            param[i] = MathHelper.binomial(degree, i);
        }
        return param;
    }

    /**
     * Replaces the curve and recomputes the weights. x and y are kept, so the next step starts
     * from the last point on the previous curve.
     */
    public void setP(Vector2[] controlPoints) {
        this.controlPoints = controlPoints;
        degree = controlPoints.length - 1;
        param = getParamBenzier(degree);
    }

    /**
     * t of 0 gives the first control point and t of 1 the last. With three points at t = 0.5 the
     * weights are 0.25, 0.5 and 0.25.
     */
    public void update(float t) {
        old.set(x, y);
        float dx = 0;
        float dy = 0;
        for (int i = 0; i <= degree; i++) {
            dx += Math.pow(1 - t, degree - i) * param[i] * Math.pow(t, i) * controlPoints[i].x;
            dy += param[i] * Math.pow(1 - t, degree - i) * Math.pow(t, i) * controlPoints[i].y;
        }
        x = dx;
        y = dy;
        // cur is the step since the previous update. On the first call it is measured from (0, 0).
        cur.set(dx, dy).sub(old);
    }

    /**
     * Heading of the last step in degrees, plus 90. Repeating the same t gives a zero step, and
     * this returns 90.
     */
    public float getAngle() {
        return cur.angle() + 90;
    }
}
