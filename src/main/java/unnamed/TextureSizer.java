package unnamed;

/**
 * Computes a {@link #computeSize size} whose width, after division by a pixel ratio,
 * is aligned to a multiple of 64.
 */
public class TextureSizer {

    /**
     * Divisor applied to lengths before alignment.
     */
    public final float pixelRatio;

    public TextureSizer(float pixelRatio) {
        this.pixelRatio = pixelRatio;
    }

    /**
     * @return {@code pixelLength} divided by {@link #pixelRatio}, rounded up.
     */
    public final int toCells(final float pixelLength) {
        // A partial cell counts as a whole one: 130 px at ratio 2 gives 65, and 131 px gives 66.
        return (int) Math.ceil(pixelLength / pixelRatio);
    }

    /**
     * Alignment boundary for lengths in cells.
     */
    private static final int CELL_ALIGNMENT = 64;

    /**
     * @return The smallest value that is {@code >= lengthInCells} and is also a multiple of {@link #CELL_ALIGNMENT}.
     */
    public final int alignTo64(final int lengthInCells) {
        // Example: 65 leaves remainder 1 and becomes 128. 64 and 0 are returned unchanged.
        int remainder = lengthInCells % CELL_ALIGNMENT;

        if (remainder == 0) {
            return lengthInCells;
        }

        return lengthInCells - remainder + CELL_ALIGNMENT;
    }

    /**
     * Aligns the width in cells and scales the height by the resulting factor.
     *
     * @return the aligned width, the scaled height and the ratio of {@code width} to the aligned width.
     */
    public Size computeSize(final int width, final int height) {
        int widthInCells = toCells(width);

        widthInCells = alignTo64(widthInCells);

        // Example: width 130 at pixelRatio 2 gives 65 cells, aligned to 128, so scaleFactor is
        // 130/128 = 1.015625 and height 100 becomes ceil(98.46) = 99. A width of 0 aligns to 0 and
        // makes scaleFactor NaN; isDegenerate reports that case.
        float scaleFactor = width / (float) widthInCells;

        return new Size(widthInCells, (int) Math.ceil(height / scaleFactor), scaleFactor);
    }

    /**
     * @return whether either length rounds to zero cells.
     */
    public boolean isDegenerate(final int width, final int height) {
        return toCells(width) == 0 || toCells(height) == 0;
    }

    /**
     * Result of {@link #computeSize(int, int)}.
     */
    public static class Size {

        public final int width, height;

        /**
         * Ratio of the original width to the aligned width.
         */
        public final float scaleFactor;

        public Size(int width, int height, float scaleFactor) {
            this.width = width;
            this.height = height;
            this.scaleFactor = scaleFactor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Size size = (Size) o;

            if (width != size.width) return false;
            if (height != size.height) return false;
            return Float.compare(size.scaleFactor, scaleFactor) == 0;
        }

        @Override
        public int hashCode() {
            int result = width;
            result = 31 * result + height;
            // Both +0.0f and -0.0f hash to 0. equals still tells them apart through Float.compare,
            // which keeps equal objects on equal hashes.
            result = 31 * result + (scaleFactor != +0.0f ? Float.floatToIntBits(scaleFactor) : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Size{" +
                    "width=" + width +
                    ", height=" + height +
                    ", scaleFactor=" + scaleFactor +
                    '}';
        }

    }
}
