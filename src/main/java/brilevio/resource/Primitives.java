package brilevio.resource;

/**
 * Helps to generate standard primitives such as box, cylinder, sphere, spatial
 * lines, surfaces and grids as meshes that can be modified later on
 * 
 */
public class Primitives {

	/**
	 * A mesh built with a fixed number of triangles. It is internally used by
	 * the other methods as a "building brick" with which to build larger
	 * meshes.
	 */
	private static class SubMesh {
		/**
		 * Fixed-size slots; a slot may stay null, and every operation below skips null slots.
		 */
		private final Triangle[] triangles;

		public SubMesh(int maxTriangles){
			triangles = new Triangle[maxTriangles];
		}

		/**
		 * Defines the triangle represented by an index
		 * @param index  index to define a triangle to be replaced
		 * @param triangle the new triangle
		 */
		public void setTriangle(int index, Triangle triangle){
			triangles[index] = triangle;
		}

		/**
		 * Converts the submesh into a Mesh, skipping unset triangles
		 * @return a Mesh equal to the submesh
		 */
		public Mesh toMesh(){
			Mesh mesh = new Mesh();
			for(Triangle triangle : triangles){
				// Null slots are dropped here by Mesh.addTriangle, so the resulting Mesh may hold
				// fewer triangles than the slot count.
				mesh.addTriangle(triangle);
			}
			return mesh;
		}

		/**
		 * Joins the triangles of two or more submeshes (of any size) into a
		 * new submesh.
		 * @param meshes variable number of submeshes to join
		 * @return the submesh with all the joined triangles
		 */
		public static SubMesh joinSubMeshes(SubMesh... meshes){
			int totalTrianglesLength = 0;
			for(int mesh=0; mesh < meshes.length; mesh++){
				// Counts slots, null ones included, so the joined submesh keeps each part's empty
				// positions.
				totalTrianglesLength += meshes[mesh].triangles.length;
			}
			SubMesh result = new SubMesh(totalTrianglesLength);
			int currentTriangleIndex = 0;
			for(int mesh = 0; mesh < meshes.length; mesh++){
				// Copies references, not clones, so the result shares triangle objects with its
				// parts.
				System.arraycopy(meshes[mesh].triangles, 0, result.triangles, currentTriangleIndex, meshes[mesh].triangles.length);
				currentTriangleIndex += meshes[mesh].triangles.length;
			}
			return result;
		}

		/**
		 * Moves the mesh to a given distance on three axes
		 * @param x distance on the x-axis
		 * @param y distance on the y-axis
		 * @param z distance on the z-axis
		 */
		public void translate(double x, double y, double z){
			for(Triangle triangle : triangles){
				if(triangle!= null) triangle.translate(x, y, z);
			}
		}

		/**
		 * Moves the mesh to a given distance on three axes
		 * @param vector the vector containing the translation
		 */
		public void translate(Vector3D vector){
			this.translate(vector.x, vector.y, vector.z);
		}

		/**
		 * Mirrors the mesh across the Y-Z plane, which is: mirrors the X axis.
		 */
		public void mirrorX(){
			for(Triangle triangle : triangles){
				if(triangle != null) triangle.mirrorX();
			}
		}

		/**
		 * Mirrors the mesh across the X-Z plane, which is: mirrors the Y axis.
		 */
		public void mirrorY(){
			for(Triangle triangle : triangles){
				if(triangle != null) triangle.mirrorY();
			}
		}

		/**
		 * Mirrors the mesh across the X-Y plane, which is: mirrors the Z axis.
		 */
		public void mirrorZ(){
			for(Triangle triangle : triangles){
				if(triangle != null) triangle.mirrorZ();
			}
		}

