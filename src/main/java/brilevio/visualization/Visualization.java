/*
 * Wires the pieces of a viewer together and forwards settings to them: a DrawboardRenderer for the
 * given Drawboard, a Canvas painted by it, OrbitControls listening on the canvas, and a
 * VisualizationWindow that holds the canvas. Camera settings go to the renderer, and speed and
 * zoom options go to the controls.
 */
package brilevio.visualization;

import brilevio.resource.Vector3D;

public class Visualization {

    private final Canvas canvas;
    private final VisualizationWindow window;
    private final DrawboardRenderer renderer;
    private final OrbitControls controls;
    private int width, height;

    public Visualization(String title, int width, int height, Drawboard drawboard) {
        this.width = width;
        this.height = height;
        // The renderer is created first because the canvas and controls take it; the canvas exists
        // before the controls, which repaint it.
        this.renderer = new DrawboardRenderer(this.width, this.height, drawboard);
        this.canvas = new Canvas(width, height, renderer);
        this.controls = new OrbitControls(canvas, renderer);
        this.canvas.setMouseControls(controls);
        this.window = new VisualizationWindow(title, this.width, this.height);
        this.window.setCanvas(canvas);
    }

    public void showWindow() {
        window.showWindow();
    }

    public void setFocusPoint(Vector3D focusPoint) {
        renderer.setFocusPoint(focusPoint);
    }

    public void setCameraDistance(double distance) {
        renderer.setCameraDistance(distance);
    }

    public void setCameraFieldOfView(double cameraFieldOfView) {
        renderer.setCameraFieldOfView(cameraFieldOfView);
    }

    public void enableZoomToCursor(boolean enableZoomToCursor) {
        controls.enableZoomToCursor(enableZoomToCursor);
    }

    public void rebuild() {
        // After models are added to the drawboard, this makes the next paint rebuild the scene;
        // camera setters called before the first paint already build it from the models present
        // then.
        renderer.requestRefactor();
        canvas.repaint();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        renderer.setSize(this.width, this.height);
        this.window.setVisualizationSize(this.width, this.height);
    }

    public void setRotationSpeed(double rotationSpeed) {
        controls.setRotationSpeed(rotationSpeed);
    }

    public void setZoomSpeed(double zoomSpeed) {
        controls.setZoomSpeed(zoomSpeed);
    }

    public void setCameraLongitudeAngle(double angle) {
        renderer.setCameraLongitudeAngle(angle);
    }

    public void setCameraLatitudeAngle(double angle) {
        renderer.setCameraLatitudeAngle(angle);
    }

    public void setDragSpeed(double dragSpeed) {
        controls.setDragSpeed(dragSpeed);
    }

}
