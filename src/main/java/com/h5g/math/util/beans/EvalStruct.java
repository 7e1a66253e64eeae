/*
 * One win: symbol, count, payline, credits and spins won; -1 marks not applicable.
 */
package com.h5g.math.util.beans;

public record EvalStruct(int symbol, int count, int line, long win, int spinsWon) {
}
