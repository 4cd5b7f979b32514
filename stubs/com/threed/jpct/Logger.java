/*
 * Stand-in for jPCT's Logger, written for this project because no registry serves jPCT: it keeps
 * the level it is given, and nothing in the stand-in logs.
 */
package com.threed.jpct;

public class Logger {

    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

}
