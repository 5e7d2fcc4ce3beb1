/*
 * Intersects the circle at centre s with radius r against the line through p1 and p2. It keeps
 * both line roots in roots and keeps in intersectionPoints only the roots that also fall inside
 * the segment's bounding box. All four fields are final and set once, so each result is an
 * immutable snapshot of one query.
 */
import processing.core.PVector;

final class CircleLineIntersection {
    final boolean intersects;
    final PVector[] intersectionPoints;
    final boolean hasRoots;
    final PVector[] roots;

    CircleLineIntersection(PVector p1, PVector p2, PVector s, float r) {
        float A = p1.y - p2.y;
        float B = p2.x - p1.x;
        float C = -(p1.x - p2.x) * p1.y - (p2.y - p1.y) * p1.x;

        float a = A * A + B * B;
        float b = C - A * s.x - B * s.y;

        // This discriminant decides the case: below zero the line misses the circle and every
        // result stays empty, while exactly zero gives two equal roots.
        float D = r * r * a - b * b;

        if (D < 0f) {
            intersects = false;
            hasRoots = false;
            intersectionPoints = new PVector[0];
            roots = new PVector[0];
            return;
        }

        float sqrt = DynaSimAxis.sqrt(D);

        PVector root1 = new PVector(s.x + (A * b - B * sqrt) / a, s.y + (B * b + A * sqrt) / a);
        PVector root2 = new PVector(s.x + (A * b + B * sqrt) / a, s.y + (B * b - A * sqrt) / a);

        hasRoots = true;

        // Roots are stored with the larger y first; on a tie root2 comes first.
        if (root1.y > root2.y) {
            roots = new PVector[]{root1, root2};
        } else {
            roots = new PVector[]{root2, root1};
        }

        // A root counts as on the segment when both its x and y lie between the endpoints in
        // either direction, e.g. p1 (0,0), p2 (10,0): (5,0) passes but (12,0) fails.
        final boolean contains1 = (root1.y >= p1.y && root1.y <= p2.y || root1.y <= p1.y && root1.y >= p2.y) && (root1.x >= p1.x && root1.x <= p2.x || root1.x <= p1.x && root1.x >= p2.x);
        final boolean contains2 = (root2.y >= p1.y && root2.y <= p2.y || root2.y <= p1.y && root2.y >= p2.y) && (root2.x >= p1.x && root2.x <= p2.x || root2.x <= p1.x && root2.x >= p2.x);

        if (contains1 && !contains2) {
            intersects = true;
            intersectionPoints = new PVector[]{root1};
        } else if (!contains1 && contains2) {
            intersects = true;
            intersectionPoints = new PVector[]{root2};
        } else if (contains1 && contains2) {
            intersects = true;
            // When both roots pass, the points are copies in the same larger-y-first order as
            // roots; a zero discriminant yields the same point twice.
            intersectionPoints = new PVector[]{DynaSimAxis.copyVector(roots[0]), DynaSimAxis.copyVector(roots[1])};
        } else {
            intersects = false;
            intersectionPoints = new PVector[0];
        }
    }
}
