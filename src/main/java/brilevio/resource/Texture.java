package brilevio.resource;

import com.threed.jpct.TextureManager;

import java.awt.Image;

/**
 * Just a wrapper class that provides simple management to the insertion of a
 * texture into a Material. It is able to create a texture directly from a file
 * with the suitable path of the texture or from an Image object, and it takes
 * care of its identification by itself. The texture is registered in the
 * jPCT TextureManager.
 * 
 */
public class Texture {
	private final com.threed.jpct.Texture handler;
	private final String identifier;

	/**
	 * Shared by both constructors, so each instance gets a distinct name such as "texture0" or
	 * "texture1". The increment is not synchronized.
	 */
	private static int counter = 0;
	private static final TextureManager MANAGER = TextureManager.getInstance();

	/**
	 * Creates a Texture from an image file, specified by the file's path, and
	 * registers it to be used later in a Material
	 * @param file  texture path and name
	 */
	public Texture(String file){
		handler = new com.threed.jpct.Texture(file);
		identifier = "texture"+(counter++);
		// Registration happens in the constructor, so a texture can be used by name as soon as it
		// is created.
		MANAGER.addTexture(identifier, handler);
	}

	/**
	 * Creates a Texture from an Image object and registers it to be used later
	 * in a Material
	 * @param image  source image
	 */
	public Texture(Image image){
		// The second argument is passed straight to the jPCT Texture constructor along with the
		// image.
		handler = new com.threed.jpct.Texture(image, true);
		identifier = "texture"+(counter++);
		MANAGER.addTexture(identifier, handler);
	}

	/**
	 * Returns the wrapped <code>com.threed.jpct.Texture</code> object
	 * @return Texture
	 */
	public com.threed.jpct.Texture getHandler(){
		return handler;
	}

	/**
	 * Returns the name under which this texture is registered in the
	 * TextureManager, formed as "texture" followed by a running counter.
	 * @return identifier
	 */
	public String getIdentifier(){
		return identifier;
	}

	/**
	 * Returns the width of the texture image
	 * @return width
	 */
	public int getWidth(){
		return handler.getWidth();
	}

	/**
	 * Returns the height of the texture image
	 * @return height
	 */
	public int getHeight(){
		return handler.getHeight();
	}

	/**
	 * Removes the texture from the TextureManager
	 */
	@Override
	protected void finalize() throws Throwable {
		// Removes the registration only when the object is finalized, so the texture stays in the
		// TextureManager until the collector gets to it.
		MANAGER.removeTexture(identifier);
		super.finalize();
	}

}
