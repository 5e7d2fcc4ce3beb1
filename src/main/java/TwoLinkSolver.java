/*
 * Chooses between a LinkSolution and an AngleSolution, preferring the first when its angle is at
 * least the second's. It fits a rotation-and-translation transform mapping candidateB[0] to
 * candidateB[1] and candidateA[0] to candidateA[1]. prepare builds both pairs from the preferred
 * solution, solves a 4x4 linear system for cosine, sine and translation, and stores the result as
 * an OffsetRotation in solvedElement. draw and getAngle delegate to the preferred solution.
 * getLongestVector reads the candidate arrays, so it needs prepare to have run first.
 */
import processing.core.PVector;

final class TwoLinkSolver implements Drawable {

    private PointPLargeCircle pointPCircle;

    private Layout link1;

    private Registrate link2;

    private LinkShape linkData;

    private OutlineShape pathData;

    private LinkSolution firstSolution;

    private AngleSolution secondSolution;

    PVector[] candidateA;

    PVector[] candidateB;

    ShapeOp solvedElement;

    private DynaSimAxis axis;

    TwoLinkSolver(DynaSimAxis axis, final PointPLargeCircle pointPCircle, final Layout link1, final Registrate link2,
            final LinkShape linkData, final OutlineShape pathData, final LinkSolution firstSolution,
            final AngleSolution secondSolution) {
        this.axis = axis;
        this.pointPCircle = pointPCircle;
        this.link1 = link1;
        this.link2 = link2;
        this.linkData = linkData;
        this.pathData = pathData;
        this.firstSolution = firstSolution;
        this.secondSolution = secondSolution;

        this.candidateA = new PVector[2];
        this.candidateB = new PVector[2];
    }

    @Override
    public final void prepare(RenderContext context) {
        // The first branch pairs the link solution's tip with the link anchor. The other pair is a
        // point on link1's circle, at link2's start-minus-end angle plus the first solution's
        // angle, matched with the path tip.
        if (isFirstPreferred()) {
            candidateA[0] = DynaSimAxis.copyVector(firstSolution.tip.position);
            candidateA[1] = DynaSimAxis.copyVector(linkData.anchor);

            float angle = link2.getStartAngle() - link2.getEndAngle();
            float angle2 = angle + firstSolution.getAngle();

            candidateB[0] = DynaSimAxis.polarPoint(pointPCircle.largeCircle.position, angle2, link1.circle.radius);
            candidateB[1] = DynaSimAxis.copyVector(pathData.tip);
        } else {
            // The second branch puts candidateA[0] on P's circle at the second solution's angle,
            // and matches the second solution's origin with the path tip.
            float angle2 = secondSolution.getAngle();

            candidateA[0] = DynaSimAxis.polarPoint(pointPCircle.largeCircle.position, angle2, pointPCircle.getRadius());
            candidateA[1] = DynaSimAxis.copyVector(linkData.anchor);

            candidateB[0] = DynaSimAxis.copyVector(secondSolution.origin);
            candidateB[1] = DynaSimAxis.copyVector(pathData.tip);
        }


        // The unknowns are c, s, tx and ty, with each pair giving two rows: c*ap.x - s*ap.y + tx =
        // bp.x and s*ap.x + c*ap.y + ty = bp.y, and the same for a to b.
        var ap = candidateB[0];
        var bp = candidateB[1];
        var a = candidateA[0];
        var b = candidateA[1];

        // Using a 4x4 matrix
        double[][] A = {
                { ap.x, -ap.y, 1, 0 },
                { ap.y, ap.x, 0, 1 },
                { a.x, -a.y, 1, 0 },
                { a.y, a.x, 0, 1 }
        };

        // Right-hand side vector
        double[] B = { bp.x, bp.y, b.x, b.y };

        new EmptyPlaceholder();
        // Solve the 4x4 system of linear equations by Gaussian elimination with partial pivoting
        for (int col = 0; col < 4; col++) {
            // Partial pivoting picks the row with the largest absolute value in this column, which
            // limits rounding error and avoids a zero pivot when a nonzero one lies below.
            int pivot = col;
            for (int row = col + 1; row < 4; row++) {
                if (Math.abs(A[row][col]) > Math.abs(A[pivot][col])) {
                    pivot = row;
                }
            }
            // Rows of A and entries of B are swapped together, so each equation keeps its
            // right-hand side.
            double[] tmpRow = A[col];
            A[col] = A[pivot];
            A[pivot] = tmpRow;
            double tmp = B[col];
            B[col] = B[pivot];
            B[pivot] = tmp;

            // A pivot at or below 1e-10 throws out of prepare. Example: if ap equals a, rows 1 and
            // 3 match and rows 2 and 4 match, so the system has no unique solution.
            if (Math.abs(A[col][col]) <= 1e-10f) {
                throw new ArithmeticException("Matrix is singular or nearly singular");
            }

            // Subtracts a multiple of the pivot row from each lower row, including its B entry,
            // leaving A upper triangular after the fourth column.
            for (int row = col + 1; row < 4; row++) {
                double factor = A[row][col] / A[col][col];
                B[row] -= factor * B[col];
                for (int k = col; k < 4; k++) {
                    A[row][k] -= factor * A[col][k];
                }
            }
        }

        // back substitution
        double[] solution = new double[4];
        // Back substitution runs from the last row upward, each unknown using those already solved
        // below it.
        for (int row = 3; row >= 0; row--) {
            double sum = 0.0;
            for (int k = row + 1; k < 4; k++) {
                sum += A[row][k] * solution[k];
            }
            solution[row] = (B[row] - sum) / A[row][row];
        }

        // The solution order follows the matrix columns: cosine, sine, then translation x and y.
        double cosTheta = solution[0];
        double sinTheta = solution[1];

        double sx = solution[2];
        double sy = solution[3];

        // Calculate the rotation angle (theta) and translation vector (dx, dy) from the solution
        double theta = DynaSimAxis.acos((float) cosTheta);
        double theta2 = DynaSimAxis.asin((float) sinTheta);
        // atan2 replaces the acos result and keeps the sign of the sine, giving an angle in the
        // range -PI to PI. Because c and s may share a scale factor, only their ratio matters.
        // Example: c = 0, s = 2 gives PI / 2.
        theta = DynaSimAxis.atan2((float) sinTheta, (float) cosTheta);
        PVector translation = new PVector((float) sx, (float) sy, 0.0f);

        this.solvedElement = new OffsetRotation(axis, translation, (float) theta, new PVector(0, 0, 0));
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        if (isFirstPreferred()) {
            firstSolution.draw(context, phase);
        } else {
            secondSolution.draw(context, phase);
        }
    }

    /**
     * Returns the preferred solution.
     */
    public final AngleProvider getActiveSolution() {
        if (isFirstPreferred()) {
            return firstSolution;
        }

        return secondSolution;
    }

    public final boolean isFirstPreferred() {
        // Ties go to the first solution. Example: a folded first angle of -0.785 against a second
        // angle of 0.5 selects the second.
        return firstSolution.getAngle() >= secondSolution.getAngle();
    }

    public final float getAngle() {
        return getActiveSolution().getAngle();
    }

    public final PVector getLongestVector() {
        // Returns the difference vector of the longer candidate pair; when both lengths are equal,
        // B's vector is returned.
        var A = PVector.sub(candidateA[0], candidateA[1]);
        var B = PVector.sub(candidateB[0], candidateB[1]);

        if (A.mag() > B.mag()) {
            return A;
        }

        return B;
    }
}
