/*
 * Turns a Drawboard into a jPCT World and draws it into a FrameBuffer that is then painted onto a
 * Swing Graphics. The World is built lazily by refactorRendererIfNeeded on the first render or
 * camera update, and rebuilt only after requestRefactor sets the flag again. The camera orbits a
 * focus point: longitude, latitude, distance and field of view, with angles in degrees, are stored
 * as fields, and every setter calls updateCamera, which recomputes the camera position, reorients
 * the jPCT camera and moves the single light with it.
 */
package brilevio.visualization;

import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Logger;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;

import brilevio.resource.Material;
import brilevio.resource.Model;
import brilevio.resource.Texture;
import brilevio.resource.Triangle;
import brilevio.resource.Vector3D;

public class DrawboardRenderer {

    private final Drawboard drawboard;
    private Material background;
    //CAMERA LINEAR VARIABLES
    private double longitude = 0;
    /**
     * Angles are in degrees; the increment methods wrap longitude into roughly -360..360 and clamp
     * latitude to -90..90, while the direct setters store any value.
     */
    private double latitude = 0;
    private double cameraDistance = 20;
    private Vector3D focusPoint = new Vector3D();
    //OTHER VARIABLES 
    private double cameraFieldOfView = 20;
    //RENDER AND WORLD VARIABLES
    private int rendererWidth, rendererHeight;
    //DEPENDENT VARIABLES
    private Vector3D cameraUpVector = new Vector3D(0, 0, 1);
    /**
     * Recomputed by each updateCamera call and read by dragFocusPoint to find the screen's
     * sideways direction.
     */
    private Vector3D cameraPos = new Vector3D();
    /**
     * Starts true so the first render or camera update builds the world.
     */
    private boolean needsRefactoring = true;
    private World world = null;
    private FrameBuffer renderer;
    private Camera camera;
    private int cameraLightIdentifier;

    public DrawboardRenderer(int width, int height, Drawboard drawboard) {
        this.drawboard = drawboard;
        this.rendererWidth = width;
        this.rendererHeight = height;
        Logger.setLogLevel(1);
        renderer = new FrameBuffer(width, height, 0);
    }

    public void setSize(int width, int height) {
        this.rendererWidth = width;
        this.rendererHeight = height;
        this.renderer = new FrameBuffer(width, height, 0);
    }

    private void refactorRendererIfNeeded() {
        if (!needsRefactoring) {
            return;
        }
        // The flag is cleared before building because updateCamera, called below, calls this
        // method again; clearing it afterwards would recurse without end.
        needsRefactoring = false;
        background = drawboard.getBackground();
        if (world != null) {
            world.dispose();
            world.removeAll();
            world = null;
            System.gc();
        }

        // Set before the new World is constructed; because it comes from the current triangle
        // count, it is recomputed only on a rebuild.
        Config.maxPolysVisible = drawboard.getTotalNumberOfTriangles() + 1;
        world = new World();
        world.setAmbientLight(80, 80, 80);
        //setup camera
        camera = world.getCamera();
        camera.setClippingPlanes(0.5f, 1000);
        camera.setFOVLimits(0.005f, (float) Math.PI);

        cameraLightIdentifier = world.addLight(SimpleVector.ORIGIN, Color.WHITE);
        world.setLightIntensity(cameraLightIdentifier, 8, 8, 8);
        // The camera must be fetched above before this call, since updateCamera positions it and
        // its light.
        updateCamera();
        //setup model
        for (Model model : drawboard.getModels()) {
            List<Triangle> triangles = model.getMesh().getTriangles();
            Object3D object3d = new Object3D(triangles.size());
            for (Triangle t : triangles) {
                Vector3D a = t.getA();
                Vector3D b = t.getB();
                Vector3D c = t.getC();
                object3d.addTriangle(new SimpleVector(a.x, a.y, a.z),
                        new SimpleVector(b.x, b.y, b.z),//These are not references, but new vectors 
                        new SimpleVector(c.x, c.y, c.z)); //and putting them into the addTriangle method only adds the values in them
            }
            object3d.setCulling(false);
            if (model.getMaterial().usesFlatShading()) {
                object3d.setShadingMode(1);
            } else {
                object3d.setShadingMode(0);
            }
            if (model.getMaterial().getOpacity() < 1) {
                // Getting back the generic transparency mode
                object3d.setTransparencyMode(0);
                // Setting the amount of transparency
                int transparency = (int) (model.getMaterial().getOpacity() * 8);
                // Opacity is scaled to an integer level, e.g. 0.5 gives 4 and anything below 0.125
                // gives 0; an opacity of 1 or more leaves transparency unset.
                object3d.setTransparency(transparency);

            }

            Material material = model.getMaterial();
            if (material.getColor() != null) {
                object3d.setAdditionalColor(material.getColor());
            } else {
                object3d.setAdditionalColor(Material.DEFAULT_COLOR);
            }
            if (material.getTexture() != null) {
                object3d.setTexture(material.getTexture().getIdentifier());
            }
            object3d.calcNormals();
            object3d.build();
            if (material.receivesLight()) {
                object3d.setLighting(0);
            } else {
                object3d.setLighting(1);

            }
            world.addObject(object3d);
        }
    }

    private void updateLights(Vector3D cameraPos) {
        refactorRendererIfNeeded();
        //update lights
        SimpleVector lightPos = new SimpleVector(cameraPos.x, cameraPos.y, cameraPos.z);
        // The light sits 10% farther from the world origin than the camera, e.g. camera (0, -20,
        // 0) puts it at (0, -22, 0); the scaling is about the origin, not the focus point.
        lightPos.scalarMul(1.1f);
        world.setLightPosition(cameraLightIdentifier, lightPos);
    }

