package unnamed;

/**
 * Finds where a straight line first meets the terrain.
 */
public final class RayCast {
    /**
     * The first solid point going from (x0, y0) to (x1, y1), as {x, y}, or null when the line
     * stays clear.
     */
    public static int[] trace(int x0, int y0, int x1, int y1) {
        // One step per pixel on the longer axis: (0,0) to (10,4) takes 10 steps, and y moves at
        // most 1 each step.
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        // The <= also tests the end point itself.
        for (int i = 0; i <= steps; i++) {
            // With zero steps only the start point is tested, and no division by zero happens.
            int x = steps == 0 ? x0 : x0 + (x1 - x0) * i / steps;
            int y = steps == 0 ? y0 : y0 + (y1 - y0) * i / steps;
            if (GameWorld.terrain.isSolid(x, y)) {
                return new int[] { x, y };
            }
        }
        return null;
    }
}
