package brilevio.resource;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Class designed to export the mesh of a <code>Model</code> as an ASCII
 * STL (STereoLithography) source, either as a String or written into a file.
 * Facet normals are written as zero vectors.
 * 
 */
public class STLModelExporter {
	private final Model model;
	private final String name = "model";
	private String source = "";

	/**
	 * Constructs a new STLModelExporter designed to export a given Model
	 * @param model  the Model to bind the file to
	 */
	STLModelExporter(Model model){
		this.model = model;
	}

	private void drawTriangle(Vector3D a, Vector3D b, Vector3D c){
		// Every facet gets a zero normal, so readers must work out orientation from the vertex
		// order.
		String normal = "0 0 0";
		this.source += "facet normal " + normal + "\n";
		this.source += "outer loop\n";
		this.source += "vertex " + a.x + " " + a.y + " " + a.z + "\n";
		this.source += "vertex " + b.x + " " + b.y + " " + b.z + "\n";
		this.source += "vertex " + c.x + " " + c.y + " " + c.z + "\n";
		this.source += "endloop\n";
		this.source += "endfacet\n";
	}

	/**
	 * Builds the STL source from the model's current mesh.
	 * @return String with the entire file
	 */
	public String exportToString(){
		// The source is reset on each call, so repeated exports do not pile up.
		source = "solid model\n";
		for(Triangle triangle : this.model.getMesh().getTriangles()){
			drawTriangle(triangle.getA(), triangle.getB(), triangle.getC());
		}
		// The header always says "model", and the footer uses the name field, which holds the same
		// value.
		source += "endsolid " + this.name;
		return source;
	}

	/**
	 * Writes the model's current state into a file, creating or overwriting
	 * it.
	 * @param file  the file to be written
	 * @return <code>true</code> if the file was successfully written,
	 * <code>false</code> if it could not be opened
	 */
	public boolean exportToFile(File file){
		PrintWriter writer;
		try{
			// PrintWriter creates the file or truncates an existing one; only a failure to open
			// returns false.
			writer = new PrintWriter(file);
		} catch(IOException e){
			return false;
		}
		// Write errors after opening are not reported by PrintWriter, so a true result only means
		// the file was opened.
		writer.write(this.exportToString());
		writer.close();
		return true;
	}

}
