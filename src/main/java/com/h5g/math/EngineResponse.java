/*
 * Collects the spin records of one engine call and counts how many visible cells show a symbol
 * whose type is listed in the request's criteria.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;
import lombok.Getter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

@Getter
public class EngineResponse {
    private final List<SpinRecord> spins = new ArrayList<>();
    private long criteriaCount;

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    /**
     * Call after every spin is added, since it overwrites criteriaCount from the current list;
     * symbols maps a window index to its type, so with criteria {2} and index 3 typed 2, each
     * visible 3 counts once, and duplicate criteria do not double count.
     */
    public void countCriteria(EngineRequest request, int[] symbols) {
        criteriaCount = spins.stream().flatMap(spin -> Arrays.stream(spin.getVisibleWindow())).flatMapToInt(reel -> IntStream.range(0, reel.length).map(row -> symbols[reel[row]])).filter(type -> IntStream.of(request.getCriteria()).anyMatch(criterion -> criterion == type)).count();
    }
}
