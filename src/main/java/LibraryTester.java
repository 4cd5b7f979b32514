import java.awt.Color;

import brilevio.resource.Material;
import brilevio.resource.Surface;
import brilevio.resource.Vector3D;
import brilevio.visualization.Drawboard;
import brilevio.visualization.Visualization;

class LibraryTester {
    
    class Function implements Surface {
        @Override
        public double getZ(double x, double y){
            // Zero inputs are replaced by 1.0 before dividing, so the formula never divides by
            // zero and every grid point yields a finite height.
            if(x == 0) x = 1.0;
            if(y == 0) y = 1.0;
            // For y other than zero this reduces to 1/(5x); at x = 0.5 it gives 0.4 and at x = -3
            // about -0.067, so the plot jumps sign across the y axis.
            return ((y / x) / y) * y / 5;
        }
        
        @Override
        public double getXLowerLimit(){
            // With limits of -3 to 3 and a step of 0.5 the sampled grid is 13 by 13 points, as (3
            // - -3) / 0.5 + 1 = 13.
            return -3.0;
        }
        
        @Override
        public double getXUpperLimit(){
            return 3.0;
        }
        
        @Override
        public double getYLowerLimit(){
            return -3.0;
        }
        
        @Override
        public double getYUpperLimit(){
            return 3.0;
        }
        
        @Override
        public double getStepX(){
            return 0.5;
        }
        
        @Override
        public double getStepY(){
            return 0.5;
        }
    }
    
    /**
     * Builds the surface meshes first and configures the camera before showing the window, so the
     * first frame already has the chosen view.
     */
    public LibraryTester() {
        Drawboard drawboard = new Drawboard();
        
        // draw the plotted surface and its wireframe
        Surface surface = new Function();
        // An opacity of 0.1 leaves the blue surface mostly see-through, so the black wireframe
        // drawn after it stays visible.
        drawboard.drawSurface(surface, new Vector3D(), new Material(Color.blue, 0.1));
        drawboard.drawSurfaceWireframe(surface, new Vector3D(), 0.005, new Material(Color.black));
        
        // prepare the Visualization, which will display the drawings from the Drawboard
        Visualization visualization = new Visualization("BrileVio Library ready to use! - Visualization test", 900, 600, drawboard);
        visualization.setFocusPoint(new Vector3D(0, 0, 0));     // the tridimensional point seen at the center of the scene
        visualization.setCameraLatitudeAngle(20.0);             // the camera latitude angle, in degrees (according to the spherical coordinate system)
        visualization.setCameraLongitudeAngle(60.0);            // the camera longitude angle, in degrees (according to the spherical coordinate system)
        visualization.setCameraDistance(30.0);                  // the Euclidian distance that separates the camera from the point seen at the center of the scene 
        visualization.enableZoomToCursor(true);                 // enable the zoom towards the mouse cursor
        visualization.setZoomSpeed(2.0);                        // to zoom faster
        visualization.showWindow();                             // display the window (with the chosen resolution) to start the Visualization
        
    }
    
    public static void main(String[] args) {
        new LibraryTester();
    }
    
}
