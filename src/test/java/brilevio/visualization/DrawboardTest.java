/*
 * Checks that each draw call adds one model and that a null model is dropped. It also checks that
 * the triangle total adds up the meshes of all the models.
 */
package brilevio.visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import brilevio.resource.Material;
import brilevio.resource.Mesh;
import brilevio.resource.Model;
import brilevio.resource.Vector3D;

class DrawboardTest {

    @Test
    void drawMethodsAddTheirModelsAndNullModelsAreDropped() {
        Drawboard drawboard = new Drawboard();
        drawboard.drawAxis(new Vector3D(1, 1, 1), 1);
        // three six-sided cylinders of 24 triangles and a box of 12
        assertEquals(4, drawboard.getModels().size());
        assertEquals(3 * 24 + 12, drawboard.getTotalNumberOfTriangles());

        drawboard.drawBox(new Vector3D(), 1, new Material());
        drawboard.drawCylinder(new Vector3D(), 1, 1, 4, new Material());
        drawboard.drawSphere(new Vector3D(), 1, 2, 3, new Material());
        drawboard.drawLine(new Vector3D(), new Vector3D(1, 1, 1), 0.1, new Material());
        drawboard.drawPlanGrid(new Vector3D(), 2, 2, 1, 0.01, new Material());
        drawboard.addModel(null);
        drawboard.addModel(new Model(new Mesh(), new Material()));
        assertEquals(10, drawboard.getModels().size());
        assertEquals(84 + 12 + 16 + 12 + 6 + 24, drawboard.getTotalNumberOfTriangles());
    }

}
