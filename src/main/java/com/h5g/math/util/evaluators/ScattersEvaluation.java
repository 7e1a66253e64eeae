/*
 * Counts bonus-type symbols anywhere in the window and looks up the spins they award.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;

import java.util.List;

public class ScattersEvaluation {
    public static List<EvalStruct> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
        int count = 0;
        for (byte[] reel : window) {
            for (byte symbol : reel) {
                count += symbols[symbol] == bonusSymbolType ? 1 : 0;
            }
        }
        // Counts past the table's end use its last entry; with {0,0,0,2}, three or more give 2.
        int spinsWon = bonusSpinAwards[Math.min(count, bonusSpinAwards.length - 1)];
        // An empty list when nothing is awarded.
        return spinsWon > 0 ? List.of(new EvalStruct(-1, count, -1, 0, spinsWon)) : List.of();
    }
}
