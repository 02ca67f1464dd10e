/*
 * Places and rates a preview size against a wanted size, in three modes. Mode 0 scales the preview
 * with fitWithin, mode 1 with coverWith, and any other mode does no scaling. computeRect centres
 * the scaled size over the wanted area. score gives 0 for a preview with a non-positive side and
 * otherwise a positive rating built from size and scale ratios.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

public final class PreviewSizeStrategy extends RectPairEvaluator {
   public final byte mode;

   public PreviewSizeStrategy(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Rect computeRect(Dimensions preview, Dimensions wanted) {
      byte mode = this.mode;
      Rect rect;
      switch(mode) {
      case 0:
         Dimensions filled = preview.fitWithin(wanted);
         Log.i("a4", "Preview: " + preview + "; Scaled: " + filled + "; Want: " + wanted);
         // Half the excess is moved off the left and top, so an oversized result overhangs equally
         // on both sides; a scaled 1200x900 over a wanted 1000x800 gives left 100, top 50 and
         // Rect(-100, -50, 1100, 850).
         int fillLeft = (filled.width - wanted.width) / 2;
         int fillTop = (filled.height - wanted.height) / 2;
         rect = new Rect(-fillLeft, -fillTop, filled.width - fillLeft, filled.height - fillTop);
         break;
      case 1:
         Dimensions fitted = preview.coverWith(wanted);
         Log.i("a4", "Preview: " + preview + "; Scaled: " + fitted + "; Want: " + wanted);
         int fitLeft = (fitted.width - wanted.width) / 2;
         int fitTop = (fitted.height - wanted.height) / 2;
         rect = new Rect(-fitLeft, -fitTop, fitted.width - fitLeft, fitted.height - fitTop);
         break;
      default:
         // Without scaling, the rectangle is simply the wanted area placed at the origin.
         rect = new Rect(0, 0, wanted.width, wanted.height);
      }

      return rect;
   }

   @Override
   public final float score(Dimensions preview, Dimensions wanted) {
      float result;
      switch(this.mode) {
      case 0:
         // A zero or negative preview side returns 0 before any division by it.
         if(preview.width > 0 && preview.height > 0) {
            Dimensions filled = preview.fitWithin(wanted);
            float filledWidth = (float)filled.width;
            float fillScale = filledWidth / (float)preview.width;
            // upscaling is penalised
            if(fillScale > 1.0F) {
               // A scale of 2 becomes 0.5 raised to 1.1, about 0.47, so enlarging lowers the
               // result.
               fillScale = (float)Math.pow((double)(1.0F / fillScale), 1.1);
            }

            float fillWidthRatio = filledWidth / (float)wanted.width;
            float filledHeight = filled.height;
            float fillHeightRatio = filledHeight / (float)wanted.height;
            // The sum of the two ratios is squared; when the scaled size equals the wanted size,
            // both ratios are 1 and the result is scale / 4.
            result = 1.0F / (fillWidthRatio + fillHeightRatio) / (fillWidthRatio + fillHeightRatio) * fillScale;
         } else {
            result = 0.0F;
         }

         return result;
      case 1:
         if(preview.width > 0 && preview.height > 0) {
            Dimensions fitted = preview.coverWith(wanted);
            float fittedWidth = (float)fitted.width;
            float fitScale = fittedWidth / (float)preview.width;
            if(fitScale > 1.0F) {
               fitScale = (float)Math.pow((double)(1.0F / fitScale), 1.1);
            }

            float wantedWidth = (float)wanted.width;
            float fitWidthRatio = wantedWidth / fittedWidth;
            float wantedHeight = (float)wanted.height;
            float fitHeightRatio = wantedHeight / (float)fitted.height;
            float fitRatio = fitHeightRatio * fitWidthRatio;
            // Here the ratios are wanted over scaled, and their product is cubed in the divisor.
            result = 1.0F / fitRatio / fitRatio / fitRatio * fitScale;
         } else {
            result = 0.0F;
         }

         return result;
      default:
         int previewWidth = preview.width;
         int previewHeight = preview.height;
         if(previewWidth > 0 && previewHeight > 0) {
            float targetWidth = (float)wanted.width;
            float sourceWidth = (float)previewWidth;
            result = sourceWidth / targetWidth;
            float targetHeight = (float)wanted.height;
            float heightRatio = (float)previewHeight / targetHeight;
            if(result < 1.0F) {
               result = 1.0F / result;
            }

            if(heightRatio < 1.0F) {
               heightRatio = 1.0F / heightRatio;
            }

            // Each axis ratio is folded to at least 1 so that shrinking and enlarging count the
            // same; a preview of 1920x1080 against a wanted 1280x720 gives 1.5 on both axes and 1
            // / 1.5 / 1.5 ≈ 0.444, and an aspect factor of 1 leaves it there.
            result = 1.0F / result / heightRatio;
            float aspectRatio = sourceWidth / (float)previewHeight / (targetWidth / targetHeight);
            if(aspectRatio < 1.0F) {
               aspectRatio = 1.0F / aspectRatio;
            }

            result *= 1.0F / aspectRatio / aspectRatio / aspectRatio;
         } else {
            result = 0.0F;
         }

         return result;
      }
   }
}
