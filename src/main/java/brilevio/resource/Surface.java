package brilevio.resource;

/**
 * Interface that a class should implement to be able to draw its mathematical
 * surface. See <code>getZ(double x, double y)</code> method for more details
 * 
 */
public interface Surface {
	/**
	 * Method that should be implemented to create a custom Surface. The
	 * surface is sampled within the interval between minimum and maximum
	 * values of X and Y (given by the methods getXUpperLimit(),
	 * getYUpperLimit(), getXLowerLimit() and getYLowerLimit()), advancing on
	 * the X and Y axes with the increments given by getStepX() and getStepY().
	 * The resulting Z returned on the given point of X and Y is the height of
	 * the plot, and the resolution of this mesh is inversely proportional to
	 * those same increments. Non-finite values leave a gap in the surface.
	 * @param x X axis point
	 * @param y Y axis point
	 * @return The value of Z on the given X and Y point
	 */
	public double getZ(double x, double y);

	public double getXLowerLimit();
	public double getXUpperLimit();
	public double getYLowerLimit();
	public double getYUpperLimit();
	/**
	 * Steps should be positive; a step of zero or less makes the point count in Primitives
	 * meaningless or negative.
	 */
	public double getStepX();
	public double getStepY();

}
