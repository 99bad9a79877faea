package com.renrolia.norsavio.tools;

/**
 * Contains three results of levenshtein: distance, ranking of orden to solve problem of equal distance,
 * and the correct string that is associated to that result
 *
 */
public class LevenshteinResult {
  /**
   * The defaults, distance 100 and ranking -1, match the start values used by LevenshteinParents.
   * The two-argument constructor leaves ranking at -1 and input null.
   */
  private int distance = 100;
  private int ranking = -1;
  private String result;
  private String input;

  public LevenshteinResult() {
    
  }

  public int getDistance() {
    return distance;
  }

  public String getInput() {
    return input;
  }

  public int getRanking() {
    return ranking;
  }

  public String getResult() {
    return result;
  }

  public void  setDistance(int distance) {
    this.distance = distance;
  }
  
  public void setInput(String str) {
    this.input = str;
  }
  
  public void setRanking(int ranking) {
    this.ranking = ranking;
  }

  public void setResult(String str) {
    this.result = str;
  }
  
  public LevenshteinResult(int i, String string) {
    this.distance = i;
    this.result = string;
  }

}
