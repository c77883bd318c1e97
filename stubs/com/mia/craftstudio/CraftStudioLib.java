// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CraftStudioLib {
    private static final Logger log = LogManager.getLogger("CraftStudioLib");
    private static final Timer timer = new Timer();

    public static Timer getTimer() { return timer; }

    /** Named timers, and totals that add timers up. */
    public static class Timer {
        private final Map<String, Long> started = new HashMap<String, Long>();
        private final Map<String, Long> elapsed = new HashMap<String, Long>();

        public void reset(String name) { elapsed.put(name, 0L); }

        public void start(String name) { started.put(name, System.nanoTime()); }

        public void stop(String name) { elapsed.put(name, System.nanoTime() - started.get(name)); }

        public void add(String total, String name) {
            elapsed.put(total, (elapsed.containsKey(total) ? elapsed.get(total) : 0L) + elapsed.get(name));
        }

        public void printAcc(String total) {
            log.info(String.format("%s: %.3f ms", total, (elapsed.containsKey(total) ? elapsed.get(total) : 0L) / 1.0E6D));
        }
    }
}
