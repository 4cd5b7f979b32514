/*
 * Runs the library's demo entry point, then searches the frames AWT keeps for its window by title.
 * It checks that the window is visible, has a 900 by 600 drawing area and exits on close.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class LibraryTesterTest {

    @Test
    void mainOpensTheTitledWindow() {
        LibraryTester.main(new String[0]);
        JFrame window = null;
        for (Frame frame : Frame.getFrames()) {
            if (frame.getTitle().equals("BrileVio Library ready to use! - Visualization test")) {
                window = (JFrame) frame;
            }
        }
        assertTrue(window.isVisible());
        assertEquals(new Dimension(900, 600), window.getContentPane().getSize());
        assertEquals(JFrame.EXIT_ON_CLOSE, window.getDefaultCloseOperation());
        // Disposing frees the window without running its exit-on-close action.
        window.dispose();
    }

}