		/**
		 * Returns a clone identical to the SubMesh
		 */
		@Override
		public SubMesh clone(){
			SubMesh cloned = new SubMesh(triangles.length);
			for(int triangle=0; triangle < triangles.length; triangle++){
				// Null slots stay null in the copy, keeping the same positions and length.
				if(triangles[triangle] != null) cloned.triangles[triangle] = triangles[triangle].clone();
			}
			return cloned;
		}

	}

	 
	/**
	 * Builds a quadrilateral a-b-c-d from two triangles (a, b, c) and (c, d, a)
	 */
private static SubMesh generateQuadrilateral(Vector3D a, Vector3D b, Vector3D c, Vector3D d){
	 		SubMesh quadrilateral = new SubMesh(2);
	 		// The two triangles share the diagonal a-c; the vertex order sets each triangle's
	 		// winding.
	 		quadrilateral.setTriangle(0, new Triangle(a, b, c));
	 		quadrilateral.setTriangle(1, new Triangle(c, d, a));
	 		return quadrilateral;
	 	}
	 
	 	/**
	 * Generates a mesh representation of a box with the specified position and
	 * dimensions.
	 *
	 * @param position the position of the center of the box.
	 * @param width the width of the box (along the X-axis).
	 * @param height the height of the box (along the Z-axis).
	 * @param depth the depth of the box (along the Y-axis).
	 * @return a Mesh object representing the generated box.
	 */
	 	public static Mesh generateBox(Vector3D position, double width, double height, double depth){
		SubMesh faceFront = generateQuadrilateral(
							new Vector3D(width /2d, -depth /2d, -height /2d), 		// max width min height
							new Vector3D(width /2d, -depth /2d, height /2d),			// max width max height
							new Vector3D(-width /2d, -depth /2d, height /2d),  	// min width max height
							new Vector3D(-width /2d, -depth /2d, -height /2d) 	// min width min height
		);
		// The back face is a deep copy of the front, so mirroring it leaves the front untouched;
		// mirroring Y moves it from -depth/2 to +depth/2.
		SubMesh faceBack = faceFront.clone();								// copy the front face
		faceBack.mirrorY();					// mirror the back face about the X-Z plane (depth)
		SubMesh faceLeft = generateQuadrilateral(
							new Vector3D(-width /2d, -depth /2d, -height /2d),        // min depth min height
							new Vector3D(-width /2d, -depth /2d, height /2d),         // min depth max height
							new Vector3D(-width /2d, depth /2d, height /2d),          // max depth max height
							new Vector3D(-width /2d, depth /2d, -height /2d));        // max depth min height
		SubMesh faceRight = faceLeft.clone();								// copy the face left
		faceRight.mirrorX();                // mirror the right face about the Y-Z plane (width)
		SubMesh faceBottom = generateQuadrilateral(
			            new Vector3D(width /2d, depth /2d, -height /2d),	// max width max depth
			            new Vector3D(width /2d, -depth /2d, -height /2d),	// max width min depth
			            new Vector3D(-width /2d, -depth /2d, -height /2d),	// min width min depth
			            new Vector3D(-width /2d, depth /2d, -height /2d)	// min width max depth
			);
		SubMesh faceTop = faceBottom.clone();								// copy the bottom face
		faceTop.mirrorZ();                  // mirror the top face about the X-Y plane (height)
		// translate each face to the specified position
		faceFront.translate(position);
		faceBack.translate(position);
		faceLeft.translate(position);
		faceRight.translate(position);
		faceBottom.translate(position);
		faceTop.translate(position);
		// The box always has 12 triangles, two for each of its six faces.
		SubMesh joined = SubMesh.joinSubMeshes(faceFront,faceBack,faceLeft,faceRight,faceBottom,faceTop);
	// Convert the mesh of the box into a Mesh object and return it
			return joined.toMesh();
	}

