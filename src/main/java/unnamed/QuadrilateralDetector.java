/*
 * Locates four corner points of a black shape in a BitMatrix. The constructor places a small box
 * around a start point and rejects one that does not fit. detect then moves the box sides using
 * containsBlack, and afterwards walks short diagonals inward from each corner with
 * firstBlackOnLine. A side reaching the matrix edge, or a corner search finding nothing, throws
 * the shared DetectionFailedException.
 */
package unnamed;

/**
 * Finds the four corners of a black region: a rectangle is grown from a centre point until all of its
 * borders are white, then the first black pixel is searched along a diagonal near each corner.
 */
public final class QuadrilateralDetector {
    public final BitMatrix bitMatrix;
    public final int top;
    public final int bottom;
    public final int left;
    public final int right;
    public final int width;
    public final int height;

    public QuadrilateralDetector(BitMatrix bitMatrix) throws DetectionFailedException {
        // The default uses a 10-pixel box at the matrix centre; on a 100x80 matrix the box is left
        // 45, right 55, top 35, bottom 45.
        this(bitMatrix, 10, bitMatrix.width / 2, bitMatrix.height / 2);
    }

    public QuadrilateralDetector(BitMatrix bitMatrix, int initSize, int x, int y) throws DetectionFailedException {
        this.bitMatrix = bitMatrix;
        this.height = bitMatrix.height;
        this.width = bitMatrix.width;
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        // Bounds are checked against the matrix so the scans in detect start inside it; a width of
        // 8 gives left -1 and fails here.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw DetectionFailedException.INSTANCE;
        }
    }

    /**
     * Scans inclusively from start to end. When horizontal, the row is fixed and x varies;
     * otherwise the column is fixed and y varies.
     */
    public final boolean containsBlack(int start, int end, int fixed, boolean horizontal) {
        if (horizontal) {
            while (start <= end) {
                if (this.bitMatrix.get(start, fixed)) {
                    return true;
                }
                start++;
            }
        } else {
            while (start <= end) {
                if (this.bitMatrix.get(fixed, start)) {
                    return true;
                }
                start++;
            }
        }
        return false;
    }

    public final Point2D[] detect() throws DetectionFailedException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean rightInit = false;
        boolean bottomInit = false;
        boolean leftInit = false;
        boolean topInit = false;

        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        // The pass repeats whenever any side moved onto black, because widening one side lengthens
        // the other borders, which may then cross black.
        while (foundOnBorder) {
            foundOnBorder = false;

            // expand to the right
            boolean inBlack = true;
            // Until a side first meets black it keeps moving over white. After that it stops at
            // the first all-white border, so a side that never meets black runs to the edge.
            while ((inBlack || !rightInit) && right < this.width) {
                inBlack = containsBlack(top, bottom, right, false);
                if (inBlack) {
                    right++;
                    foundOnBorder = true;
                    rightInit = true;
                } else if (!rightInit) {
                    right++;
                }
            }
            if (right >= this.width) {
                sizeExceeded = true;
                break;
            }

            // expand to the bottom
            inBlack = true;
            while ((inBlack || !bottomInit) && bottom < this.height) {
                inBlack = containsBlack(left, right, bottom, true);
                if (inBlack) {
                    bottom++;
                    foundOnBorder = true;
                    bottomInit = true;
                } else if (!bottomInit) {
                    bottom++;
                }
            }
            if (bottom >= this.height) {
                sizeExceeded = true;
                break;
            }

            // expand to the left
            inBlack = true;
            while ((inBlack || !leftInit) && left >= 0) {
                inBlack = containsBlack(top, bottom, left, false);
                if (inBlack) {
                    left--;
                    foundOnBorder = true;
                    leftInit = true;
                } else if (!leftInit) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // expand to the top
            inBlack = true;
            while ((inBlack || !topInit) && top >= 0) {
                inBlack = containsBlack(left, right, top, true);
                if (inBlack) {
                    top--;
                    foundOnBorder = true;
                    topInit = true;
                } else if (!topInit) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw DetectionFailedException.INSTANCE;
        }
        // maxSize bounds the diagonal length tried at each corner.
        int maxSize = right - left;

        Point2D z = null;
        //go down right
        for (int i = 1; z == null && i < maxSize; i++) {
            // Each try is a diagonal of length i cutting off the bottom-left corner, and i grows
            // until a diagonal first crosses black.
            z = this.firstBlackOnLine(left, bottom - i, left + i, bottom);
        }
        // A corner with no black on any diagonal shorter than maxSize fails detection.
        if (z == null) {
            throw DetectionFailedException.INSTANCE;
        }

        Point2D t = null;
        //go down left
        for (int i = 1; t == null && i < maxSize; i++) {
            t = this.firstBlackOnLine(left, top + i, left + i, top);
        }
        if (t == null) {
            throw DetectionFailedException.INSTANCE;
        }

        Point2D x = null;
        //go up left
        for (int i = 1; x == null && i < maxSize; i++) {
            x = this.firstBlackOnLine(right, top + i, right - i, top);
        }
        if (x == null) {
            throw DetectionFailedException.INSTANCE;
        }

        Point2D y = null;
        //go up right
        for (int i = 1; y == null && i < maxSize; i++) {
            y = this.firstBlackOnLine(right, bottom - i, right - i, bottom);
        }
        if (y == null) {
            throw DetectionFailedException.INSTANCE;
        }

        float xZ = z.xCoord;
        float yZ = z.yCoord;

        float xT = t.xCoord;
        float yT = t.yCoord;

        float xX = x.xCoord;
        float yX = x.yCoord;

        float xY = y.xCoord;
        float yY = y.yCoord;

        // Each point is shifted by one pixel along a diagonal. Which diagonal depends on whether
        // the bottom-right hit lies left of the matrix centre. Both orders list the top-left,
        // bottom-left, top-right and bottom-right hits.
        if (xY < ((float) this.width / 2.0f)) {
            return new Point2D[]{
                new Point2D(xT - 1, yT + 1),
                new Point2D(xZ + 1, yZ + 1),
                new Point2D(xX - 1, yX - 1),
                new Point2D(xY + 1, yY - 1),
            };
        }

        return new Point2D[]{
            new Point2D(xT + 1, yT + 1),
            new Point2D(xZ + 1, yZ - 1),
            new Point2D(xX - 1, yX + 1),
            new Point2D(xY - 1, yY - 1),
        };
    }

    public final Point2D firstBlackOnLine(float x1, float y1, float x2, float y2) {
        float distance = ArrayUtils2.distance(x1, y1, x2, y2);
        // The step count is the rounded length, and samples run only for i below it, so the end
        // point itself is never tested. For example, (10,20) to (12,18) has length 2.83, giving
        // three steps that sample (10,20), (11,19) and (11,19).
        int ints = ArrayUtils2.round(distance);
        float dx2 = (x2 - x1) / (float) ints;
        float dy2 = (y2 - y1) / (float) ints;
        for (int i = 0; i < ints; i++) {
            float dt = (float) i;
            int x = ArrayUtils2.round(x1 + (dx2 * dt));
            int y = ArrayUtils2.round(y1 + (dy2 * dt));
            if (this.bitMatrix.get(x, y)) {
                return new Point2D(x, y);
            }
        }
        // null tells detect to try a longer diagonal.
        return null;
    }
}
