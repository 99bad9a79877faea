/*
 * Collects per-key elapsed times for several processing stages and per-file appearance scores in
 * static concurrent maps, then summarises them in the log. Callers get the shared instance through
 * getInstance, whose first call also records the start time that logTimes() uses to measure total
 * elapsed time. The add methods accumulate values per key while a run is in progress. logTimes()
 * is then called to print per-stage averages, derived per-document figures, front and back
 * appearance statistics and the ten largest preprocessor and OCR totals. timerToFile appends the
 * instance's text buffer to a file.
 */
package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class Timer
{
  /**
   * LOG is not final so that getInstance(Logger) can replace it when it creates the instance.
   */
  private static Logger LOG = LoggerFactory.getLogger(Timer.class);

  private static Timer instance = null;

  /**
   * Each times map holds, per hook key, the running sum of milliseconds passed to the matching add
   * method; the maps are static, so every caller shares them.
   */
  private static ConcurrentHashMap<String, Long> timesDetector = new ConcurrentHashMap<String, Long>();

  private static ConcurrentHashMap<String, Long> timesPreprocessor = new ConcurrentHashMap<String, Long>();

  private static ConcurrentHashMap<String, Long> timesOCR = new ConcurrentHashMap<String, Long>();
  
  /**
   * The appearance maps keep the last score given per filename, one map for each document side.
   */
  private static ConcurrentHashMap<String, Double> frontAppearanceValues = new ConcurrentHashMap<String, Double>();
  
  private static ConcurrentHashMap<String, Double> backAppearanceValues = new ConcurrentHashMap<String, Double>();
  
  private static ConcurrentHashMap<String, Long> timesCorrectionMRZ = new ConcurrentHashMap<String, Long>();
  
  private static ConcurrentHashMap<String, Long> timesCorrectionBack = new ConcurrentHashMap<String, Long>();
  
  private static ConcurrentHashMap<String, Long> timesCorrectionRegion = new ConcurrentHashMap<String, Long>();
  
  private static ConcurrentHashMap<String, Long> timesOf = new ConcurrentHashMap<String, Long>();

  /**
   * start is set when the singleton is created; total is recomputed on each logTimes() call as now
   * minus start.
   */
  private static long start = 0;

  private static long total = 0;
  
  /**
   * Text buffer written out by timerToFile; it is not cleared after writing, so repeated calls
   * append the same contents again.
   */
  StringBuffer logger = new StringBuffer();

  /**
   * Creates the shared instance and starts the clock on the first call; later calls return it
   * unchanged, so start reflects the first call only.
   */
  public static Timer getInstance()
  {
    if (instance == null)
    {
      instance = new Timer();
      start = System.currentTimeMillis();
    }
    return instance;
  }
  
  public  void timerToFile(String path, String filenName){
	  
	  loggerToFile(logger, path, filenName);
  }
  
 
  /**
   * Sums the scores, tracks the lowest score and its path, and counts scores below 25, logging
   * each one. With an empty table the average line is skipped and the minimum lines report
   * Double.MAX_VALUE and an empty path.
   */
  private void logAppearanceValues(String side, ConcurrentHashMap<String, Double> appValuesTable){
	  
	  double average = 0;
	  double minorThan25 = 0;
	  double min = Double.MAX_VALUE;
	  String pathMin = "";
	  Enumeration<String> keys = appValuesTable.keys();
	  while (keys.hasMoreElements())
	  {
	      String path = keys.nextElement();
		  double appValue = appValuesTable.get(path);
		  average += appValue;
		  if (appValue < min){
			  pathMin = path;
			  min = appValue;
		  } 
		  if (appValue < 25){
			  minorThan25 ++;
			  LOG.debug("Minor than 25 (" + appValue + ") appearance image = " + path);
		  }
	  }
	  if (appValuesTable.size() > 0){
		  LOG.debug("Average " + side + " appearance value = " + average / appValuesTable.size() + " for " + appValuesTable.size() + " documents");
	  } 
	  LOG.debug("Min " +  side + " appearance value = " + min);
	  LOG.debug("Min " +  side + " appearance value path = " + pathMin);
	  LOG.debug("Minor than 25 appearance value = " + minorThan25);
  }
  
  /**
   * Returns the sum of all per-key totals, not the average; the logged average uses long division,
   * so totals 10 and 11 over 2 keys give 10 ms.
   */
  private long logTimes(String hook, ConcurrentHashMap<String, Long> timesTable)
  {
    long average = 0;
    Enumeration<String> keys = timesTable.keys();
    while (keys.hasMoreElements())
    {
      String face = keys.nextElement();
      average += timesTable.get(face);
    }
    if (timesTable.size() > 0){
      LOG.debug("Average " + hook + " time = " + average / timesTable.size() + " ms.");
	} 
    return average;
  }
  
  /**
   * Copies the table into a TreeMap ordered by descending value and logs the first maxTimes
   * entries.
   */
  private void logWorstTimes(String hook, ConcurrentHashMap<String, Long> timesTable, int maxTimes){
	  LOG.debug("Worst times of " + hook + ":");
      // The comparator never returns 0, so keys with equal totals are all kept as separate entries
      // instead of being merged.
      ValueComparator bvc =  new ValueComparator(timesTable);
      TreeMap<String,Long> worstTimes = new TreeMap<String,Long>(bvc);
      worstTimes.putAll(timesTable);
      int current = 0;
      for ( Map.Entry<String, Long> entry : worstTimes.entrySet()) {
    	  LOG.debug(entry.getKey() + " -> " + entry.getValue() + " ms.");
    	  if (++current == maxTimes){
    		  break;
    	  }
    	}
  }
  
  /**
   * Call this after all add calls for the run have finished, because it reads every map and
   * measures total up to the present moment.
   */
  public void logTimes()
  {
    total = System.currentTimeMillis() - start;
    
    logTimes("CorrectionMRZ", timesCorrectionMRZ);
    logTimes("CorrectionRegion", timesCorrectionRegion);
    logTimes("CorrectionBack", timesCorrectionBack);
    logTimes("TimesOf", timesOf);
    long avDetector  = logTimes("Detector", timesDetector);
    long avPreprocessor = logTimes("Preprocessor", timesPreprocessor);
    long avOCR = logTimes("OCR", timesOCR);
    // The document count is the larger of the preprocessor and OCR key counts; if neither has
    // entries, the per-document lines are skipped, which avoids dividing by zero.
    long ave = Math.max(timesPreprocessor.size(), timesOCR.size()); 
    if (ave > 0){
      // Remaining time is total minus the detector, preprocessor and OCR sums: total 10000 with
      // sums 2000, 3000 and 4000 over 3 documents logs 1000 / 3 = 333 ms.
      long averageMovAverage = total - (avPreprocessor + avDetector + avOCR);
      LOG.debug("Average other tasks time = " + averageMovAverage / ave + " ms.");
     
      // Per-document time removes only the detector sum: (10000 - 2000) / 3 = 2666 ms for the
      // example above.
      LOG.debug ("Time / document = " + (total - avDetector) / ave  + " ms.");
    }
    
    
    logAppearanceValues(NorsaVioDocumentSide.FRONT.toString(), frontAppearanceValues);
    
    logAppearanceValues(NorsaVioDocumentSide.BACK.toString(), backAppearanceValues);
   
    logWorstTimes("Preprocessor", timesPreprocessor, 10);   
    logWorstTimes("OCR", timesOCR, 10);
    
  }

  
  /**
   * Appends the buffer text to path joined with the platform separator and filenName (FileWriter
   * in append mode); a null buffer writes nothing, and an IOException is printed and not rethrown.
   */
  public static void loggerToFile(StringBuffer sb, String path, String filenName){
	      
	   if (sb != null){
		   
			try (FileWriter writer = new FileWriter(path + File.separator + filenName, true)) {
				writer.write(sb.toString());
				writer.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		   
		}

  }

  
  /**
   * A repeated filename replaces its earlier score; null filenames and sides other than FRONT or
   * BACK are not stored.
   */
  public  void addAppearanceValue(String filename, NorsaVioDocumentSide side, double app){
	  
	  if (filename != null){
		  
		  if (NorsaVioDocumentSide.FRONT == side){
			  
			  frontAppearanceValues.put(filename, app);
			  
		  } else if (NorsaVioDocumentSide.BACK == side){
			  
			  backAppearanceValues.put(filename, app);
			  
		  }
		  
	  }
  }

  
  /**
   * Adds t to the running total for hook, or starts the total at t for a new hook; a null hook is
   * ignored. The other add methods follow the same pattern on their own maps.
   */
  public  void addTimeCorrectionBack(String hook, long t){
	  if (hook != null){
	      if (!timesCorrectionBack.containsKey(hook))
		    {
		      timesCorrectionBack.put(hook, t);
		    }
		    else
		    {
		      timesCorrectionBack.put(hook, timesCorrectionBack.get(hook) + t);
		    }
	  }

  }

  
  public  void addTimeCorrectionMRZ(String hook, long t){
	  if (hook != null){
	      if (!timesCorrectionMRZ.containsKey(hook))
		    {
		      timesCorrectionMRZ.put(hook, t);
		    }
		    else
		    {
		      timesCorrectionMRZ.put(hook, timesCorrectionMRZ.get(hook) + t);
		    }
	  }

  }

  
  public  void addTimeCorrectionRegion(String hook, long t){
	  if (hook != null){
	      if (!timesCorrectionRegion.containsKey(hook))
		    {
		      timesCorrectionRegion.put(hook, t);
		    }
		    else
		    {
		      timesCorrectionRegion.put(hook, timesCorrectionRegion.get(hook) + t);
		    }
	  }

  }


  
 
  public  void addTimeDetector(String hook, String face, long detectorTime)
  {
	if (hook != null){
      if (!timesDetector.containsKey(hook))
      {
        timesDetector.put(hook, detectorTime);
      }
      else
      {
        timesDetector.put(hook, timesDetector.get(hook) + detectorTime);
      }
	}
  }

  public  void addTimeOCR(String hook, String type, long ocrTime)
  {
	if (hook != null){
     // Locking the map makes the containsKey, get and put sequence a single step for concurrent
     // addTimeOCR callers, so additions of 40 and 60 to one hook end at 100.
     synchronized (timesOCR) {
      if (!timesOCR.containsKey(hook))
      {
        timesOCR.put(hook, ocrTime);
      }
      else
      {
        timesOCR.put(hook, timesOCR.get(hook) + ocrTime);
      }
     }
	}
  }
  
  
  public  void addTimeOf(String hook, long i){
	  if (hook != null){
		  if (!timesOf.containsKey(hook))
		    {
			  timesOf.put(hook, i);
		    }
		    else
		    {
		      timesOf.put(hook, timesOf.get(hook) + i);
		    }
		}
  }

 
  public  void addTimePreprocessor(String hook, String type, long preprocessorTime)
  {
	if (hook != null){
      if (!timesPreprocessor.containsKey(hook))
      {
        timesPreprocessor.put(hook, preprocessorTime);
      }
      else
      {
        timesPreprocessor.put(hook, timesPreprocessor.get(hook) + preprocessorTime);
      }
	}
  }



  /**
   * Works like getInstance(), but also installs logger as the class logger; the argument only
   * takes effect on the call that creates the instance.
   */
  public static Timer getInstance(Logger logger)
  {
    if (instance == null)
    {
      instance = new Timer();
      start = System.currentTimeMillis();
      LOG = logger;
    }
    return instance;
  }
  
  /**
   * This is a non-static inner class; compare looks both keys up in base, so every key it compares
   * must be present there.
   */
  class ValueComparator implements Comparator<String> {

      Map<String, Long> base;
      public ValueComparator(Map<String, Long> base) {
          this.base = base;
      }

    
      public int compare(String a, String b) {
          if (base.get(a) >= base.get(b)) {
              return -1;
          } else {
              return 1;
          } 
      }
  }
}