	/**
	 * Creates a representation of a cylinder in space, the body of which is
	 * constructed with rectangles (discounting the top and bottom). These
	 * rectangles are made from two triangles each.
	 * @param position the location of the cylinder in space
	 * @param radius the radius of the circular face of the cylinder
	 * @param height the height of the cylinder (from top to bottom)
	 * @param subdivisions the number of sections to be drawn, that is, the
	 * number of triangles that forms the top and the bottom
	 * @return a Mesh object with the representation
	 */
	 public static Mesh generateCylinder(Vector3D position, double radius, double height, int subdivisions){
		 
		 // One fan triangle per subdivision for the top cap and two per subdivision for the side
		 // wall.
		 SubMesh topCircle = new SubMesh(subdivisions);
		 SubMesh sides = new SubMesh(subdivisions * 2);
		 Vector3D perimeter = new Vector3D(radius, 0, 0);
		 for(int div = 0; div < subdivisions;div++) {
		 	Vector3D lastPerimeter = perimeter.clone();
		 	// Each step turns the rim point by a full turn divided by subdivisions; with 4
		 	// subdivisions that is a quarter turn per step.
		 	perimeter.rotate(new Vector3D(0d,0d, 1d), 2 * Math.PI / subdivisions);
		 	Triangle slice = new Triangle(new Vector3D(lastPerimeter.x, lastPerimeter.y, height / 2d),
		 			new Vector3D(0d, 0d, height / 2d),
		 			new Vector3D(perimeter.x, perimeter.y, height / 2d));
		 	topCircle.setTriangle(div,slice);
		 	Triangle sidePartA = new Triangle(new Vector3D(perimeter.x, perimeter.y, height / 2d),
		 			new Vector3D(lastPerimeter.x, lastPerimeter.y, height / 2d),
		 			new Vector3D(lastPerimeter.x, lastPerimeter.y, -height / 2d));
		 	Triangle sidePartB = new Triangle(new Vector3D(lastPerimeter.x, lastPerimeter.y, -height / 2d),
		 			new Vector3D(perimeter.x, perimeter.y, -height / 2d),
		 			new Vector3D(perimeter.x, perimeter.y, height / 2d));
		 	sides.setTriangle(2*div, sidePartA);
		 	sides.setTriangle(2*div+1, sidePartB);
		 }
		 System.gc();
		 // The bottom cap is a mirrored copy of the top, made before any translation so the mirror
		 // is taken about z = 0.
		 SubMesh bottomCircle = topCircle.clone();
		 bottomCircle.mirrorZ();
		 topCircle.translate(position);
		 bottomCircle.translate(position);
		 sides.translate(position);
		 	SubMesh joined = SubMesh.joinSubMeshes(topCircle,bottomCircle,sides);
		 	return joined.toMesh();
	 }

	/**
	 * Creates a representation of a sphere in space. The entire surface is
	 * constructed with rectangles (which are nothing more than two triangles)
	 * to simulate the look of the sphere.
	 * @param position the location of the sphere in space
	 * @param radius radius of the sphere
	 * @param subdivisionsLatitude number of divisions in the sphere latitude.
	 * @param subdivisionsLongitude number of longitude divisions of the
	 * sphere.
	 * @return a Mesh object with the representation
	 */
	public static Mesh generateSphere(Vector3D position, double radius, int subdivisionsLatitude, int subdivisionsLongitude){
		// Two triangles per latitude and longitude cell; 8 latitude and 16 longitude divisions
		// give 256 triangles.
		int sphereTriangles = subdivisionsLongitude * 2 * subdivisionsLatitude;
		SubMesh submesh = new SubMesh(sphereTriangles);
		Vector3D perimeter = new Vector3D(0,0,radius);
		for(int latitude=0; latitude < subdivisionsLatitude; latitude++){
			Vector3D neighborPerimeter = perimeter.clone();
			// The neighbor ring sits one latitude step, pi / subdivisionsLatitude, below the
			// current one, so the rings run from pole to pole.
			neighborPerimeter.rotate(new Vector3D(0d, 1d, 0d), Math.PI / subdivisionsLatitude);
			for(int longitude=0; longitude < subdivisionsLongitude; longitude++){
				Vector3D lastPerimeter = perimeter.clone();
				perimeter.rotate(new Vector3D(0d, 0d, 1d), 2 * Math.PI / subdivisionsLongitude);
				Vector3D lastNeighborPerimeter = neighborPerimeter.clone();
				neighborPerimeter.rotate(new Vector3D(0d, 0d, 1d), 2 * Math.PI / subdivisionsLongitude);
				// Triangle is given the same perimeter objects that are rotated again on later
				// steps, so the resulting shape depends on whether Triangle stores copies of its
				// vertices.
				Triangle pieceA = new Triangle(perimeter, lastPerimeter, lastNeighborPerimeter);
				Triangle pieceB = new Triangle(lastNeighborPerimeter, neighborPerimeter, perimeter);
				// Cell index times two, plus zero or one, gives each triangle its own slot in
				// order.
				submesh.setTriangle ((latitude * subdivisionsLongitude + longitude)*2, pieceA);
				submesh.setTriangle ((latitude * subdivisionsLongitude + longitude)*2+1, pieceB);
			}
			// Moves the ring down one latitude step; after the longitude loop it has turned a full
			// circle back to where it started.
			perimeter.rotate(new Vector3D(0d, 1d, 0d), Math.PI / subdivisionsLatitude);
		}
		submesh.translate(position);
		return submesh.toMesh();
	}

