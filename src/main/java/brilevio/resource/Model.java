package brilevio.resource;

/**
 * A <code>Mesh</code> together with the <code>Material</code> it is drawn
 * with.
 *
 */
public class Model {
	private final Mesh mesh;
	private final Material material;

	public Model(Mesh mesh, Material material){
		this.mesh = mesh;
		this.material = material;
	}

	public Mesh getMesh(){
		return mesh;
	}

	public Material getMaterial(){
		return material;
	}

	/**
	 * Moves the model's mesh by a certain distance on the three axes
	 * @param vector an object that contains the coordinates to be moved
	 */
	public void translate(Vector3D vector){
		// The mesh is the one passed to the constructor, not a copy, so another model holding the
		// same mesh moves too.
		mesh.translate(vector);
	}

	/**
	 * Creates an exporter that writes this model's mesh as ASCII STL
	 * @return STLModelExporter bound to this model
	 */
	public STLModelExporter getSTLModelExporter(){
		return new STLModelExporter(this);
	}

}
