/*
 * Opens real windows on a drawboard and checks the painted pixels. The background fills the canvas
 * to its edges, and a drawboard change appears only after a rebuild, which also applies a new
 * size. A textured background is stretched over the whole canvas.
 */
package brilevio.visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import brilevio.resource.Material;
import brilevio.resource.Texture;
import brilevio.resource.Vector3D;

class VisualizationTest {

    private static JFrame windowTitled(String title) {
        for (Frame frame : Frame.getFrames()) {
            // Frame.getFrames can still list disposed frames, so only displayable ones match; if
            // none match, the result is null.
            if (frame.getTitle().equals(title) && frame.isDisplayable()) {
                return (JFrame) frame;
            }
        }
        return null;
    }

    private static BufferedImage paint(Component canvas) {
        // Painting straight into an image gives the pixels at once, without waiting for a repaint
        // from the event queue.
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        canvas.paint(image.getGraphics());
        return image;
    }

    @Test
    void theWindowShowsTheDrawboardAndFollowsItsSizeAndRebuilds() throws InterruptedException {
        Drawboard drawboard = new Drawboard();
        drawboard.setBackground(new Material(Color.red));
        drawboard.drawAxis(new Vector3D(), 1);
        Visualization visualization = new Visualization("sized", 320, 240, drawboard);
        visualization.setFocusPoint(new Vector3D(1, 0, 0));
        visualization.setCameraDistance(10);
        visualization.setCameraLatitudeAngle(30);
        visualization.setCameraLongitudeAngle(45);
        visualization.setCameraFieldOfView(40);
        visualization.showWindow();
        JFrame window = windowTitled("sized");
        Component canvas = window.getContentPane().getComponent(0);
        assertEquals(new Dimension(320, 240), canvas.getSize());
        // Pixel (319, 239) is the last one on the canvas, so red there shows that the background
        // reaches the far corner.
        assertEquals(Color.red.getRGB(), paint(canvas).getRGB(319, 239));

        // a changed drawboard shows only after rebuild
        drawboard.setBackground(new Material(Color.green));
        assertEquals(Color.red.getRGB(), paint(canvas).getRGB(0, 0));
        visualization.setSize(200, 100);
        visualization.rebuild();
        // the X server confirms a new window size a little later
        for (int wait = 0; wait < 50 && !canvas.getSize().equals(new Dimension(200, 100)); wait++) {
            Thread.sleep(100);
        }
        // The loop gives up after 50 waits of 100 ms, five seconds in all, and this assertion then
        // reports a size that was never confirmed.
        assertEquals(new Dimension(200, 100), canvas.getSize());
        // (199, 99) is the last pixel of the new 200 by 100 canvas.
        assertEquals(Color.green.getRGB(), paint(canvas).getRGB(199, 99));
        window.dispose();
    }

    @Test
    void aTexturedBackgroundCoversTheWholeCanvas() {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, Color.magenta.getRGB());
        image.setRGB(1, 1, Color.cyan.getRGB());
        Texture texture = new Texture(image);
        Drawboard drawboard = new Drawboard();
        drawboard.setBackground(new Material(texture));
        drawboard.drawBox(new Vector3D(), 1, new Material(Color.yellow, texture));
        Visualization visualization = new Visualization("textured", 100, 80, drawboard);
        // The window is found even though showWindow is never called.
        JFrame window = windowTitled("textured");
        BufferedImage painted = paint(window.getContentPane().getComponent(0));
        assertEquals(Color.magenta.getRGB(), painted.getRGB(0, 0));
        // The 2 by 2 texture is stretched over the 100 by 80 canvas. Its top-left texel covers
        // pixel (0, 0) and its bottom-right texel covers (99, 79), and the box reaches neither
        // corner.
        assertEquals(Color.cyan.getRGB(), painted.getRGB(99, 79));
        window.dispose();
    }

}
