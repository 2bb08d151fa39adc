/*
 * Accumulates paired inputs and byte-array outputs under one uid in two parallel lists. addResult,
 * popResult, clearResults and merge change both lists together, so equal indexes refer to the same
 * sample. Single-item getters accept negative indexes counted from the end, and the array getters
 * return null when the result is empty.
 */
package com.drateria.sdk.core.biometrics.engine.domain;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class BiometricsResult<InputType> {

    private List<InputType> inputs;
    private List<byte[]> outputs;
    private String uid;

    public BiometricsResult(String uid) {
        inputs = new ArrayList<InputType>();
        outputs = new ArrayList<byte[]>();
        this.uid = uid;
    }

    public String getUID() {

        return this.uid;
    }

    public int size() {
        return outputs.size();
    }

    /**
     * Be carefull if there is would be some other class type of InputType in result (inside the list) - this will go wild
     *
     * @param input
     * @param output
     */
    public void addResult(InputType input, byte[] output) {
        this.inputs.add(input);
        this.outputs.add(output);
    }

    /**
     * Removes the newest pair; with no results, remove(-1) throws IndexOutOfBoundsException.
     */
    public void popResult() {
        this.inputs.remove(inputs.size() - 1);
        this.outputs.remove(outputs.size() - 1);
    }

    public void clearResults() {
        this.inputs.clear();
        this.outputs.clear();
    }

    public byte[] getOutput(int index) {

        // A negative index counts from the end: with 3 outputs, -1 becomes 2, while -4 becomes -1
        // and yields null.
        if (index < 0)
            index = outputs.size() + index;

        if ((index < outputs.size()) && (index >= 0))
            return outputs.get(index);
        else
            return null;
    }

    public InputType getInput(int index) {

        // Wraps against the output count, which equals the input count as long as the lists stay
        // in step.
        if (index < 0)
            index = outputs.size() + index;

        if ((index < inputs.size()) && (index >= 0))
            return inputs.get(index);
        else
            return null;
    }

    @SuppressWarnings("unchecked")
    public InputType[] getInputs() {
        InputType[] result = null;
        if (inputs.size() != 0) {
            // The array's component type comes from the first input's runtime class, so a later
            // input of another class makes toArray throw ArrayStoreException, and a null first
            // input throws NullPointerException.
            result = (InputType[]) Array.newInstance(inputs.get(0).getClass(), inputs.size());
            inputs.toArray(result);
        }

        return result;
    }

    public byte[][] getOutputs() {
        byte[][] result = null;

        if (outputs.size() != 0) {
            result = new byte[outputs.size()][];
            outputs.toArray(result);
        }

        return result;
    }

    public BiometricsResult<InputType> merge(BiometricsResult<InputType> otherResult) {

        // Appends the other result's pairs after this one's and keeps this uid; the other result's
        // lists are not modified.
        this.inputs.addAll(otherResult.inputs);
        this.outputs.addAll(otherResult.outputs);

        return this;
    }

    public int count() {
        return outputs.size();
    }

}