	/**
	 * Converts a spatial line into a solid mesh that can be used as a separate
	 * object.
	 * @param a one extremity of the line, a Vector3D that indicates a point in
	 * space
	 * @param b the other extremity of the line, a Vector3D that indicates a
	 * point in space
	 * @param thickness the thickness of rectangles that make up the final mesh.
	 * @param sides the number of rectangles that represent the thickness of the
	 * strip
	 * @return a Mesh with the line in space
	 */
	public static Mesh generateLineInSpace(Vector3D a, Vector3D b, double thickness, int sides){
		SubMesh submesh = new SubMesh(sides*2);
	
		Vector3D direction = b.minus(a);		// vector pointing along the central line
		// A cross product needs a vector that is not parallel to the direction, so a turned copy
		// of the direction is used as the reference.
		Vector3D ref = direction.clone();		// reference vector used to orient the thickness of the tube
		ref.rotate(new Vector3D(0d, 1d, 0d), 0.5);			// rotate to detach the reference from the line direction
		// Turning about Y leaves a direction lying along Y unchanged, so the reference is turned
		// about Z instead in that case.
		if(ref.x == direction.x && ref.y == direction.y && ref.z == direction.z) {		// the direction lies on the Y axis, so rotate around Z instead
		ref.rotate(new Vector3D(0d, 0d, 1d), 0.5);
		}
	
		Vector3D perpendicular = direction.crossProduct(ref);	// a vector perpendicular to the line
		perpendicular.normalize();
		// The perpendicular is scaled to length thickness, so thickness is the tube's radius.
		perpendicular = perpendicular.timesScalar(thickness);
	
		// generates the rectangle strips that make up the thickness of the line
		for(int side = 0; side < sides; side++){
			Vector3D lastPerpendicular = perpendicular.clone();
			// Rotating about the line's own direction sweeps the offset around the line; with 3
			// sides this gives a triangular prism.
			perpendicular.rotate(direction, 2 * Math.PI / sides);
	
			submesh.setTriangle(side * 2, new Triangle(a.plus(lastPerpendicular), b.plus(lastPerpendicular), b.plus(perpendicular)));
			submesh.setTriangle(side * 2 + 1, new Triangle(b.plus(perpendicular), a.plus(perpendicular), a.plus(lastPerpendicular)));
		}
	
		return submesh.toMesh();
	}

