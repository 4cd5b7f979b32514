/*
 * Combines the Swing mouse, motion and wheel listener interfaces into one type.
 */
package brilevio.visualization;

import java.awt.event.MouseWheelListener;

import javax.swing.event.MouseInputListener;

public interface MouseControls extends MouseInputListener, MouseWheelListener {

}
