package unnamed;

/**
 * A body that falls until terrain lies under its 14 px wide footprint, and bursts when done.
 */
public final class FallingBody {
    public int unitType;
    public int mapX;
    public int mapY;

    /**
     * Set from outside; the next update bursts the body.
     */
    public boolean done;
    /**
     * Set from outside so that the next update tests the ground under the body.
     */
    public boolean needsCheck;

    private boolean falling;
    private int fallSpeed;

    public FallingBody(int unitType, int mapX, int mapY) {
        this.unitType = unitType;
        this.mapX = mapX;
        this.mapY = mapY;
        // A puff marks where the body appears.
        new Effect(mapX, mapY, (byte)1);
    }

    public final void update() {
        // The burst adds 7 effects and removes the body, but the rest of update still runs this
        // call.
        if (this.done) {
            Camera.shakeMode = 2;
            // Row 0 holds the x values and row 1 the y values, at least 7 of each.
            int[][] points = GameWorld.burstPoints(this.mapX, this.mapY);

            for(int index = 0; index < 7; ++index) {
                new Effect(points[0][index], points[1][index], (byte)7);
            }

            GameWorld.bodies.removeElement(this);
        }

        // Falling only starts when no solid pixel lies in x-7..x+6 at the current y.
        if (this.needsCheck) {
            this.falling = true;

            // Only the row at mapY is tested; any solid pixel in the 14 px span holds the body.
            for(int offset = 0; offset < 14; ++offset) {
                if (GameWorld.terrain.isSolid(this.mapX - 7 + offset, this.mapY)) {
                    this.falling = false;
                    this.fallSpeed = 0;
                    break;
                }
            }

            this.needsCheck = false;
        }

        if (this.falling) {
            int startX = this.mapX;
            int startY = this.mapY;
            // The fall speeds up by 1 each step: 1, 2, 3, 4 moves 10 px in four steps.
            ++this.fallSpeed;
            this.mapY += this.fallSpeed;

            for(int offset = 0; offset < 14; ++offset) {
                if (GameWorld.terrain.isSolid(this.mapX - 7 + offset, this.mapY)) {
                    this.falling = false;
                    this.fallSpeed = 0;
                    // Traces from the previous position so the body lands on the surface rather
                    // than inside the terrain.
                    int[] hit = RayCast.trace(startX, startY, this.mapX, this.mapY);
                    // With no hit, the body keeps its lower position.
                    if (hit != null) {
                        this.mapY = hit[1];
                    }
                    break;
                }
            }

        }
    }
}
