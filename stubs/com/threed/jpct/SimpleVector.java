/*
 * Stand-in for jPCT's SimpleVector, written for this project because no registry serves jPCT.
 */
package com.threed.jpct;

public class SimpleVector {

    public static final SimpleVector ORIGIN = new SimpleVector(0, 0, 0);

    public float x, y, z;

    public SimpleVector(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
    }

    public void scalarMul(float scalar) {
        x *= scalar;
        y *= scalar;
        z *= scalar;
    }

}
