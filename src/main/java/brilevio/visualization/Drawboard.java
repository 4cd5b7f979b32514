/*
 * Collects the Model objects, each a mesh paired with a material, that DrawboardRenderer turns
 * into a 3D scene, plus a background material. Each draw method builds a mesh with Primitives,
 * wraps it in a Model with the given material and appends it to the list, so nothing is rendered
 * at call time. The renderer reads getModels, getBackground and getTotalNumberOfTriangles when it
 * builds its world, so later additions show only after it rebuilds.
 */
package brilevio.visualization;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import brilevio.resource.Material;
import brilevio.resource.Mesh;
import brilevio.resource.Model;
import brilevio.resource.Primitives;
import brilevio.resource.Surface;
import brilevio.resource.Vector3D;

public class Drawboard {

    /**
     * Shared fallback: the renderer uses its color and texture whenever the current background
     * lacks one.
     */
    public static final Material DEFAULT_BACKGROUND = new Material(Color.white);
    private final List<Model> models;
    private Material background;

    public Drawboard() {
        this.models = new ArrayList<>();
        this.background = Drawboard.DEFAULT_BACKGROUND;
    }

    public void setBackground(Material background) {
        this.background = background;
    }

    /**
     * Null is ignored here; the draw methods always append a newly constructed Model.
     */
    public void addModel(Model model) {
        if (model != null) {
            this.models.add(model);
        }
    }

    public void drawBox(Vector3D position, double width, double height, double depth, Material material) {
        Mesh mesh = Primitives.generateBox(position, width, height, depth);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    /**
     * Cube overload: passes one edge length as width, height and depth.
     */
    public void drawBox(Vector3D position, double length, Material material) {
        drawBox(position, length, length, length, material);
    }

    public void drawAxis(Vector3D center, double length, double thickness) {
        //create a cylinder for each axis plus a box at the center; the cylinders are
        //shortened by half the thickness to leave room for the box
        double transformedLength = length - thickness / 2;
        // Example: length 1 and thickness 0.02 give cylinders 0.99 long with radius 0.01, each
        // shifted 0.505 along its axis by the translate calls below; div is the subdivision count
        // handed to generateCylinder.
        int div = 6;
        Mesh xMesh = Primitives.generateCylinder(new Vector3D(), thickness / 2, transformedLength, div);
        Mesh yMesh = Primitives.generateCylinder(new Vector3D(), thickness / 2, transformedLength, div);
        Mesh zMesh = Primitives.generateCylinder(new Vector3D(), thickness / 2, transformedLength, div);
        //turn the x and y cylinders onto their axes
        xMesh.rotate(new Vector3D(0, 1, 0), Math.PI / 2);
        // Rotation happens while the cylinders still sit at the origin, and only after their
        // per-axis offsets are they moved by center, so the rotations do not swing them away from
        // it. The z cylinder is left unrotated.
        yMesh.rotate(new Vector3D(1, 0, 0), Math.PI / 2);
        xMesh.translateX(transformedLength / 2 + thickness / 2);
        yMesh.translateY(transformedLength / 2 + thickness / 2);
        zMesh.translateZ(transformedLength / 2 + thickness / 2);

        Material xMaterial = new Material(Color.red);
        // receiveLight(false) makes the renderer set lighting mode 1 instead of 0 for these three
        // models; the center box keeps its material's default setting.
        xMaterial.receiveLight(false);
        Material yMaterial = new Material(Color.green);
        yMaterial.receiveLight(false);
        Material zMaterial = new Material(Color.blue);
        zMaterial.receiveLight(false);

        Model modelX = new Model(xMesh, xMaterial);
        Model modelY = new Model(yMesh, yMaterial);
        Model modelZ = new Model(zMesh, zMaterial);

        // The box is generated directly at center, unlike the cylinders, so it needs no translate
        // call.
        Mesh centerMesh = Primitives.generateBox(center, thickness, thickness, thickness);
        Model modelCenter = new Model(centerMesh, new Material(Color.black));

        modelX.translate(center);
        modelY.translate(center);
        modelZ.translate(center);

        models.add(modelX);
        models.add(modelY);
        models.add(modelZ);
        models.add(modelCenter);

    }

    public void drawAxis(Vector3D center, double length) {
        // Default thickness 0.02, so the cylinders get radius 0.01.
        drawAxis(center, length, 0.02);
    }

    public void drawSurface(Surface surface, Vector3D translation, Material material) {
        Mesh mesh = Primitives.generateSurface(surface, translation);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public void drawSurfaceWireframe(Surface surface, Vector3D translation,
            double wireThickness, Material material) {
        Mesh mesh = Primitives.generateSurfaceWireframe(surface, translation, wireThickness);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public void drawSpatialGrid(Vector3D position, double width, double depth, double height, double step, double thickness, Material material) {
        Mesh mesh = Primitives.generateSpatialGrid(position, width, depth, height, step, thickness);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public void drawPlanGrid(Vector3D position, double width, double depth, double step, double thickness, Material material) {
        Mesh mesh = Primitives.generatePlanGrid(position, width, depth, step, thickness);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public void drawCylinder(Vector3D position, double radius, double height, int subdivisions, Material material) {
        Mesh mesh = Primitives.generateCylinder(position, radius, height, subdivisions);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public void drawSphere(Vector3D position, double radius, int subdivisionsLatitude, int subdivisionsLongitude, Material material) {
        Mesh mesh = Primitives.generateSphere(position, radius, subdivisionsLatitude, subdivisionsLongitude);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public void drawLine(Vector3D a, Vector3D b, double thickness, Material material) {
        Mesh mesh = Primitives.generateLineInSpace(a, b, thickness, 3);
        Model model = new Model(mesh, material);
        models.add(model);
    }

    public Material getBackground() {
        return background;
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the renderer on its next
     * rebuild.
     */
    public List<Model> getModels() {
        return models;
    }

    /**
     * Sums the triangle counts of all models, e.g. models with 12 and 20 triangles give 32; the
     * renderer sizes its visible-polygon limit from this.
     */
    public int getTotalNumberOfTriangles() {
        int n = 0;
        for (Model model : models) {
            n += model.getMesh().getTriangles().size();
        }
        return n;
    }

}
