/*
 * Takes one mesh through translation, rotation, a mirror, merging, cloning and clearing, and
 * checks each vertex to within 1e-9.
 */
package brilevio.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MeshTest {

	private static void assertVector(double x, double y, double z, Vector3D actual){
		assertEquals(x, actual.x, 1e-9);
		assertEquals(y, actual.y, 1e-9);
		assertEquals(z, actual.z, 1e-9);
	}

	@Test
	void meshesAreTransformedMergedClonedAndCleared(){
		Mesh mesh = new Mesh();
		mesh.addTriangle(new Triangle(new Vector3D(1, 0, 0), new Vector3D(0, 1, 0), new Vector3D(0, 0, 1)));
		mesh.addTriangle(null);
		assertEquals(1, mesh.getTriangles().size());

		mesh.translate(new Vector3D(1, 2, 3));
		// Vertex A (1, 0, 0) plus (1, 2, 3) gives (2, 2, 3).
		assertVector(2, 2, 3, mesh.getTriangles().get(0).getA());
		// right-hand rule, about an axis of any length
		mesh.translate(-1, -2, -3);
		mesh.rotate(new Vector3D(0, 0, 5), Math.PI / 2);
		// A quarter turn about +z takes A from (1, 0, 0) to (0, 1, 0) and B from (0, 1, 0) to (-1,
		// 0, 0).
		assertVector(0, 1, 0, mesh.getTriangles().get(0).getA());
		assertVector(-1, 0, 0, mesh.getTriangles().get(0).getB());
		mesh.getTriangles().get(0).mirrorX();
		assertVector(1, 0, 0, mesh.getTriangles().get(0).getB());

		Mesh merged = new Mesh();
		merged.mergeWith(mesh);
		Mesh cloned = mesh.clone();
		mesh.translateZ(10);
		// Moving the source mesh 10 along z leaves C at (0, 0, 1) in both the merged and the
		// cloned mesh, so neither one shares vertices with the source.
		assertVector(0, 0, 1, merged.getTriangles().get(0).getC());
		assertVector(0, 0, 1, cloned.getTriangles().get(0).getC());
		mesh.clearMesh();
		assertEquals(0, mesh.getTriangles().size());
		// Clearing the source leaves the clone's one triangle in place.
		assertEquals(1, cloned.getTriangles().size());
	}

}
