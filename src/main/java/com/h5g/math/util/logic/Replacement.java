/*
 * Decides what each reel's blanks become: a weighted schema pick, then a weighted symbol per reel
 * from that schema's perturb row, unless a bonus Gaffe fixes the replacement. performReplacement
 * then writes the result into a window.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.function.IntUnaryOperator;
import java.util.stream.IntStream;

public class Replacement {
    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, short[][][] perturbs, ArrayList<Integer> schemaWeights) {
        int schema = pick(rng, schemaWeights.size(), schemaWeights::get);
        byte[] replacement = new byte[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            short[] perturb = perturbs[schema][schemas[schema][reel]];
            // Weight for each candidate symbol is its perturb entry, so zero entries never appear.
            replacement[reel] = (byte) pick(rng, perturb.length, symbol -> perturb[symbol]);
        }
        return replacement;
    }

    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, short[][][] perturbs) {
        return randomReplacement(rng, numberOfReels, schemas, perturbs, new ArrayList<>(Collections.nCopies(schemas.length, 1)));
    }

    /**
     * Falls back to a random replacement when the spin is beyond the Gaffe's list or its
     * replacement is null, with equal schema weights.
     */
    public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels, byte[][] bonusSchemas, short[][][] bonusPerturbs) {
        byte[] replacement = spin < gaffe.getBonusSpins().length ? gaffe.getBonusSpins()[spin].getReplacement() : null;
        return replacement != null ? replacement : randomReplacement(rng, numberOfReels, bonusSchemas, bonusPerturbs);
    }

    /**
     * Mutates the window in place, changing only cells equal to the blank index.
     */
    public static void performReplacement(byte[][] window, byte[] replacement, int blankSymbolIndex) {
        for (int reel = 0; reel < window.length; reel++) {
            for (int stop = 0; stop < window[reel].length; stop++) {
                if (window[reel][stop] == blankSymbolIndex) {
                    window[reel][stop] = replacement[reel];
                }
            }
        }
    }

    /**
     * Draws in the range from zero up to, but not including, the total weight and subtracts
     * weights until the draw goes negative; with {3,1}, draws 0 to 2 give 0 and 3 gives 1, and a
     * zero total makes nextInt throw.
     */
    private static int pick(Random rng, int size, IntUnaryOperator weight) {
        int draw = rng.nextInt(IntStream.range(0, size).map(weight).sum());
        int index = 0;
        while ((draw -= weight.applyAsInt(index)) >= 0) {
            index++;
        }
        return index;
    }
}
