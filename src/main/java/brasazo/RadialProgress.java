/*
 * setPercentage clamps and stores the value. Each draw rebuilds a fan of up to 60 triangles from
 * the region's centre and renders it with the separate PolygonSpriteBatch, pausing the stage batch
 * around it.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Radial progress ring: draws the part of the region swept clockwise from twelve o'clock by
 * the percentage (0..100), as a triangle fan through its own polygon batch.
 */
public class RadialProgress extends Actor {
    /**
     * Step count for a full ring; a partial ring uses proportionally fewer.
     */
    private static final int STEPS = 60;
    private final TextureRegion region;
    private final PolygonSpriteBatch polyBatch;
    private float percentage;

    public RadialProgress(TextureRegion region, PolygonSpriteBatch polyBatch) {
        this.region = region;
        this.polyBatch = polyBatch;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public void setPercentage(float percentage) {
        this.percentage = MathUtils.clamp(percentage, 0, 100);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Example: 25% gives ceil(15) = 15 steps and 0.5% gives ceil(0.3) = 1. At 0% the method
        // returns before drawing.
        int steps = MathUtils.ceil(STEPS * percentage / 100f);
        if (steps == 0) return;
        float w = region.getRegionWidth(), h = region.getRegionHeight();
        // Room for the centre plus steps + 1 rim points, two floats each.
        float[] vertices = new float[(steps + 2) * 2];
        short[] triangles = new short[steps * 3];
        vertices[0] = w / 2;
        vertices[1] = h / 2;
        for (int i = 0; i <= steps; i++) {
            float angle = MathUtils.PI / 2 - MathUtils.PI2 * percentage / 100f * i / steps;
            float dx = MathUtils.cos(angle), dy = MathUtils.sin(angle);
            // the ray from the centre is cut at the region's border
            float t = Math.min(Math.abs(dx) < 1e-6f ? Float.MAX_VALUE : w / 2 / Math.abs(dx),
                    Math.abs(dy) < 1e-6f ? Float.MAX_VALUE : h / 2 / Math.abs(dy));
            // Example: a 100x60 region at 45 degrees gives t = min(70.7, 42.4) = 42.4, so the
            // point lands on the top edge at (80, 60).
            vertices[2 + i * 2] = w / 2 + dx * t;
            vertices[3 + i * 2] = h / 2 + dy * t;
            if (i < steps) {
                // Triangle i joins the centre with rim points i and i + 1, stored at vertex
                // indices i + 1 and i + 2.
                triangles[i * 3] = 0;
                triangles[i * 3 + 1] = (short) (i + 1);
                triangles[i * 3 + 2] = (short) (i + 2);
            }
        }
        // Ending the stage batch draws its queued sprites before the polygon; it is begun again
        // afterwards for later actors.
        batch.end();
        polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
        // Copying both matrices makes the polygon follow the stage camera and any parent
        // transform.
        polyBatch.setTransformMatrix(batch.getTransformMatrix());
        Color c = getColor();
        polyBatch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        polyBatch.begin();
        polyBatch.draw(new PolygonRegion(region, vertices, triangles), getX(), getY(), getWidth(), getHeight());
        polyBatch.end();
        batch.begin();
    }
}
