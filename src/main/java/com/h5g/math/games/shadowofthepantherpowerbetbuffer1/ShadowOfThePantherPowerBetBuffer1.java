/*
 * Plays one slot spin and builds its response. Base spin steps: reel stops come from a gaffe or
 * the RNG, and a replacement comes from the gaffe or a weighted random schema pick. The
 * replacement is applied to the visible window, vertical wilds expand, and line wins plus bonus
 * scatters are evaluated. If the base spin triggers the bonus, the won number of bonus spins run
 * the same way on the bonus strips, schemas and perturbs, with line wins only. Setters must supply
 * the configuration before initializeEngine builds the paytable that spins and calculate share.
 */
package com.h5g.math.games.shadowofthepantherpowerbetbuffer1;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

public class ShadowOfThePantherPowerBetBuffer1 extends SlotEngine {
    private short[][] pays;
    private byte[][] schemas;
    private byte[][] bonusSchemas;
    private short[][][] perturbs;
    private short[][][] bonusPerturbs;
    private ArrayList<Integer> schemaWeights;
    /**
     * Symbol index that expandWilds compares against each window cell; a match turns that whole
     * reel into symbol 0.
     */
    private int verticalExpandWildSymbol;
    private int bonusSymbolType;
    private int blankSymbolIndex;
    /**
     * Passed only to the base spin's scatter evaluation.
     */
    private int[] bonusSpinAwards;
    /**
     * Built once by initializeEngine and reused by base and bonus line evaluation and by both
     * probability tables; null before initializeEngine runs.
     */
    private EvalStruct[][][][][][] paytable;

    @Override
    public void initializeEngine() {
        // Reads getPays() and getSymbols(), so pays and symbols must be set before this call or
        // the paytable is built from missing data.
        paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
        defaultVisibleWindow = VisibleWindow.generateVisibleWindow(getDefaultReelStops(), getReelStrips(), getNumberOfReels(), getNumberOfStops());
    }

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();
        int[] stops;
        byte[] replacement;

        // Base
        stops = request.getGaffe() != null ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips()) : ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        // The gaffe decides the replacement only when it carries one; otherwise a weighted random
        // replacement is drawn even though the stops came from the gaffe.
        replacement = (request.getGaffe() != null && request.getGaffe().getReplacement() != null) ? request.getGaffe().getReplacement() : Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getPerturbs(), getSchemaWeights());
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());
        // Replacement runs before expandWilds, so a wild that the replacement puts in the window
        // also expands.
        Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());
        // The record keeps the stops and the replacement, and it stores the window after wild
        // expansion.
        SpinRecord baseSpin = new SpinRecord(stops, replacement);
        expandWilds(visibleWindow);
        baseSpin.setVisibleWindow(visibleWindow);
        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
        // Bonus scatters are checked only here, so bonus spins in the loop below cannot add more
        // spins through this code.
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));
        response.addSpin(baseSpin);

        // Bonus
        if (baseSpin.bonusTriggered()) {
            // The loop index is passed to the gaffe helpers, so a gaffe can script each bonus spin
            // in turn.
            for (int spin = 0; spin < baseSpin.getSpinsWon(); spin++) {
                stops = request.getGaffe() != null ? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(), getNumberOfReels()) : ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                // Unlike the base spin, the bonus replacement is drawn with no schema weights.
                replacement = request.getGaffe() != null ? Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(), getBonusSchemas(), getBonusPerturbs()) : Replacement.randomReplacement(getRng(), getNumberOfReels(), getBonusSchemas(), getBonusPerturbs());
                visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getNumberOfStops());
                Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());
                SpinRecord bonusSpin = new SpinRecord(stops, replacement);
                bonusSpin.setIsBonus();
                expandWilds(visibleWindow);
                bonusSpin.setVisibleWindow(visibleWindow);
                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
                response.addSpin(bonusSpin);
            }
        }

        // Runs after every spin has been added, so criteria cover the base spin and all bonus
        // spins.
        response.countCriteria(request, getSymbols());
        return response;
    }

    /**
     * For each reel, scans rows top to bottom and stops at the first wild cell it finds. It then
     * fills the whole reel with symbol 0 and moves to the next reel. Example: a reel showing [3,
     * wild, 5] becomes [0, 0, 0], and the other reels are left unchanged.
     */
    private void expandWilds(byte[][] visibleWindow) {
        for (int reel = 0; reel < getNumberOfReels(); reel++) {
            for (int stop = 0; stop < getNumberOfStops(); stop++) {
                if (visibleWindow[reel][stop] == getVerticalExpandWildSymbol()) {
                    for (int vStop = 0; vStop < getNumberOfStops(); vStop++) {
                        visibleWindow[reel][vStop] = 0;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public String calculate() {
        StringBuilder theString = new StringBuilder();

        // The base table passes the schema weights, matching the weighted base replacement in
        // doSpin.
        theString.append("BASE HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculateWithReplacement(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), getSchemas(), getBlankSymbolIndex(), paytable, getPerturbs(), getSchemaWeights())));
        // Omits schema weights, matching the unweighted bonus replacement. It uses the same
        // paytable as the base table, so initializeEngine must have run first.
        theString.append("\nBONUS HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculateWithReplacement(getNumberOfSymbols(), getMaxOfAKind(), getBonusReelStrips(), getBonusSchemas(), getBlankSymbolIndex(), paytable, getBonusPerturbs())));
        return theString.toString();
    }

    public short[][] getPays() {
        return pays;
    }

    public byte[][] getSchemas() {
        return schemas;
    }

    public byte[][] getBonusSchemas() {
        return bonusSchemas;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getBlankSymbolIndex() {
        return blankSymbolIndex;
    }

    public short[][][] getPerturbs() {
        return perturbs;
    }

    public short[][][] getBonusPerturbs() {
        return bonusPerturbs;
    }

    public int[] getBonusSpinAwards() {
        return bonusSpinAwards;
    }

    public ArrayList<Integer> getSchemaWeights() {
        return schemaWeights;
    }

    public int getVerticalExpandWildSymbol() {
        return verticalExpandWildSymbol;
    }

    /**
     * Returns the array held by the engine, so changes a caller makes to it affect later spins.
     */
    public EvalStruct[][][][][][] getPaytable() {
        return paytable;
    }

    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setSchemas(byte[][] schemas) {
        this.schemas = schemas;
    }

    public void setBonusSchemas(byte[][] bonusSchemas) {
        this.bonusSchemas = bonusSchemas;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setBlankSymbolIndex(int blankSymbolIndex) {
        this.blankSymbolIndex = blankSymbolIndex;
    }

    public void setPerturbs(short[][][] perturbs) {
        this.perturbs = perturbs;
    }

    public void setBonusPerturbs(short[][][] bonusPerturbs) {
        this.bonusPerturbs = bonusPerturbs;
    }

    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
        this.schemaWeights = schemaWeights;
    }

    public void setVerticalExpandWildSymbol(int verticalExpandWildSymbol) {
        this.verticalExpandWildSymbol = verticalExpandWildSymbol;
    }
}
