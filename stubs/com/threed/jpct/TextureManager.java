/*
 * Stand-in for jPCT's TextureManager, written for this project because no registry serves jPCT:
 * one shared table of textures by name.
 */
package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {

    private static final TextureManager INSTANCE = new TextureManager();
    private final Map<String, Texture> textures = new HashMap<>();

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTexture(String name, Texture texture) {
        textures.put(name, texture);
    }

    public synchronized void removeTexture(String name) {
        textures.remove(name);
    }

}
