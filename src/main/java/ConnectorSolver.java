/*
 * Compares two polygons that rotate about a shared centre. Each vertex of one polygon is carried
 * along its circle around the centre onto each edge of the other, and the angle between the two
 * points is scored. The constructor runs this search in both directions and keeps the smaller
 * angle in result.
 */
import processing.core.PConstants;
import processing.core.PVector;

/**
 * Finds the smallest rotation angle about a centre at which one polygon meets
 * the other.
 */
final class ConnectorSolver {

    final ConnectionResult result;

    ConnectorSolver(DynaSimAxis axis, PVector[] A, PVector[] B, PVector center) {
        var resultA = findBestConnection(A, B, true, center);
        var resultB = findBestConnection(B, A, false, center);

        // The comparison is strict, so on equal angles the result of the search over B's edges
        // wins.
        if (resultA.angle < resultB.angle) {
            result = resultA;
            return;
        }
        result = resultB;
    }

    private static ConnectionResult findBestConnection(PVector[] A, PVector[] B,
            final boolean firstBase, PVector center) {
        var bestSolution = new ConnectionResult();

        for (int i = 0; i < A.length; i++) {
            for (int j = 0; j < B.length; j++) {
                var start = A[i];
                // The modulo closes the polygon, so the last vertex joins the first.
                var end = A[(i + 1) % A.length];
                var pBase = B[j];
                float distBase = PVector.sub(center, pBase).mag();

                var intersection = new CircleLineIntersection(start, end, center, distBase);

                if (!intersection.intersects) {
                    // not a candidate
                    continue;
                }

                // Only the first intersection point is used, even when the circle crosses the edge
                // twice.
                var pMoving = intersection.intersectionPoints[0];

                PVector basePt;
                PVector movingPt;
                // With firstBase set, the point on A's edge is the base and B's vertex moves;
                // otherwise the roles swap.
                if (firstBase) {
                    basePt = pMoving;
                    movingPt = pBase;
                } else {
                    basePt = pBase;
                    movingPt = pMoving;
                }

                float angleBase = DynaSimAxis.angleTo(center, basePt, PConstants.TWO_PI * 0.625f);
                float angleMoving = DynaSimAxis.angleTo(center, movingPt, PConstants.TWO_PI * 0.625f);

                float diff = angleMoving - angleBase;
                if (diff < bestSolution.angle) {
                    bestSolution.angle = diff;
                    bestSolution.point = basePt;
                }
            }
        }
        return bestSolution;
    }

}
