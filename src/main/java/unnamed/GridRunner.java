/*
 * Moves a body along a row of 19.2-wide terrain cells that rise at both ends and have a flat floor
 * at height 2.35 between. Each update call gets a target x in threatX. While running is false, the
 * body walks toward that x on the terrain surface and halts inside a per-instance distance band.
 * While running is true, it flies an arc whose heading turns a fixed step per call until it
 * touches a slope or the floor, which sets running to false. resetPosition restores the walking
 * and arc state, so one instance can be placed again.
 */
package unnamed;

public final class GridRunner extends Actor {
    /**
     * These are static and so shared by every instance, and the constructor makes the body 0.5
     * taller than bodyHeight.
     */
    static float bodyWidth = 1.27F;
    static float bodyHeight = 1.0F;

    /**
     * Index of the cell under position.x, recomputed in each branch of update; x = 25 gives cell
     * 1.
     */
    int gridCell;

    float jumpStrength = 64.0F * 0.1F;
    float maxSpeed = 288.0F * 0.1F;

    /**
     * Copied into velocity only by the constructor, so later changes here do not reach velocity.
     */
    float scaleX = 3.0F;
    float scaleY = 3.5F;

    boolean running = true;

    boolean leftward = false;

    float velocityX = 0.0F;
    float velocityY = 0.0F;

    /**
     * Heading in radians for the arc: 1.57 points straight up, and the limits 4.71 and -1.57 point
     * straight down on the left and right sides.
     */
    float angle = 0.0F;
    boolean angleInitialized = false;

    boolean threatLeft = false;
    boolean threatRight = false;

    int phase = 0;

    float stepCounter = 0.0F;

    float tilt = 0.0F;

    /**
     * Set to 1 when the target is flagged on the left and to -1 when flagged on the right.
     */
    float wallSideLeft = -1.0F;
    float lastSide = -1.0F;

    float verticalSpeed = 0.0F;

    float targetTilt = 0.0F;

    float health = 100.0F;

    /**
     * In [0, 6), it widens the 2.5 halt distance, so each instance stops somewhere between 2.5 and
     * 8.5 units from the target.
     */
    float randomOffset;

    public GridRunner() {
        super(bodyWidth, bodyHeight + 0.5F);
        type = 13;

        velocity.x = scaleX;
        velocity.y = scaleY;

        // time starts in [0, 1) instead of 0.
        randomOffset = (float) (Math.random() * 6.0);

        time = (float) Math.random();
    }

    /**
     * velocity, randomOffset, time and gridCell are not reset, so an instance keeps its own halt
     * distance after reuse.
     */
    public final void resetPosition(float x, float y) {
        health = 100.0F;

        position.x = x;
        position.y = y;
        running = true;

        leftward = false;

        velocityX = 0.0F;
        velocityY = 0.0F;

        angle = 0.0F;
        angleInitialized = false;

        threatLeft = false;
        threatRight = false;
        phase = 0;
        stepCounter = 0.0F;

        tilt = 0.0F;
        wallSideLeft = -1.0F;
        lastSide = -1.0F;
        verticalSpeed = 0.0F;
        targetTilt = 0.0F;
    }