	/**
	 * Generates a mesh representation of a surface within the specified limits
	 * and resolution, in the form of 3D space.
	 * @param surface an object that contains the surface to be drawn
	 * @param translation an object that contains the coordinates to be moved
	 * after the drawing
	 * @return a Mesh object representing the generated surface.
	 */
	public static Mesh generateSurface(Surface surface, Vector3D translation){
		double stepX = surface.getStepX(), stepY = surface.getStepY();
		double minX = surface.getXLowerLimit(), minY = surface.getYLowerLimit(), maxX = surface.getXUpperLimit(), maxY = surface.getYUpperLimit();
		// Point count per axis: a range of 6 with step 0.5 gives 13. The cast truncates, so a step
		// that does not divide the range leaves out the far edge.
		int xLength = (int)((maxX - minX) / stepX) + 1, yLength = (int)((maxY - minY) / stepY) + 1;
		Vector3D[][] vectorMesh = new Vector3D[xLength][yLength];
	
		double x=minX, y, z;
		for(int iX=0; iX < xLength; iX++){
			y=minY;
			for(int iY=0; iY < yLength; iY++){
				z = surface.getZ(x, y);
				// Infinite or NaN heights leave a null point; every cell touching it is skipped,
				// which leaves a hole.
				if(Double.isFinite(z)){
					vectorMesh[iX][iY] = new Vector3D(x + translation.x, y + translation.y, z + translation.z);
				}else{
					vectorMesh[iX][iY] = null;
				}
				y += stepY;
				// Clamps against rounding drift so sampling never goes past the upper limit.
				if(y > maxY){
					y = maxY;
				}
			}
			x += stepX;
			if(x > maxX){
				x = maxX;
			}
		}
	
		// Creating the mesh with the triangles sequentially
		Mesh mesh = new Mesh();
		for(int iX=0; iX < xLength-1; iX++){
			for(int iY=0; iY < yLength-1; iY++){
				Vector3D currentVertex = vectorMesh[iX][iY];
				Vector3D neighborVertex = vectorMesh[iX][iY+1];
				Vector3D nextVertex = vectorMesh[iX+1][iY];
				Vector3D nextNeighborVertex = vectorMesh[iX+1][iY+1];
				// A cell becomes two triangles only when all four of its corners are present.
				if(currentVertex != null && neighborVertex != null && nextVertex != null && nextNeighborVertex != null){
					mesh.addTriangle(new Triangle(nextVertex, nextNeighborVertex, neighborVertex));
					mesh.addTriangle(new Triangle(neighborVertex, currentVertex, nextVertex));
				}
			}
		}
		vectorMesh = null;
		System.gc();
		return mesh;
	}

	/**
	 * Generates a mesh representation of a surface frame within the specified
	 * limits and resolution, in the form of 3D space.
	 * @param surface an object that contains the surface to be drawn
	 * @param translation an object that contains the coordinates to be moved
	 * after the drawing
	 * @param wireThickness the thickness of the grid of the surface.
	 * @return a Mesh object representing the generated surface frame.
	 */
	public static Mesh generateSurfaceWireframe(Surface surface, Vector3D translation, double wireThickness){
		double stepX = surface.getStepX(), stepY = surface.getStepY();
		double minX = surface.getXLowerLimit(), minY = surface.getYLowerLimit(), maxX = surface.getXUpperLimit(), maxY = surface.getYUpperLimit();
		int xLength = (int)((maxX - minX) / stepX) + 1, yLength = (int)((maxY - minY) / stepY) + 1;
		Vector3D[][] vectorMesh = new Vector3D[xLength][yLength];
	
		double x=minX, y, z;
		for(int iX=0; iX < xLength; iX++){
			y=minY;
			for(int iY=0; iY < yLength; iY++){
				z = surface.getZ(x, y);
				if(Double.isFinite(z)){
					vectorMesh[iX][iY] = new Vector3D(x + translation.x, y + translation.y, z + translation.z);
				}else{
					vectorMesh[iX][iY] = null;
				}
				y += stepY;
				if(y > maxY){
					y = maxY;
				}
			}
			x += stepX;
			if(x > maxX){
				x = maxX;
			}
		}
	
		// Creating the mesh by joining the vertices into segments
		Mesh mesh = new Mesh();
		int wireSides = 3; // each wire is a triangular tube
		for(int iX=0; iX < xLength-1; iX++){
			for(int iY=0; iY < yLength-1; iY++){
				Vector3D currentVertex = vectorMesh[iX][iY];
				Vector3D neighborVertex = vectorMesh[iX][iY+1];
				Vector3D nextVertex = vectorMesh[iX+1][iY];
				Vector3D nextNeighborVertex = vectorMesh[iX+1][iY+1];
	
				// Wires along X are skipped in the first column, iY = 0, and wires along Y in the
				// first row, iX = 0. The last row and column are never reached because the loops
				// stop one short.
				if(iY != 0 && currentVertex != null && nextVertex != null){
					Mesh wireX = generateLineInSpace(currentVertex, nextVertex, wireThickness, wireSides);
					mesh.mergeWith(wireX);
					  }
					  if(iX != 0){
						 if(currentVertex == null || neighborVertex == null) continue;
					Mesh wireY = generateLineInSpace(currentVertex, neighborVertex, wireThickness, wireSides);
					  mesh.mergeWith(wireY);
				  }
			  }
		  }
		vectorMesh = null;
		System.gc();
	return mesh;
}

