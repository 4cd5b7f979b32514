package brilevio.resource;

import java.awt.Color;

/**
 * A Material is used during the drawing of an object to determine its
 * appearance, in terms of color or texture and transparency. <p> It can
 * provide a <code>Color</code> or a <code>Texture</code> to the object's
 * faces. <p> The final Material used to render an object can be a combination
 * of a color and a texture.
 *
 */
public class Material {
	/**
	 * Plain blue, used by every constructor that is given no color or texture.
	 */
	public static final Color DEFAULT_COLOR = Color.blue;

	private Color color = DEFAULT_COLOR;
	private Texture texture = null;
	private double opacity = 1.0;
	private boolean useFlatShading = false;
	private boolean receivesLight = true;

	/**
	 * Creates an Material that makes the object opaque with the default blue
	 * color.
	 */
	public Material(){
	}

	/**
	 * Creates an Material that makes the object opaque with a specific color.
	 * @param color
	 */
	public Material(Color color){
		this.color = color;
	}

	/**
	 * Creates an Material that makes the object opaque and covered by a
	 * texture.
	 * @param texture
	 */
	public Material(Texture texture){
		// A texture-only material carries no color, so getColor returns null for it.
		color = null;
		this.texture = texture;
	}

	/**
	 * Creates an Material that make the object translucent with a specific
	 * color and opacity.
	 * @param color
	 * @param opacity
	 */
	public Material(Color color, double opacity){
		this.color = color;
		this.opacity = opacity;
	}

	/**
	 * Creates an Material that makes the object opaque, covered by a texture
	 * combined with a color
	 * @param color
	 * @param texture
	 */
	public Material(Color color, Texture texture){
		this.color = color;
		this.texture = texture;
	}

	public void setOpacity(double opacity){
		this.opacity = opacity;
	}

	public void setColor(Color color){
		this.color = color;
	}

	public void setTexture(Texture texture){
		this.texture = texture;
	}

	public Color getColor(){
		return color;
	}

	public double getOpacity(){
		return opacity;
	}

	public Texture getTexture(){
		return texture;
	}

	/**
	 * By default, this is set to false
	 * @param useFlatShading
	 */
	public void useFlatShading(boolean useFlatShading){
		// Only stores the flag; any effect depends on the renderer that reads it.
		this.useFlatShading = useFlatShading;
	}

	/**
	 * By default, this is set to true
	 * @param receiveLight
	 */
	public void receiveLight(boolean receiveLight){
		receivesLight = receiveLight;
	}

	public boolean usesFlatShading(){
		return useFlatShading;
	}

	public boolean receivesLight(){
		return receivesLight;
	}

}