    @Override
    public final void update(final float delta, final float pY, final float offset, final float threatX) {
        final float baseY = 2.35F;

        // No movement happens outside state 0, but time and bounds still advance at the end.
        if (state == 0) {
            if (!running) {
                // When threatX equals position.x, the else branch runs and the body faces right.
                if (threatX < position.x) {
                    leftward = true;

                    verticalSpeed = -0.4F;
                    // tilt still holds the previous call's terrain value (-25, 0 or 25), which
                    // picks targetTilt here.
                    if (tilt == 0.0F) {
                        targetTilt = 0.3F;
                    } else if (tilt > 0.0F) {
                        targetTilt = 0.1F;
                    } else {
                        targetTilt = 0.4275F;
                    }

                    // With randomOffset 2 and the target 3 units to the left, 3 < 4.5 and the left
                    // flag is set.
                    if (position.x - threatX < 2.5F + randomOffset) {
                        threatLeft = true;

                        wallSideLeft = 1.0F;
                        threatRight = false;
                    } else {
                        threatLeft = false;
                        threatRight = false;
                    }
                } else {
                    leftward = false;

                    verticalSpeed = 0.4F;
                    if (tilt == 0.0F) {
                        targetTilt = 0.3F;
                    } else if (tilt > 0.0F) {
                        targetTilt = 0.43F;
                    } else {
                        verticalSpeed = 0.425F;
                        targetTilt = 0.21F;
                    }

                    if (threatX - position.x < 2.5F + randomOffset) {
                        threatRight = true;

                        wallSideLeft = -1.0F;
                        threatLeft = false;
                    } else {
                        threatLeft = false;
                        threatRight = false;
                    }
                }

                // A flagged body moves only if it is already closer than 1.0. So with offset 2, at
                // distance 3 it stands still, at 6 it keeps walking, and at 0.5 it walks on past
                // the target.
                if (leftward) {
                    if (!threatLeft || position.x - threatX < 1.0F) {
                        position.add(velocity.x * delta * -1.0F, 0.0F);
                    }
                } else if (!threatRight || threatX - position.x < 1.0F) {
                    position.add(velocity.x * delta, 0.0F);
                }

                // Follow the ground slopes at both ends of each 19.2-wide cell
                gridCell = (int) (position.x / 19.2F);

                // The left slope height is (cell start + 7.5 - x) * 0.46 + 2.35, so x = 0 gives
                // 3.45 + 2.35 = 5.8. The right slope mirrors it from cell start + 11.6.
                if (position.x <= gridCell * 19.2F + 7.5F) {
                    position.y = (gridCell * 19.2F + 7.5F - position.x) * 0.46F + baseY;
                    tilt = -2.5F * 10.0F;
                } else if (position.x >= gridCell * 19.2F + 11.6F) {
                    position.y = (position.x - (gridCell * 19.2F + 11.6F)) * 0.46F + baseY;
                    tilt = 0.025F * 1000.0F;
                } else {
                    tilt = 0.0F;
                }

                if (position.y < 2.35) {
                    position.y = baseY;
                }

                // The clamp runs after y was set, so this frame's height comes from the unclamped
                // x; 57.35 is 0.25 short of three cells (57.6).
                if (position.x < 0.25F) {
                    position.x = 0.25F;
                } else if (position.x > 57.350002F) {
                    position.x = 57.350002F;
                }
            } else {
                // The first airborne call fixes the direction for the whole arc and starts the
                // heading straight up.
                if (!angleInitialized) {
                    if (threatX < position.x) {
                        leftward = true;
                    } else {
                        leftward = false;
                    }

                    angle = 1.57F;
                    angleInitialized = true;
                }

                // These use the angle before this call's turn. On the first call, vx is about 0
                // and vy = 3 * 1 * 3.5 = 10.5.
                velocityX = 3.0F * (float) (Math.cos(angle) * velocity.x);
                velocityY = 3.0F * (float) (Math.sin(angle) * velocity.y);

                // The heading turns 0.1 per call, not per unit of delta, so the arc's shape
                // depends on the call rate.
                if (leftward) {
                    angle += 0.1F;
                    if (angle > 4.71F) {
                        angle = 4.71F;
                    }
                } else {
                    angle -= 0.1F;
                    if (angle < -1.57F) {
                        angle = -1.57F;
                    }
                }

                gridCell = (int) (position.x / 19.2F);

                // Landing is tested against the position before this call's move at the end. Over
                // the flat middle, only the floor test below can end the arc.
                if (position.x <= gridCell * 19.2F + 7.5F) {
                    if (position.y < (gridCell * 19.2F + 7.5F - position.x) * 0.46F + baseY) {
                        running = false;
                        position.y = (gridCell * 19.2F + 7.5F - position.x) * 0.46F + baseY;
                    }
                } else if (position.x >= gridCell * 19.2F + 11.6F) {
                    if (position.y < (position.x - (gridCell * 19.2F + 11.6F)) * 0.46F + baseY) {
                        running = false;
                        position.y = (position.x - (gridCell * 19.2F + 11.6F)) * 0.46F + baseY;
                    }
                }

                if (position.y < 2.35) {
                    position.y = baseY;
                    running = false;
                }

                // The step is applied last, so a landing snap above is kept and the body still
                // moves once in the landing call.
                position.add(velocityX * delta, velocityY * delta);
            }
        }

        // Time and the bounds advance on every call, whatever the state. The bounds corner is
        // position less half of width and half of height.
        time += delta;

        bounds.position.copy(position).subtract(bounds.width / 2.0F, bounds.height / 2.0F);
    }
}
