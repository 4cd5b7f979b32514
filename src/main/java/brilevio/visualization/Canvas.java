/*
 * A Swing panel whose painting is done by a DrawboardRenderer, which is given the panel's Graphics
 * with antialiasing switched on.
 */
package brilevio.visualization;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class Canvas extends JPanel {

    private final DrawboardRenderer drawboardRenderer;

    public Canvas(int width, int height, DrawboardRenderer drawboardRenderer) {
        setSize(width, height);
        this.drawboardRenderer = drawboardRenderer;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        drawboardRenderer.render(graphics);
    }

    public void setMouseControls(MouseControls mouseControls) {
        // One MouseControls object is registered as click, motion and wheel listener, which its
        // interface allows by extending all three.
        addMouseListener(mouseControls);
        addMouseMotionListener(mouseControls);
        addMouseWheelListener(mouseControls);
    }

}
