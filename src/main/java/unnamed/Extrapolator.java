/*
 * Returns the sample at a list position or, for a position past either end, builds a new sample by
 * moving the four values of the nearest end sample linearly by its getStep() and copying its
 * labels.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(11)
public class Extrapolator {
   // Positions outside the list are extended from the nearest end, getStep() per position.
   public static Sample extrapolate(List<Sample> sampleList, int pos) {
      // An empty list sends every position here, and the get call on either branch then throws
      // IndexOutOfBoundsException.
      if (pos < 0 || pos > sampleList.size() - 1) {
         Sample result = new Sample();
         if (pos < 0) {
            Sample first = sampleList.get(0);
            // pos is negative here: with pos -2, value1 10 and step 3 the result is 10 + -2 * 3 =
            // 4.
            result.value1 = first.value1 + pos * first.getStep();
            result.label1 = first.label1;
            result.value2 = first.value2 + pos * first.getStep();
            result.label2 = first.label2;
            result.value3 = first.value3 + pos * first.getStep();
            result.label3 = first.label3;
            result.value4 = first.value4 + pos * first.getStep();
            result.label4 = first.label4;
         } else {
            // Rebases pos to the distance past the last index: size 5 and pos 6 give 6 - 5 + 1 = 2
            // steps beyond element 4.
            pos = pos - sampleList.size() + 1;
            Sample last = sampleList.get(sampleList.size() - 1);
            result.value1 = last.value1 + pos * last.getStep();
            result.label1 = last.label1;
            result.value2 = last.value2 + pos * last.getStep();
            result.label2 = last.label2;
            result.value3 = last.value3 + pos * last.getStep();
            result.label3 = last.label3;
            result.value4 = last.value4 + pos * last.getStep();
            result.label4 = last.label4;
         }

         return result;
      } else {
         // In-range positions return the stored instance itself rather than a new Sample.
         return sampleList.get(pos);
      }
   }
}
