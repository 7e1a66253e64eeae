/*
 * Computes the exact chance that a single payline pays each symbol and count by enumerating every
 * symbol combination and weighting by schema. A blank is counted as fractions of the symbols its
 * perturb row can turn it into, so each reel's symbol distribution already includes replacement.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.evaluators.LinesEvaluation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.IntStream;

public class LinesCalculation {
    /**
     * The exact chance that one line hits each symbol and count, before any wild expands.
     */
    public static double[][] calculateWithReplacement(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips, byte[][] schemas, int blankSymbolIndex, EvalStruct[][][][][][] paytable, short[][][] perturbs, ArrayList<Integer> schemaWeights) {
        double[][] hits = new double[numberOfSymbols][maxOfAKind];
        // Summed as a double so each schema's share divides without integer truncation.
        double totalWeight = schemaWeights.stream().mapToInt(Integer::intValue).sum();
        for (int schema = 0; schema < schemas.length; schema++) {
            // Expected number of strip positions per reel that show each symbol once blanks are
            // replaced.
            double[][] shown = new double[reelStrips.length][numberOfSymbols];
            for (int reel = 0; reel < reelStrips.length; reel++) {
                // The schema picks which perturb row applies to this reel.
                short[] perturb = perturbs[schema][schemas[schema][reel]];
                double perturbTotal = IntStream.range(0, perturb.length).map(symbol -> perturb[symbol]).sum();
                for (byte symbol : reelStrips[reel]) {
                    if (symbol != blankSymbolIndex) {
                        shown[reel][symbol]++;
                    } else {
                        // With the row {0,1,1,0,0}, each blank adds 0.5 to symbols 1 and 2, so the
                        // example strip shows symbol 1 at 5 positions and symbol 2 at 3, giving
                        // 0.5 and 0.3.
                        for (int replaced = 0; replaced < perturb.length; replaced++) {
                            shown[reel][replaced] += perturb[replaced] / perturbTotal;
                        }
                    }
                }
            }
            // Every combination of one symbol per reel, 5^5 = 3125 for five symbols on five reels.
            for (int combination = 0; combination < Math.pow(numberOfSymbols, reelStrips.length); combination++) {
                int[] line = LinesEvaluation.combinationSymbols(combination, numberOfSymbols, reelStrips.length);
                double chance = schemaWeights.get(schema) / totalWeight;
                for (int reel = 0; reel < reelStrips.length; reel++) {
                    // Stops are uniform and reels independent, so the line's chance is the product
                    // of each reel's share.
                    chance *= shown[reel][line[reel]] / reelStrips[reel].length;
                }
                // The paytable is indexed by exactly five reels.
                for (EvalStruct win : paytable[line[0]][line[1]][line[2]][line[3]][line[4]]) {
                    // Column count - 1 holds the chance of a count-of-a-kind win.
                    hits[win.symbol()][win.count() - 1] += chance;
                }
            }
        }
        return hits;
    }

    /**
     * Gives every schema weight 1, so each is equally likely.
     */
    public static double[][] calculateWithReplacement(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips, byte[][] schemas, int blankSymbolIndex, EvalStruct[][][][][][] paytable, short[][][] perturbs) {
        return calculateWithReplacement(numberOfSymbols, maxOfAKind, reelStrips, schemas, blankSymbolIndex, paytable, perturbs, new ArrayList<>(Collections.nCopies(schemas.length, 1)));
    }
}
