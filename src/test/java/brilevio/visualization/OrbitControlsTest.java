/*
 * Drives the orbit controls with synthetic mouse events on a 400 by 300 canvas. It reads the
 * camera distance back from the renderer, where it starts at 20.
 */
package brilevio.visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import org.junit.jupiter.api.Test;

import brilevio.resource.Vector3D;

class OrbitControlsTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh camera.
     */
    private final Drawboard drawboard = new Drawboard();
    private final DrawboardRenderer renderer = new DrawboardRenderer(400, 300, drawboard);
    private final Canvas canvas = new Canvas(400, 300, renderer);
    private final OrbitControls controls = new OrbitControls(canvas, renderer);

    OrbitControlsTest() {
        // joined as Visualization joins them
        canvas.setMouseControls(controls);
        drawboard.drawAxis(new Vector3D(), 1);
    }

    private void wheel(int scrollType, int rotation) {
        // The event is delivered on the calling thread, so the controls have handled it before
        // this method returns. The cursor sits at (300, 100).
        canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, 0, 300, 100, 0, false,
                scrollType, 1, rotation));
    }

    private void drag(int button, int x, int y) {
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, button, x, y, 0, false));
    }

    @Test
    void theWheelZoomsAndDragsOrbitAndPan() {
        controls.setZoomSpeed(2);
        controls.enableZoomToCursor(true);
        wheel(MouseWheelEvent.WHEEL_UNIT_SCROLL, 3);
        // With zoom speed 2, three steps out move the camera from 20 to 20 + 3 × 2 = 26, and one
        // step back brings it to 24.
        assertEquals(26, renderer.getCameraDistance(), 1e-9);
        wheel(MouseWheelEvent.WHEEL_UNIT_SCROLL, -1);
        assertEquals(24, renderer.getCameraDistance(), 1e-9);

        drag(InputEvent.BUTTON1_DOWN_MASK, 10, 10);
        drag(InputEvent.BUTTON1_DOWN_MASK, 400, -400);
        drag(InputEvent.BUTTON3_DOWN_MASK, 20, 20);
        // Orbiting with the left button and panning with the right leave the distance at 24.
        assertEquals(24, renderer.getCameraDistance(), 1e-9);
    }

    @Test
    void pageScrollingIsIgnoredAndTheDistanceStopsAtZero() {
        wheel(MouseWheelEvent.WHEEL_BLOCK_SCROLL, 5);
        assertEquals(20, renderer.getCameraDistance(), 1e-9);
        // A hundred steps in overshoot the 20 units that remain, and the distance is held at 0
        // rather than going negative.
        wheel(MouseWheelEvent.WHEEL_UNIT_SCROLL, -100);
        assertEquals(0, renderer.getCameraDistance(), 1e-9);
    }

}
