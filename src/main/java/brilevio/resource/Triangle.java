/*
 * Holds the three vertices of a triangle and moves them as a unit. Each translate, mirror and
 * rotate method applies the same change to a, b and c in place. Vertices enter through the
 * constructor or setters and leave through the getters via clone(), so callers work with clone
 * results rather than the stored objects; the renderer reads vertices this way to build its
 * geometry.
 */
package brilevio.resource;

public class Triangle {

    private Vector3D a, b, c;

    public Triangle() {
        this.a = new Vector3D();
        this.b = new Vector3D();
        this.c = new Vector3D();
    }

    public Triangle(Vector3D a, Vector3D b, Vector3D c) {
        // A null vertex becomes a default Vector3D here, while the setters call clone() on their
        // argument directly and so throw NullPointerException on null.
        this.a = a == null ? new Vector3D() : a.clone();
        this.b = b == null ? new Vector3D() : b.clone();
        this.c = c == null ? new Vector3D() : c.clone();
    }

    public void setA(Vector3D a) {
        this.a = a.clone();
    }

    public void setB(Vector3D b) {
        this.b = b.clone();
    }

    public void setC(Vector3D c) {
        this.c = c.clone();
    }

    public Vector3D getA() {
        return a.clone();
    }

    public Vector3D getB() {
        return b.clone();
    }

    public Vector3D getC() {
        return c.clone();
    }

    public void translateX(double distance) {
        this.a.x += distance;
        this.b.x += distance;
        this.c.x += distance;
    }

    public void translateY(double distance) {
        this.a.y += distance;
        this.b.y += distance;
        this.c.y += distance;
    }

    public void translateZ(double distance) {
        this.a.z += distance;
        this.b.z += distance;
        this.c.z += distance;
    }

    public void translate(double x, double y, double z) {
        this.a.x += x;
        this.a.y += y;
        this.a.z += z;
        this.b.x += x;
        this.b.y += y;
        this.b.z += z;
        this.c.x += x;
        this.c.y += y;
        this.c.z += z;
    }

    public void mirrorX() {
        // Negating x reflects across the plane x = 0, e.g. (2, 1, 3) becomes (-2, 1, 3).
        this.a.x *= -1;
        this.b.x *= -1;
        this.c.x *= -1;
    }

    public void mirrorY() {
        this.a.y *= -1;
        this.b.y *= -1;
        this.c.y *= -1;
    }

    public void mirrorZ() {
        this.a.z *= -1;
        this.b.z *= -1;
        this.c.z *= -1;
    }

    @Override
    public Triangle clone() {
        return new Triangle(a.clone(), b.clone(), c.clone());
    }

    void rotate(Vector3D axis, double angle) {
        this.a.rotate(axis, angle);
        this.b.rotate(axis, angle);
        this.c.rotate(axis, angle);
    }
    
}
