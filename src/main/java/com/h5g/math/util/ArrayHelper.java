/*
 * Formats a hits table as text, one line per symbol: its index, then each probability to eight
 * decimals, each preceded by a space.
 */
package com.h5g.math.util;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class ArrayHelper {
    public static String prettyPrintHitsTable(double[][] hits) {
        return IntStream.range(0, hits.length).mapToObj(symbol -> symbol + Arrays.stream(hits[symbol]).mapToObj(hit -> String.format(" %.8f", hit)).collect(Collectors.joining()) + "\n").collect(Collectors.joining());
    }
}