    private void updateCamera() {
        refactorRendererIfNeeded();
        //update camera
        cameraUpVector = new Vector3D(0, 0, 1);
        // Starting from up (0, 0, 1) and position (0, -distance, 0), both vectors get the same
        // rotation about x by the negated latitude, then about z by the longitude, converted from
        // degrees; the focus point is added last. With both angles 0, distance 20 and focus at the
        // origin, the camera sits at (0, -20, 0).
        cameraUpVector.rotate(new Vector3D(1, 0, 0), -latitude * (Math.PI / 180));
        cameraUpVector.rotate(new Vector3D(0, 0, 1), longitude * (Math.PI / 180));
        cameraPos = new Vector3D(0, -cameraDistance, 0);
        cameraPos.rotate(new Vector3D(1, 0, 0), -latitude * (Math.PI / 180));
        cameraPos.rotate(new Vector3D(0, 0, 1), longitude * (Math.PI / 180));
        cameraPos = cameraPos.plus(focusPoint);

        // The jPCT camera is reset to look along +y with z up each time and then turned by the
        // angles, so rotations never accumulate across calls.
        camera.setOrientation(new SimpleVector(0, 1, 0), new SimpleVector(0, 0, 1));
        // Field of view is converted to radians, e.g. the default 20 degrees gives about 0.349.
        camera.setFOV((float) ((cameraFieldOfView) * (Math.PI / 180)));
        camera.rotateAxis(new SimpleVector(0, 1, 0), (float) (-longitude * (Math.PI / 180)));
        camera.rotateAxis(new SimpleVector(1, 0, 0), (float) (-latitude * (Math.PI / 180)));
        camera.setPosition(new SimpleVector(cameraPos.x, cameraPos.y, cameraPos.z));

        updateLights(cameraPos);
    }

    public void render(Graphics graphics) {
        refactorRendererIfNeeded();

        //here we draw
        if (background.getColor() != null) {
            renderer.clear(background.getColor()); //we have a specified background
        } else {
            renderer.clear(Drawboard.DEFAULT_BACKGROUND.getColor()); //we use the default background
        }
        Texture backgroundTexture = null;
        if (background.getTexture() != null) {
            backgroundTexture = background.getTexture();
        } else if (Drawboard.DEFAULT_BACKGROUND.getTexture() != null) {
            backgroundTexture = Drawboard.DEFAULT_BACKGROUND.getTexture();
        }
        if (backgroundTexture != null) {
            // The whole texture is stretched over the full renderer size given by getWidth and
            // getHeight, before the scene is drawn over it.
            renderer.blit(backgroundTexture.getHandler(), 0, 0, 0, 0,
                    backgroundTexture.getWidth(), backgroundTexture.getHeight(), getWidth(), getHeight(), -1, false);
        }

        world.renderScene(renderer);
        world.draw(renderer);
        renderer.update();
        renderer.display(graphics);

    }

    public void incrementLongitude(double angle) {
        longitude += angle;
        // Only one correction is applied per call, e.g. 350 + 20 gives 370, then 10.
        if (longitude < -360) {
            longitude += 360;
        }
        if (longitude > 360) {
            longitude -= 360;
        }
        updateCamera();
    }

    public void incrementLatitude(double angle) {
        latitude += angle;
        // Latitude is clamped, not wrapped, e.g. 80 + 15 stops at 90.
        if (latitude > 90) {
            latitude = 90;
        }
        if (latitude < -90) {
            latitude = -90;
        }
        updateCamera();
    }

    public void setCameraLongitudeAngle(double angle) {
        longitude = angle;
        updateCamera();
    }

    public void setCameraLatitudeAngle(double angle) {
        latitude = angle;
        updateCamera();
    }

    void incrementZoom(double distance) {
        cameraDistance += distance;
        // Distance never goes negative; zero places the camera on the focus point.
        if (cameraDistance <= 0) {
            cameraDistance = 0;
        }
        updateCamera();
    }

    public void setFocusPoint(Vector3D focusPoint) {
        this.focusPoint = focusPoint;
        updateCamera();
    }

    public void setCameraDistance(double distance) {
        this.cameraDistance = distance;
        updateCamera();
    }

    public void setCameraFieldOfView(double cameraFieldOfView) {
        this.cameraFieldOfView = cameraFieldOfView;
        updateCamera();
    }

    public int getWidth() {
        return rendererWidth;
    }

    public int getHeight() {
        return rendererHeight;
    }

    public void requestRefactor() {
        // Only sets the flag; the world is rebuilt on the next render or camera update.
        needsRefactoring = true;
    }

    public void dragFocusPoint(double x, double y) {
        // Up cross the direction from the focus point to the camera gives the screen's sideways
        // direction. This is undefined if the camera sits on the focus point.
        Vector3D ortho = this.cameraUpVector.crossProduct(this.cameraPos.minus(this.focusPoint));
        ortho.normalize();
        // x moves the focus along the screen's sideways direction and y along the camera's up
        // vector, both in world units.
        focusPoint = focusPoint.plus(ortho.timesScalar(x));
        focusPoint = focusPoint.plus(this.cameraUpVector.timesScalar(y));
        updateCamera();
    }

    public double getCameraDistance() {
        return cameraDistance;
    }

}
