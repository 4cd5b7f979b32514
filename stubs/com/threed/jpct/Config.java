/*
 * Stand-in for jPCT's Config, written for this project because no registry serves jPCT: it only
 * holds the setting that the project sets.
 */
package com.threed.jpct;

public class Config {

    public static int maxPolysVisible = 4096;

}
