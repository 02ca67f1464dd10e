/*
 * Detects candidate centers of a 1:1:3:1:1 pattern of alternating set and unset pixel runs in a
 * BitMatrix and keeps them merged in possibleCenters. A caller that has found such a run of
 * horizontal counts, ending at column end on some row, passes them to handlePossibleCenter. That
 * method cross-checks the candidate vertically, then horizontally through the vertical center,
 * then along the diagonal, and it reuses one scratch counts array for all three checks. Accepted
 * centers are averaged into a nearby existing one or appended and reported, and
 * hasConfirmedCenters decides from hit counts and size spread whether enough consistent centers
 * exist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class FinderPatternFinder {
   public final BitMatrix image;
   /**
    * Holds SizedResultPoint entries whose index field counts how many accepted detections were
    * merged into that point.
    */
   public final ArrayList possibleCenters;
   public boolean hasSkipped;
   /**
    * Scratch run counts shared by every cross-check: index 2 is the center run, 1 and 3 its
    * neighbours, 0 and 4 the outer runs.
    */
   public final int[] stateCount;
   /**
    * May be null; only newly added centers are reported to it, never merges into existing ones.
    */
   public final PatternCallback resultCallback;
   public static final ScoreComparator factory = new ScoreComparator();

   public FinderPatternFinder(BitMatrix image, PatternCallback resultCallback) {
      this.image = image;
      this.possibleCenters = new ArrayList();
      this.stateCount = new int[5];
      this.resultCallback = resultCallback;
   }

   /**
    * Returns the middle of the center run, where end is the index just past the fifth run: for
    * counts {1,1,3,1,1} and end 10 it gives 10 - 1 - 1 - 3/2 = 6.5.
    */
   public static float centerFromEnd(int[] stateCount, int end) {
      return (float)(end - stateCount[4] - stateCount[3]) - (float)stateCount[2] / 2.0F;
   }

   /**
    * Accepts five nonzero runs totalling at least 7 whose sizes fit 1:1:3:1:1 within half a
    * module: for {2,2,6,2,2} the module is 14/7 = 2, each outer run must lie strictly within 1 of
    * 2 and the center strictly within 3 of 6.
    */
   public static boolean isFinderPattern(int[] stateCount) {
      int total = 0;

      for (int i = 0; i < 5; ++i) {
         int count = stateCount[i];
         if (count == 0) {
            return false;
         }

         total += count;
      }

      if (total >= 7) {
         float moduleSize = (float)total / 7.0F;
         float maxVariance = moduleSize / 2.0F;
         if (Math.abs(moduleSize - (float)stateCount[0]) < maxVariance && Math.abs(moduleSize - (float)stateCount[1]) < maxVariance && Math.abs(moduleSize * 3.0F - (float)stateCount[2]) < 3.0F * maxVariance && Math.abs(moduleSize - (float)stateCount[3]) < maxVariance && Math.abs(moduleSize - (float)stateCount[4]) < maxVariance) {
            return true;
         }
      }

      return false;
   }

   /**
    * Squared Euclidean distance, which avoids a square root when only comparing distances.
    */
   public static double squaredDistance(SizedResultPoint first, SizedResultPoint second) {
      double dx = (double)(first.xCoord - second.xCoord);
      double dy = (double)(first.yCoord - second.yCoord);
      return dy * dy + dx * dx;
   }

   /**
    * Returns true when the candidate passes all three cross-checks and is merged or added, and
    * false otherwise. stateCount holds the caller's horizontal runs. Its total, derived column and
    * center run length are read before the scratch array is cleared, and the center run length
    * caps every neighbour run in the vertical and horizontal checks.
    */
   public final boolean handlePossibleCenter(int row, int end, int[] stateCount) {
      int totalSize = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
      int column = (int)centerFromEnd(stateCount, end);
      int maxCount = stateCount[2];
      BitMatrix image = this.image;
      int height = image.height;
      int width = image.width;
      int[] counts = this.stateCount;
      // Each check walks outward from the candidate pixel, first filling counts[2] with the center
      // run and then the neighbouring runs, giving up once a run exceeds the cap or the walk hits
      // an edge where a run must still follow.
      Arrays.fill(counts, 0);

      // vertical cross-check through the candidate column
      int y;
      for (y = row; y >= 0 && image.get(column, y); --y) {
         ++counts[2];
      }

      // NaN marks a failed check; centerX stays NaN unless the horizontal pass succeeds.
      float centerX = Float.NaN;
      float centerY;
      if (y >= 0) {
         for (; y >= 0 && !image.get(column, y); --y) {
            if (counts[1] > maxCount) {
               break;
            }

            ++counts[1];
         }

         // Above the center a neighbour run may reach maxCount but not pass it, and the outermost
         // run may stop at row 0.
         if (y >= 0 && counts[1] <= maxCount) {
            for (; y >= 0 && image.get(column, y); --y) {
               if (counts[0] > maxCount) {
                  break;
               }

               ++counts[0];
            }

            if (counts[0] <= maxCount) {
               int down;
               for (down = row + 1; down < height && image.get(column, down); ++down) {
                  ++counts[2];
               }

               // Reaching the bottom edge while still in the center run rejects the candidate,
               // since two more runs must follow below it.
               if (down != height) {
                  for (; down < height && !image.get(column, down); ++down) {
                     if (counts[3] >= maxCount) {
                        break;
                     }

                     ++counts[3];
                  }

                  if (down != height && counts[3] < maxCount) {
                     for (; down < height && image.get(column, down); ++down) {
                        if (counts[4] >= maxCount) {
                           break;
                        }

                        ++counts[4];
                     }

                     int last = counts[4];
                     // The vertical total may differ from the horizontal one by less than 40
                     // percent: with totalSize 14 a sum of 19 passes (5 * 5 = 25 < 28) while 20
                     // fails (30).
                     if (last < maxCount && Math.abs(counts[0] + counts[1] + counts[2] + counts[3] + last - totalSize) * 5 < totalSize * 2 && isFinderPattern(counts)) {
                        // The vertical center is measured back from down, the row just past the
                        // lower outer run.
                        centerY = centerFromEnd(counts, down);
                     } else {
                        centerY = Float.NaN;
                     }
                  } else {
                     centerY = Float.NaN;
                  }
               } else {
                  centerY = Float.NaN;
               }
            } else {
               centerY = Float.NaN;
            }
         } else {
            centerY = Float.NaN;
         }
      } else {
         centerY = Float.NaN;
      }

      if (!Float.isNaN(centerY)) {
         // horizontal cross-check through the vertical center
         int centerRow = (int)centerY;
         int maxHorizontal = stateCount[2];
         Arrays.fill(counts, 0);

         int x;
         for (x = column; x >= 0 && image.get(x, centerRow); --x) {
            ++counts[2];
         }

         if (x >= 0) {
            for (; x >= 0 && !image.get(x, centerRow); --x) {
               if (counts[1] > maxHorizontal) {
                  break;
               }

               ++counts[1];
            }

            if (x >= 0 && counts[1] <= maxHorizontal) {
               for (; x >= 0 && image.get(x, centerRow); --x) {
                  if (counts[0] > maxHorizontal) {
                     break;
                  }

                  ++counts[0];
               }

               if (counts[0] <= maxHorizontal) {
                  int right;
                  for (right = column + 1; right < width && image.get(right, centerRow); ++right) {
                     ++counts[2];
                  }

                  if (right != width) {
                     for (; right < width && !image.get(right, centerRow); ++right) {
                        if (counts[3] >= maxHorizontal) {
                           break;
                        }

                        ++counts[3];
                     }

                     if (right != width && counts[3] < maxHorizontal) {
                        for (; right < width && image.get(right, centerRow); ++right) {
                           if (counts[4] >= maxHorizontal) {
                              break;
                           }

                           ++counts[4];
                        }

                        int last = counts[4];
                        // This total check is tighter than the vertical one, under 20 percent:
                        // with totalSize 14 a sum of 16 passes (10 < 14) but 17 fails (15).
                        if (last < maxHorizontal && Math.abs(counts[0] + counts[1] + counts[2] + counts[3] + last - totalSize) * 5 < totalSize && isFinderPattern(counts)) {
                           centerX = centerFromEnd(counts, right);
                        }
                     }
                  }
               }
            }
         }

         if (!Float.isNaN(centerX)) {
            // diagonal cross-check through the found center
            int centerColumn = (int)centerX;
            Arrays.fill(counts, 0);

            int offset;
            // The up-left walk starts at offset 0, so the center pixel itself is counted; each of
            // the three runs must be nonempty, and the outer one may stop at the image edge.
            for (offset = 0; centerRow >= offset && centerColumn >= offset && image.get(centerColumn - offset, centerRow - offset); ++offset) {
               ++counts[2];
            }

            if (counts[2] != 0) {
               for (; centerRow >= offset && centerColumn >= offset && !image.get(centerColumn - offset, centerRow - offset); ++offset) {
                  ++counts[1];
               }

               if (counts[1] != 0) {
                  for (; centerRow >= offset && centerColumn >= offset && image.get(centerColumn - offset, centerRow - offset); ++offset) {
                     ++counts[0];
                  }

                  if (counts[0] != 0) {
                     int maxRow = image.height;
                     // The down-right walk starts one step past the center and first extends the
                     // center run; step keeps growing across all three loops.
                     int step = 1;

                     while (true) {
                        int nextRow = centerRow + step;
                        if (nextRow >= maxRow) {
                           break;
                        }

                        int nextColumn = centerColumn + step;
                        if (nextColumn >= width || !image.get(nextColumn, nextRow)) {
                           break;
                        }

                        ++counts[2];
                        ++step;
                     }

                     while (true) {
                        int nextRow = centerRow + step;
                        if (nextRow >= maxRow) {
                           break;
                        }

                        int nextColumn = centerColumn + step;
                        if (nextColumn >= width || image.get(nextColumn, nextRow)) {
                           break;
                        }

                        ++counts[3];
                        ++step;
                     }

                     // An empty run on either side rejects the candidate; unlike the other passes,
                     // the diagonal runs are not capped by the center run length.
                     if (counts[3] == 0) {
                        return false;
                     }

                     while (true) {
                        int nextRow = centerRow + step;
                        if (nextRow >= maxRow) {
                           break;
                        }

                        int nextColumn = centerColumn + step;
                        if (nextColumn >= width || !image.get(nextColumn, nextRow)) {
                           break;
                        }

                        ++counts[4];
                        ++step;
                     }

                     if (counts[4] == 0) {
                        return false;
                     }

                     int total = 0;
                     for (int i = 0; i < 5; ++i) {
                        int count = counts[i];
                        if (count == 0) {
                           return false;
                        }

                        total += count;
                     }

                     if (total < 7) {
                        return false;
                     }

                     float moduleSize = (float)total / 7.0F;
                     // The diagonal tolerance is wider, module / 1.333 or about three quarters of
                     // a module: with total 14 the module is 2 and each outer run must be within
                     // about 1.5 of it.
                     float maxVariance = moduleSize / 1.333F;
                     if (Math.abs(moduleSize - (float)counts[0]) < maxVariance && Math.abs(moduleSize - (float)counts[1]) < maxVariance && Math.abs(moduleSize * 3.0F - (float)counts[2]) < 3.0F * maxVariance && Math.abs(moduleSize - (float)counts[3]) < maxVariance && Math.abs(moduleSize - (float)counts[4]) < maxVariance) {
                        // The stored module size comes from the caller's horizontal runs, not from
                        // any of the cross-checks.
                        float estimatedModuleSize = (float)totalSize / 7.0F;
                        ArrayList centers = this.possibleCenters;

                        for (int index = 0; index < centers.size(); ++index) {
                           SizedResultPoint center = (SizedResultPoint)centers.get(index);
                           float size = center.size;
                           float pointX = center.xCoord;
                           float pointY = center.yCoord;
                           // A candidate matches an existing center when both coordinates are
                           // within one module and the sizes differ by at most 1 or by at most the
                           // stored size.
                           if (Math.abs(centerY - pointY) <= estimatedModuleSize && Math.abs(centerX - pointX) <= estimatedModuleSize) {
                              float sizeDiff = Math.abs(estimatedModuleSize - size);
                              if (sizeDiff <= 1.0F || sizeDiff <= size) {
                                 // The hit count weights the old position: merging (11, 10) size 2
                                 // into (10, 10) size 2 with 1 hit yields (10.5, 10), size 2, 2
                                 // hits.
                                 int hits = center.index;
                                 int newHits = hits + 1;
                                 float weight = (float)hits;
                                 float divisor = (float)newHits;
                                 float combinedSize = (weight * center.size + estimatedModuleSize) / divisor;
                                 // The entry is replaced by a new point rather than changed in
                                 // place, and the first match ends the search, so at most one
                                 // center absorbs each candidate.
                                 centers.set(index, new SizedResultPoint((pointX * weight + centerX) / divisor, (pointY * weight + centerY) / divisor, combinedSize, newHits));
                                 return true;
                              }
                           }
                        }

                        // No existing center matched, so the candidate starts with one hit.
                        SizedResultPoint point = new SizedResultPoint(centerX, centerY, estimatedModuleSize, 1);
                        centers.add(point);
                        PatternCallback callback = this.resultCallback;
                        if (callback != null) {
                           callback.add(point);
                        }

                        return true;
                     }

                     return false;
                  }
               }
            }
         }
      }

      return false;
   }

   /**
    * Requires at least three centers with two or more hits. The average divides the confirmed
    * sizes' sum by the count of all centers. The summed absolute deviation of every center's size
    * from that average must stay within 5 percent of the confirmed sum: three confirmed centers of
    * size 4 and nothing else give average 4, deviation 0 and true.
    */
   public final boolean hasConfirmedCenters() {
      ArrayList centers = this.possibleCenters;
      int max = centers.size();
      int size = centers.size();
      float totalDeviation = 0.0F;
      int confirmedCount = 0;
      float totalModuleSize = 0.0F;

      for (int i = 0; i < size; ++i) {
         SizedResultPoint center = (SizedResultPoint)centers.get(i);
         if (center.index >= 2) {
            ++confirmedCount;
            totalModuleSize += center.size;
         }
      }

      if (confirmedCount >= 3) {
         float average = totalModuleSize / (float)max;
         int count = centers.size();

         for (int i = 0; i < count; ++i) {
            totalDeviation += Math.abs(((SizedResultPoint)centers.get(i)).size - average);
         }

         if (totalDeviation <= totalModuleSize * 0.05F) {
            return true;
         }
      }

      return false;
   }
}
