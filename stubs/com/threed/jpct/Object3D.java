/*
 * Stand-in for jPCT's Object3D, written for this project because no registry serves jPCT. It keeps
 * the triangles and the settings it is handed; the stand-in does not draw them.
 */
package com.threed.jpct;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Object3D {

    private final List<SimpleVector[]> triangles;
    private boolean culling = true, built;
    private int shadingMode, transparencyMode, transparency = -1, lighting;
    private Color additionalColor = Color.black;
    private String textureName;

    public Object3D(int maxTriangles) {
        triangles = new ArrayList<>(maxTriangles);
    }

    public void addTriangle(SimpleVector a, SimpleVector b, SimpleVector c) {
        triangles.add(new SimpleVector[] { a, b, c });
    }

    public void setCulling(boolean culling) {
        this.culling = culling;
    }

    public void setShadingMode(int shadingMode) {
        this.shadingMode = shadingMode;
    }

    public void setTransparencyMode(int transparencyMode) {
        this.transparencyMode = transparencyMode;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setAdditionalColor(Color additionalColor) {
        this.additionalColor = additionalColor;
    }

    public void setTexture(String textureName) {
        this.textureName = textureName;
    }

    public void calcNormals() {
        // Nothing is lit in the stand-in, so no normals are kept.
    }

    public void build() {
        built = true;
    }

    public void setLighting(int lighting) {
        this.lighting = lighting;
    }

}
