package brilevio.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Class designed to contain a geometric model to be rendered, in the form of a
 * group of independent <code>Triangle</code>s.
 * 
 */
public class Mesh {
	/**
	 * Holds only non-null triangles, since addTriangle is the sole public way in and it drops
	 * nulls.
	 */
	private final List<Triangle> triangles = new ArrayList<>();

	/**
	 * Adds a triangle to the mesh if it is not null.
	 */
	public void addTriangle(Triangle triangle){
		if(triangle != null){
			triangles.add(triangle);
		}
	}

	/**
	 * Moves all triangles of the mesh by a certain distance on the X axis.
	 * @param distance  the translation amount
	 */
	public void translateX(double distance){
		for(Triangle triangle : triangles){
			triangle.translateX(distance);
		}
	}

	/**
	 * Moves all triangles of the mesh by a certain distance along the Y axis.
	 * @param distance  the translation amount
	 */
	public void translateY(double distance){
		for(Triangle triangle : triangles){
			triangle.translateY(distance);
		}
	}

	/**
	 * Moves all triangles of the mesh by a certain distance along the Z axis.
	 * @param distance  the translation amount
	 */
	public void translateZ(double distance){
		for(Triangle triangle : triangles){
			triangle.translateZ(distance);
		}
	}

	/**
	 * Move the mesh by a certain distance on the three axes.
	 * @param x  X axis distance to move
	 * @param y  Y axis distance to move
	 * @param z  Z axis distance to move
	 */
	public void translate(double x, double y, double z){
		for(Triangle triangle : triangles){
			triangle.translate(x, y, z);
		}
	}

	/**
	 * Move the mesh by a certain distance on the three axes
	 * @param vector an object that contains the coordinates to be moved
	 */
	public void translate(Vector3D vector){
		for(Triangle triangle : triangles){
			triangle.translate(vector.x, vector.y, vector.z);
		}
	}

	/**
	 * Rotates the mesh around an imaginary axis applied at the origin of the 3D
	 * space.
	 * @param axis  a Vector3D representing the direction where the rotation
	 * axis should point
	 * @param angle  the rotation angle (radians)
	 */
	public void rotate(Vector3D axis, double angle){
		for(Triangle triangle : triangles){
			triangle.rotate(axis, angle);
		}
	}

	/**
	 * Empty the mesh from all its triangles
	 */
	public void clearMesh(){
		triangles.clear();
		// Only a hint to the collector; clearing the list is what empties the mesh.
		System.gc();
	}

	/**
	 * Recover the group of <code>Triangle</code>s that form the mesh
	 * @return List that contains all <code>Triangle</code>s of the mesh.
	 */
	public List<Triangle> getTriangles(){
		// Returns the live list, not a copy, so changes made through it alter this mesh.
		return triangles;
	}

	/**
	 * Adds copies of all triangles of another mesh to this mesh
	 * @param another another mesh to be added into that mesh
	 */
	public void mergeWith(Mesh another){
		for(Triangle triangle : another.triangles){
			// Clones each triangle so later transforms of either mesh do not move the other's
			// triangles.
			this.triangles.add(triangle.clone());
		}
	}

	/**
	 * Creates a brand new mesh, identical to this one
	 * @return mesh clone
	 */
	@Override
	public Mesh clone(){
		Mesh cloned = new Mesh();
		for(Triangle triangle : this.triangles){
			cloned.triangles.add(triangle.clone());
		}
		return cloned;
	}
}
