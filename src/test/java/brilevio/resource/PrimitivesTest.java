/*
 * Builds each primitive and checks its triangle count and that every vertex lies on the shape's
 * surface. It then shows how non-finite heights on a small sloped grid remove cells and wires.
 */
package brilevio.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PrimitivesTest {

	/** A 3 by 3 grid over x and y from 0 to 2, with z = x + y except at one point. */
	private static Surface plane(double gapX, double gapY, double gapZ){
		return new Surface(){
			// Only an exact match of both coordinates gets gapZ, so passing -1, -1 puts the gap
			// outside the grid and every point has height x + y.
			public double getZ(double x, double y){ return x == gapX && y == gapY ? gapZ : x + y; }
			public double getXLowerLimit(){ return 0; }
			public double getXUpperLimit(){ return 2; }
			public double getYLowerLimit(){ return 0; }
			public double getYUpperLimit(){ return 2; }
			public double getStepX(){ return 1; }
			public double getStepY(){ return 1; }
		};
	}

	private static void assertAllVertices(Mesh mesh, java.util.function.ToDoubleFunction<Vector3D> measure, double expected){
		for(Triangle triangle : mesh.getTriangles()){
			for(Vector3D vertex : new Vector3D[]{triangle.getA(), triangle.getB(), triangle.getC()}){
				assertEquals(expected, measure.applyAsDouble(vertex), 1e-9);
			}
		}
	}

	@Test
	void primitivesHaveTheirTriangleCountsAndStayWithinTheirBounds(){
		Mesh box = Primitives.generateBox(new Vector3D(1, 2, 3), 2, 4, 6);
		assertEquals(12, box.getTriangles().size());
		// Half sizes 1, 2 and 3 put each corner at taxicab distance 1 + 2 + 3 = 6 from the centre
		// (1, 2, 3).
		assertAllVertices(box, v -> Math.abs(v.x - 1) + Math.abs(v.y - 2) + Math.abs(v.z - 3), 1 + 3 + 2);

		Mesh cylinder = Primitives.generateCylinder(new Vector3D(0, 0, 1), 1, 2, 8);
		assertEquals(32, cylinder.getTriangles().size());
		// Rim vertices lie at radius 1 and cap centres lie 1 away from z = 1, so the larger of the
		// two measures is 1 for every vertex.
		assertAllVertices(cylinder, v -> Math.max(Math.hypot(v.x, v.y), Math.abs(v.z - 1)), 1);

		Mesh sphere = Primitives.generateSphere(new Vector3D(1, 1, 1), 2, 4, 8);
		assertEquals(64, sphere.getTriangles().size());
		assertAllVertices(sphere, v -> Math.sqrt((v.x - 1) * (v.x - 1) + (v.y - 1) * (v.y - 1) + (v.z - 1) * (v.z - 1)), 2);

		Mesh line = Primitives.generateLineInSpace(new Vector3D(0, 0, 0), new Vector3D(0, 3, 0), 0.1, 3);
		assertEquals(6, line.getTriangles().size());
		// The line runs along y, so each vertex lies at the tube radius 0.1 from the y axis.
		assertAllVertices(line, v -> Math.hypot(v.x, v.z), 0.1);

		// Three points per side make 2 by 2 cells with two triangles each, 8 in all; the wireframe
		// and plan grid over the same extent both give 24.
		assertEquals(8, Primitives.generateSurface(plane(-1, -1, 0), new Vector3D()).getTriangles().size());
		assertEquals(4 * 6, Primitives.generateSurfaceWireframe(plane(-1, -1, 0), new Vector3D(), 0.01).getTriangles().size());
		assertEquals(4 * 6, Primitives.generatePlanGrid(new Vector3D(), 2, 2, 1, 0.01).getTriangles().size());
		assertEquals(6 * 6, Primitives.generateSpatialGrid(new Vector3D(), 2, 2, 2, 1, 0.01).getTriangles().size());
	}

	@Test
	void nonFiniteHeightsLeaveGapsInTheSurface(){
		// the centre point touches all four cells, a corner point only one
		assertEquals(0, Primitives.generateSurface(plane(1, 1, Double.NaN), new Vector3D()).getTriangles().size());
		// The infinite corner removes the two triangles of its one cell, which leaves 8 - 2 = 6.
		// The NaN gap in the wireframe below removes 6 of its 24 triangles.
		assertEquals(6, Primitives.generateSurface(plane(2, 2, Double.POSITIVE_INFINITY), new Vector3D()).getTriangles().size());
		// a missing corner drops only the X wire that uses it, not the Y wire of the same cell
		assertEquals(3 * 6, Primitives.generateSurfaceWireframe(plane(2, 1, Double.NaN), new Vector3D(), 0.01).getTriangles().size());
	}

}
