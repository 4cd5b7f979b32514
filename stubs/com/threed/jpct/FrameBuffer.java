/*
 * Stand-in for jPCT's FrameBuffer, written for this project because no registry serves jPCT. It
 * paints its clear colour and the textures blitted onto it into an image that display draws; the
 * stand-in World draws no 3D scene into it.
 */
package com.threed.jpct;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class FrameBuffer {

    private final BufferedImage image;

    public FrameBuffer(int width, int height, int samplingMode) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    }

    public void clear(Color color) {
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
    }

    public void blit(Texture source, int sourceX, int sourceY, int destX, int destY, int sourceWidth,
            int sourceHeight, int destWidth, int destHeight, int transValue, boolean additive) {
        Graphics2D graphics = image.createGraphics();
        // Ignores transValue and additive, which jPCT's blit uses for transparent and additive
        // blending.
        graphics.drawImage(source.image, destX, destY, destX + destWidth, destY + destHeight,
                sourceX, sourceY, sourceX + sourceWidth, sourceY + sourceHeight, null);
        graphics.dispose();
    }

    public void update() {
        // Everything is painted straight into the image, so there is nothing to copy.
    }

    public void display(Graphics graphics) {
        graphics.drawImage(image, 0, 0, null);
    }

}
