package brilevio.visualization;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Swing window that holds the canvas; its drawing area has the visualization's size, and closing
 * it ends the program.
 */
public class VisualizationWindow extends JFrame {

    public VisualizationWindow(String title, int width, int height) {
        super(title);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The renderer draws at a fixed size, so the window is resized only through
        // setVisualizationSize.
        setResizable(false);
        setVisualizationSize(width, height);
    }

    public void setCanvas(Canvas canvas) {
        // The canvas fills the content pane, which keeps the visualization's size.
        getContentPane().add(canvas);
        // Packing again sizes the frame around the content pane's preferred size.
        pack();
    }

    public void showWindow() {
        setVisible(true);
    }

    public void setVisualizationSize(int width, int height) {
        // The size goes on the content pane, not the frame, so the title bar and borders come on
        // top of it.
        getContentPane().setPreferredSize(new Dimension(width, height));
        // pack reads the sizes cached by the layout, so they are dropped first
        getContentPane().invalidate();
        pack();
    }

}
