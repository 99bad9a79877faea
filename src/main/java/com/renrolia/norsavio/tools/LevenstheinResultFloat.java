/*
 * Plain holder for one fuzzy match scored by a float: the input text, the chosen result and the
 * distance between them.
 */
package com.renrolia.norsavio.tools;

public class LevenstheinResultFloat {
    /**
     * A new instance made with the no-argument constructor has distance 100 rather than 0, so it
     * does not look like an exact match.
     */
    private float distance = 100;
    private String input;

    public float getDistance() {
        return distance;
    }

    public String getInput() {
        return input;
    }

    public String getResult() {
        return result;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String result;

    public LevenstheinResultFloat() {
    }

    public LevenstheinResultFloat(float distance, String input, String result) {
        this.distance = distance;
        this.input = input;
        this.result = result;
    }
}
