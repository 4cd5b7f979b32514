package brilevio.resource;

/**
 * A point or direction in 3D space. Its coordinates are public and mutable;
 * <code>rotate</code> and <code>normalize</code> change this vector in place,
 * while the arithmetic methods return new vectors.
 *
 */
public class Vector3D {
	public double x, y, z;

	/**
	 * Creates a vector at the origin.
	 */
	public Vector3D(){
	}

	public Vector3D(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Vector3D clone(){
		return new Vector3D(x, y, z);
	}

	/**
	 * Rotates this vector around an axis through the origin, following the
	 * right-hand rule.
	 * @param axis  the direction of the rotation axis, of any non-zero length
	 * @param angle  the rotation angle (radians)
	 */
	public void rotate(Vector3D axis, double angle){
		// Normalizing a copy leaves the caller's axis vector unchanged.
		Vector3D unit = axis.clone();
		// A zero-length axis makes every coordinate NaN, here and in the result.
		unit.normalize();
		// The part along the axis stays as it is; only the part across it turns, so a vector
		// lying on the axis comes back unchanged.
		Vector3D along = unit.timesScalar(unit.x * x + unit.y * y + unit.z * z);
		Vector3D across = this.minus(along);
		// Cos keeps the across part and sin adds unit × across, a quarter turn of it: (1, 0, 0)
		// about (0, 0, 5) by π/2 gives (0, 1, 0).
		Vector3D turned = along.plus(across.timesScalar(Math.cos(angle)))
				.plus(unit.crossProduct(across).timesScalar(Math.sin(angle)));
		x = turned.x;
		y = turned.y;
		z = turned.z;
	}

	public Vector3D plus(Vector3D another){
		return new Vector3D(x + another.x, y + another.y, z + another.z);
	}

	public Vector3D minus(Vector3D another){
		return new Vector3D(x - another.x, y - another.y, z - another.z);
	}

	public Vector3D crossProduct(Vector3D another){
		return new Vector3D(y * another.z - z * another.y,
				z * another.x - x * another.z,
				x * another.y - y * another.x);
	}

	public Vector3D timesScalar(double scalar){
		return new Vector3D(x * scalar, y * scalar, z * scalar);
	}

	/**
	 * Scales this vector to length 1.
	 */
	public void normalize(){
		// A zero vector divides 0 by 0 and becomes NaN on every axis.
		double length = Math.sqrt(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
	}

}
