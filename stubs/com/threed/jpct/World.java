/*
 * Stand-in for jPCT's World, written for this project because no registry serves jPCT. It keeps its
 * camera, light positions and objects; renderScene and draw leave the frame buffer as it is, since
 * the stand-in does not rasterise the 3D scene.
 */
package com.threed.jpct;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class World {

    private final Camera camera = new Camera();
    private final List<Object3D> objects = new ArrayList<>();
    private final List<SimpleVector> lightPositions = new ArrayList<>();

    public void setAmbientLight(int red, int green, int blue) {
        // The stand-in lights nothing, so light colours and intensities are not kept.
    }

    public Camera getCamera() {
        return camera;
    }

    public int addLight(SimpleVector position, Color color) {
        lightPositions.add(position);
        return lightPositions.size() - 1;
    }

    /**
     * Empty here, while jPCT sets the light's intensity.
     */
    public void setLightIntensity(int light, float red, float green, float blue) {
    }

    public void setLightPosition(int light, SimpleVector position) {
        lightPositions.set(light, position);
    }

    public void addObject(Object3D object) {
        objects.add(object);
    }

    public void removeAll() {
        objects.clear();
        lightPositions.clear();
    }

    public void dispose() {
        // Nothing is held outside the Java heap.
    }

    public void renderScene(FrameBuffer buffer) {
        // The stand-in does not transform or light the scene.
    }

    public void draw(FrameBuffer buffer) {
        // The stand-in does not rasterise the scene.
    }

}
