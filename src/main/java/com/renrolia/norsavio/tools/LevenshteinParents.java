package com.renrolia.norsavio.tools;

import java.util.HashMap;
import java.util.List;

public class LevenshteinParents {
  private LevenshteinResult parent1, parent2;
  private String inputParent;

  /**
   * This picks the entry with the lowest summed distance of both parents, breaking ties by the
   * lower summed ranking. Entries with a null parent are ignored. It returns "parent1 / parent2",
   * or null when no entry qualifies.
   */
  public static String getParents(List<LevenshteinParents> lsParents) {
    // These start values mean an entry whose total distance is above 100 is never selected.
    int lowestDistance = 100, lowestRanking = -1;
    LevenshteinParents selectedParent = null;

    String parentWithMaxOcurrences1 = null;
    String parentWithMaxOcurrences2 = null;

    HashMap<String, Integer> ocurrencesParent1 = new HashMap<String,Integer>();
    HashMap<String, Integer> ocurrencesParent2 = new HashMap<String,Integer>();
    for (LevenshteinParents lp : lsParents) {
      if (lp.getParent1() != null && lp.getParent2() != null) {
        String result1 = lp.getParent1().getResult();
        int distance1 = lp.getParent1().getDistance();
        String result2 = lp.getParent2().getResult();
        int distance2 = lp.getParent2().getDistance();
        //to calculate most common parents
        ocurrencesParent1.put(result1, ocurrencesParent1.get(result1) != null ? ocurrencesParent1.get(result1) + 1 : 1);
        ocurrencesParent2.put(result2, ocurrencesParent2.get(result2) != null ? ocurrencesParent2.get(result2) + 1 : 1);

        // On equal distance the lower ranking wins. On a full tie the earlier entry is kept.
        if (distance1 + distance2 == lowestDistance) { // same totalDistance by now, return according to rankings
          int totalRanking = lp.getParent1().getRanking() + lp.getParent2().getRanking();
          if (totalRanking < lowestRanking) {
            lowestDistance = distance1 + distance2;
            lowestRanking = totalRanking;
            selectedParent = lp;
          }
        } else if (distance1 + distance2 < lowestDistance) {
          lowestDistance = distance1 + distance2;
          lowestRanking = lp.getParent1().getRanking() + lp.getParent2().getRanking();
          selectedParent = lp;
        }
      }
    }
    //check if there's any occurence list with a count > lsParents.size/2
    //if it is, replace that parent with the most common one

    if (lowestDistance >= 1 && lsParents.size() > 2) {
      Integer maxOcurrences1 = 0;
      // A count above half can belong to only one key, so HashMap order never decides the
      // override.
      for (String s : ocurrencesParent1.keySet()) {
        if (ocurrencesParent1.get(s) > maxOcurrences1) {
          maxOcurrences1 = ocurrencesParent1.get(s);
          parentWithMaxOcurrences1 = s;
        }
      }
      Integer maxOcurrences2 = 0;
      for (String s : ocurrencesParent2.keySet()) {
        if (ocurrencesParent2.get(s) > maxOcurrences2) {
          maxOcurrences2 = ocurrencesParent2.get(s);
          parentWithMaxOcurrences2 = s;
        }
      }

      if (selectedParent != null) {
        if (maxOcurrences1 > lsParents.size() / 2 && selectedParent.getParent1() != null) {
          // This changes the selected entry's shared LevenshteinResult object in place.
          selectedParent.getParent1().setResult(parentWithMaxOcurrences1);
        }
        if (maxOcurrences2 > lsParents.size() / 2 && selectedParent.getParent2() != null) {
          selectedParent.getParent2().setResult(parentWithMaxOcurrences2);
        }
      }
    }


    return selectedParent != null ?
        selectedParent.getParent1().getResult() + " / " + selectedParent.getParent2().getResult() : null;
  }

  public String getInputParent() {
    return inputParent;
  }
  public LevenshteinResult getParent1() {
    return parent1;
  }
  public LevenshteinResult getParent2() {
    return parent2;
  }
  public void setInputParent(String inputParent) {
    this.inputParent = inputParent;
  }
  public void setParent1(LevenshteinResult parent1) {
    this.parent1 = parent1;
  }
  public void setParent2(LevenshteinResult parent2) {
    this.parent2 = parent2;
  }
}