	/**
	 * Generates a plane grid of 3D space mesh over the origin of coordinates
	 * @param position the position of the grid in space
	 * @param width width of the grid (X axis)
	 * @param depth depth of the grid (Y axis)
	 * @param step distance between each grid segment
	 * @param thickness the thickness of the grid segments
	 * @return a Mesh object representing the generated grid.
	 */
	public static Mesh generatePlanGrid(Vector3D position, double width, double depth, double step, double thickness){
		Mesh mesh = new Mesh();
		int lineSides = 3;
		// Segments are skipped when y or x equals zero, and lines reach only below width and
		// depth, so the grid has no border along the axes or at the far edges.
		for(double x=0; x < width; x += step){
			double nextX = x+step;
			if(nextX > width) nextX = width;
			for(double y=0; y < depth; y += step){
				double nextY = y+step;
				if(nextY > depth) nextY = depth;
				if(y != 0){
					Mesh lineX = generateLineInSpace(new Vector3D(x, y, 0), new Vector3D(nextX, y, 0), thickness, lineSides);
					mesh.mergeWith(lineX);
					  }
					  if(x != 0){
						 Mesh lineY = generateLineInSpace(new Vector3D(x, y, 0), new Vector3D(x, nextY, 0), thickness, lineSides);
	 mesh.mergeWith(lineY);
				}
			}
		}
		System.gc();
		mesh.translate(position);
		return mesh;
	}

	/**
	 * Generates a mesh representation (in the form of a grid) of a 3D space
	 * grid within the specified limits and resolution.
	 * @param position the position of the grid in space
	 * @param width width of the grid (X axis)
	 * @param depth depth of the grid (Y axis)
	 * @param height height of the grid (Z axis)
	 * @param step distance between each grid segment
	 * @param thickness the thickness of the grid segments
	 * @return a Mesh object representing the generated grid.
	 */
	public static Mesh generateSpatialGrid(Vector3D position, double width, double depth, double height, double step, double thickness){
		Mesh mesh = new Mesh();
		int lineSides = 3;
		for(double x=0; x < width; x += step){
			double nextX = x+step;
			if(nextX > width) nextX = width;
			for(double y=0; y < depth; y += step){
				double nextY = y+step;
				if(nextY > depth) nextY = depth;
				for(double z=0; z < height; z += step){
					double nextZ = z + step;
					if(nextZ > height) nextZ = height;
					// An X segment is made only off the y = 0 and z = 0 planes; the Y and Z tests
					// below follow the same rule for their own axes.
					if(y != 0 && z != 0){
						Mesh lineX = generateLineInSpace(new Vector3D(x, y, z), new Vector3D(nextX, y, z), thickness, lineSides);
						mesh.mergeWith(lineX);
					}
					if(x != 0 && z != 0){
						Mesh lineY = generateLineInSpace(new Vector3D(x, y, z), new Vector3D(x, nextY, z), thickness, lineSides);
					mesh.mergeWith(lineY);
				    }		
					if(x != 0 && y != 0){
						Mesh lineZ = generateLineInSpace(new Vector3D(x, y, z), new Vector3D(x, y, nextZ), thickness, lineSides);
						mesh.mergeWith(lineZ);
					}
				}
			}
		}
		System.gc();
		mesh.translate(position);
		return mesh;
	}

}
