/*
 * Translates mouse input into camera changes on a DrawboardRenderer and repaints the Canvas
 * afterwards. Left-button drags orbit, drags with other buttons move the focus point, and wheel
 * scrolls zoom, optionally also shifting the focus toward the cursor. Drag deltas come from
 * lastPoint, which mouseReleased clears.
 */
package brilevio.visualization;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;

public class OrbitControls implements MouseControls {

    private Point lastPoint = null;
    private final DrawboardRenderer renderer;
    private final Canvas canvas;
    private double dragSpeed = 0.01;
    private double rotationSpeed = 0.5;
    private double zoomSpeed = 0.5;
    private boolean enableZoomToCursor = false;

    public OrbitControls(Canvas canvas, DrawboardRenderer renderer) {
        this.canvas = canvas;
        this.renderer = renderer;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Clearing lastPoint makes the next drag start fresh, so its first event only records its
        // position.
        lastPoint = null;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (lastPoint != null) {
            double deltaX = e.getPoint().x - lastPoint.x;
            double deltaY = e.getPoint().y - lastPoint.y;
            if (SwingUtilities.isLeftMouseButton(e)) {
                // Example: a 10-pixel drag to the right at rotationSpeed 0.5 lowers longitude by 5
                // degrees.
                renderer.incrementLongitude(-deltaX * rotationSpeed);
                renderer.incrementLatitude(deltaY * rotationSpeed);
            } else {
                renderer.dragFocusPoint(-deltaX * dragSpeed, deltaY * dragSpeed);
            }
        }
        lastPoint = e.getPoint();
        canvas.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        // Only unit-scroll wheel events are handled, so block scrolls are ignored. One notch at
        // zoomSpeed 0.5 adds 0.5 to the camera distance.
        if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            double scrollStep = (e.getPreciseWheelRotation() * zoomSpeed);
            if (enableZoomToCursor) {
                // shift the focus point toward the cursor, scaled by the camera distance
                int mouseFocusX = e.getX() - renderer.getWidth() / 2;
                int mouseFocusY = e.getY() - renderer.getHeight() / 2;

                // The float cast forces floating-point division, e.g. a cursor 100 px right of
                // center on an 800-wide view at distance 30 gives dragX -0.125.
                double dragX = (float) -mouseFocusX / renderer.getWidth() * (renderer.getCameraDistance() / 30);
                double dragY = (float) mouseFocusY / renderer.getHeight() * (renderer.getCameraDistance() / 30);

                if (scrollStep < 0) {
                    // Zooming in (a negative step) reverses the shift direction.
                    dragX *= -1;
                    dragY *= -1;
                }
                renderer.dragFocusPoint(dragX, dragY);
            }

            renderer.incrementZoom(scrollStep);
            canvas.repaint();
        }

    }

    public void setRotationSpeed(double speed) {
        this.rotationSpeed = speed;
    }

    public void setZoomSpeed(double zoomSpeed) {
        this.zoomSpeed = zoomSpeed;
    }

    public void setDragSpeed(double dragSpeed) {
        this.dragSpeed = dragSpeed;
    }

    public void enableZoomToCursor(boolean enableZoomToCursor) {
        this.enableZoomToCursor = enableZoomToCursor;
    }

}
