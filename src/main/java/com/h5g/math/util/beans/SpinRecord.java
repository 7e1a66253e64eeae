/*
 * Records one spin: its stops, blank replacement, resulting window, the wins collected for it and
 * whether it was a bonus spin.
 */
package com.h5g.math.util.beans;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@RequiredArgsConstructor
public class SpinRecord {
    private final int[] stops;
    private final byte[] replacement;
    private final List<EvalStruct> outcomes = new ArrayList<>();
    @Setter
    private byte[][] visibleWindow;
    /**
     * Lombok names this getter isBonus(); only setIsBonus can set it, and only to true.
     */
    private boolean isBonus;

    public void addOutcomes(List<EvalStruct> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    public void setIsBonus() {
        isBonus = true;
    }

    public int getSpinsWon() {
        return outcomes.stream().mapToInt(EvalStruct::spinsWon).sum();
    }

    /**
     * True when the spins won across all outcomes sum to more than zero.
     */
    public boolean bonusTriggered() {
        return getSpinsWon() > 0;
    }
}
