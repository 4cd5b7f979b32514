/*
 * Stand-in for jPCT's Texture, written for this project because no registry serves jPCT. It holds
 * the image that it is made from, read from a file for real, so that a FrameBuffer can blit it.
 */
package com.threed.jpct;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class Texture {

    final Image image;

    public Texture(String file) {
        try {
            image = ImageIO.read(new File(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Ignores useAlpha, which decides alpha use in jPCT.
     */
    public Texture(Image image, boolean useAlpha) {
        // ImageIcon waits until the image is loaded, so its size is known.
        this.image = new ImageIcon(image).getImage();
    }

    public int getWidth() {
        return image.getWidth(null);
    }

    public int getHeight() {
        return image.getHeight(null);
    }

}
