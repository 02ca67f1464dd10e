/*
 * Confirms pattern candidates found on a horizontal scan of a BitMatrix. findCenterCandidate
 * checks the candidate's column vertically for an unset-set-unset run of the same proportions as
 * the horizontal run. A center that passes is merged with a nearby earlier candidate and returned.
 * Otherwise it is stored, reported to the callback, and null is returned. The candidates list and
 * the crossCounts scratch array are shared across calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PatternDetector {
    public final ArrayList candidates;
    public final int[] crossCounts;
    public final PatternCallback callback;
    public final BitMatrix image;
    public final int maxHeight;
    public final int maxWidth;
    public final float moduleSize;
    public final int startX;
    public final int startY;

    public PatternDetector(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, PatternCallback callback) {
        this.image = image;
        this.candidates = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.maxWidth = width;
        this.maxHeight = height;
        this.moduleSize = moduleSize;
        this.crossCounts = new int[3];
        this.callback = callback;
    }

    /**
     * Each of the three counts must be less than half a module away from moduleSize; with
     * moduleSize 4, counts of 3, 4 and 5 pass, while 6 fails because 2 is not below 2.
     */
    public final boolean matchesModuleSize(int[] counts) {
        float maxVariance = this.moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(this.moduleSize - counts[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    // Cross-checks the candidate vertically, then merges it into a close earlier candidate or records it as new.
    public final SizedPoint findCenterCandidate(int y, int x, int[] stateCount) {
        int startCount = stateCount[0];
        int centerCount = stateCount[1];
        int endCount = stateCount[2];
        int totalCount = startCount + centerCount + endCount;
        // Treats x as the end of the horizontal run: with x 20 and counts 2, 4, 2, the center
        // column is 20 - 2 - 2 = 16.
        float startX = ((float) x) - endCount - (((float) centerCount) / 2.0f);
        int column = (int) startX;
        // Any vertical section longer than twice the horizontal center width ends the check; the
        // count is tested before it is incremented, so a count can reach maxCount + 1.
        int maxCount = centerCount * 2;
        BitMatrix bitMatrix = this.image;
        int height = bitMatrix.height;
        int[] counts = this.crossCounts;
        // The scratch array is reset on each call, so calls on one instance must not run at once.
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        int row = y;
        // Walks up from y, first over the set center pixels, then over the unset pixels above
        // them.
        while (row >= 0 && bitMatrix.get(column, row)) {
            int count = counts[1];
            if (count > maxCount) {
                break;
            }
            counts[1] = count + 1;
            row--;
        }
        float centerY = Float.NaN;
        // Reaching row -1 means the run touches the top edge, and the candidate is rejected.
        if (row >= 0 && counts[1] <= maxCount) {
            while (row >= 0 && !bitMatrix.get(column, row)) {
                int count = counts[0];
                if (count > maxCount) {
                    break;
                }
                counts[0] = count + 1;
                row--;
            }
            if (counts[0] <= maxCount) {
                // Walks down from the row below y, adding to the same center counter and then
                // counting the unset pixels below.
                int below = y + 1;
                while (below < height && bitMatrix.get(column, below)) {
                    int count = counts[1];
                    if (count > maxCount) {
                        break;
                    }
                    counts[1] = count + 1;
                    below++;
                }
                // Reaching the bottom edge rejects the candidate, just as the top edge does.
                if (below != height && counts[1] <= maxCount) {
                    while (below < height && !bitMatrix.get(column, below)) {
                        int count = counts[2];
                        if (count > maxCount) {
                            break;
                        }
                        counts[2] = count + 1;
                        below++;
                    }
                    // The vertical total must be within 40% of the horizontal total: for a total
                    // of 9, a vertical total of 12 passes (15 < 18) but 13 fails (20 >= 18).
                    if (counts[2] <= maxCount && Math.abs(((counts[0] + counts[1]) + counts[2]) - totalCount) * 5 < totalCount * 2 && matchesModuleSize(counts)) {
                        // The center lies half the center section above the start of the bottom
                        // unset run.
                        centerY = ((float) below) - ((float) counts[2]) - (((float) counts[1]) / 2.0f);
                    }
                }
            }
        }
        if (Float.isNaN(centerY)) {
            return null;
        }
        // One third of the horizontal total gives the average width of one section.
        float estimatedSize = (((float) ((stateCount[0] + stateCount[1]) + stateCount[2])) / 3.0f);
        Iterator it = this.candidates.iterator();
        while (it.hasNext()) {
            SizedPoint candidate = (SizedPoint) it.next();
            float size = candidate.size;
            float candidateX = candidate.xCoord;
            float candidateY = candidate.yCoord;
            // A stored candidate is close when both coordinates are within estimatedSize of it.
            if (Math.abs(centerY - candidateY) <= estimatedSize && Math.abs(startX - candidateX) <= estimatedSize) {
                float diffSize = Math.abs(estimatedSize - size);
                // Sizes agree when they differ by at most one pixel or by no more than the stored
                // size.
                if (diffSize <= 1.0f || diffSize <= size) {
                    // The averaged point is returned but not stored, so the list keeps the first
                    // sighting.
                    return new SizedPoint((candidateX + startX) / 2.0f, (candidateY + centerY) / 2.0f, (candidate.size + estimatedSize) / 2.0f);
                }
            }
        }
        SizedPoint sizedPoint = new SizedPoint(startX, centerY, estimatedSize);
        // A first sighting is stored and reported, and null is returned; only a second matching
        // sighting produces a result.
        this.candidates.add(sizedPoint);
        PatternCallback trackingListener = this.callback;
        if (trackingListener != null) {
            trackingListener.add(sizedPoint);
        }
        return null;
    }
}
