/*
 * Stand-in for jPCT's Camera, written for this project because no registry serves jPCT. It keeps
 * the position, field of view and clipping planes it is given; as the stand-in draws no 3D scene,
 * no view is computed from them and rotations are not applied.
 */
package com.threed.jpct;

public class Camera {

    private SimpleVector position = SimpleVector.ORIGIN;
    private SimpleVector direction = new SimpleVector(0, 0, 1);
    private SimpleVector up = new SimpleVector(0, -1, 0);
    private float fov, minFov, maxFov, nearPlane, farPlane;

    public void setClippingPlanes(float nearPlane, float farPlane) {
        this.nearPlane = nearPlane;
        this.farPlane = farPlane;
    }

    public void setFOVLimits(float minFov, float maxFov) {
        this.minFov = minFov;
        this.maxFov = maxFov;
    }

    public void setOrientation(SimpleVector direction, SimpleVector up) {
        this.direction = direction;
        this.up = up;
    }

    public void setFOV(float fov) {
        this.fov = fov;
    }

    public void rotateAxis(SimpleVector axis, float angle) {
        // No view is drawn, so the turn is not applied.
    }

    public void setPosition(SimpleVector position) {
        this.position = position;
    }

}
