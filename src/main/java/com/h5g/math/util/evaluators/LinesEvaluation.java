/*
 * Builds a lookup table from every five-reel symbol combination to its left-to-right line win,
 * then scores a window's paylines through it. The table holds only symbol and count; evaluate adds
 * the payline index and the credits.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;

import java.util.ArrayList;
import java.util.Arrays;

public class LinesEvaluation {
    /**
     * The symbol type that marks a wild; symbols maps each index to a type.
     */
    public static final int WILD = 1;

    public static EvalStruct[][][][][][] generatePaytable(int[] symbols, short[][] pays, int numberOfReels, int maxOfAKind) {
        // Five dimensions regardless of numberOfReels, one per reel.
        EvalStruct[][][][][][] paytable = new EvalStruct[symbols.length][symbols.length][symbols.length][symbols.length][symbols.length][];
        for (int combination = 0; combination < Math.pow(symbols.length, numberOfReels); combination++) {
            int[] line = combinationSymbols(combination, symbols.length, numberOfReels);
            int symbol = Arrays.stream(line).filter(lineSymbol -> symbols[lineSymbol] != WILD).findFirst().orElse(line[0]);
            int count = 0;
            // That line counts 0, 0 and 1, then stops at 2, giving three; count is at least one
            // since line[0] is either the paying symbol or wild.
            while (count < maxOfAKind && (line[count] == symbol || symbols[line[count]] == WILD)) {
                count++;
            }
            // A zero pay stores an empty array so evaluation loops skip it.
            paytable[line[0]][line[1]][line[2]][line[3]][line[4]] = pays[symbol][count - 1] > 0 ? new EvalStruct[]{new EvalStruct(symbol, count, -1, 0, 0)} : new EvalStruct[0];
        }
        return paytable;
    }

    public static int[] combinationSymbols(int combination, int numberOfSymbols, int numberOfReels) {
        int[] line = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            // Base-numberOfSymbols digits, lowest first: combination 7 with 5 symbols gives
            // {2,1,0,0,0}.
            line[reel] = combination % numberOfSymbols;
            combination /= numberOfSymbols;
        }
        return line;
    }

    public static ArrayList<EvalStruct> evaluate(byte[][] window, int bet, byte[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays) {
        ArrayList<EvalStruct> wins = new ArrayList<>();
        for (int line = 0; line < paylines.length; line++) {
            byte[] payline = paylines[line];
            // payline[reel] is the row read on that reel.
            for (EvalStruct win : paytable[window[0][payline[0]]][window[1][payline[1]]][window[2][payline[2]]][window[3][payline[3]]][window[4][payline[4]]]) {
                // Widened to long before multiplying by bet.
                wins.add(new EvalStruct(win.symbol(), win.count(), line, (long) pays[win.symbol()][win.count() - 1] * bet, 0));
            }
        }
        return wins;
    }
}
