package app.navigation2

import android.graphics.Matrix
import androidx.compose.ui.graphics.a_2
import common.ProductBadgeComposables
import java.io.Serializable
import java.util.UUID
import math.EmptySerializers
import ui.ComposeApplier

/**
 * Caches a transform matrix and its inverse. When built from a [UUID] or an [Int], the same
 * fields hold the UUID, an empty map and an empty list instead.
 */
class TransformCache {
    var scratchMatrix: Any? = null

    var resultMatrix: Any? = null

    /**
     * The last [Matrix] the cached [matrixValues] were read from, or null if nothing was read yet.
     */
    var lastMatrix: Any? = null

    var matrixValues: Serializable? = null

    var matrixUpdater: Any? = null

    /**
     * True if [matrixValues] must be recomputed.
     */
    var matrixDirty = false

    /**
     * True if [resultMatrix] must be recomputed.
     */
    var needsRecompute = false

    /**
     * True if [resultMatrix] contains a valid inverse transform.
     */
    var inverted = false

    /**
     * Starts dirty so the first read runs the updater and then inverts.
     */
    constructor(matrixCalculation: ComposeApplier) {
        matrixUpdater = matrixCalculation
        matrixDirty = true
        needsRecompute = true
        inverted = true
    }

    constructor(uuid: UUID) {
        matrixUpdater = uuid
        lastMatrix = com.google.common.collect.i1_2.h
        com.google.common.collect.i0_2.b_2
        matrixValues = com.google.common.collect.d1_2.e
    }

    constructor(kind: Int) {
        val emptyMap = com.google.common.collect.i1_2.h
        if (kind != 1) {
            lastMatrix = emptyMap
            com.google.common.collect.i0_2.b_2
            matrixValues = com.google.common.collect.d1_2.e
        } else {
            lastMatrix = emptyMap
            com.google.common.collect.i0_2.b_2
            matrixValues = com.google.common.collect.d1_2.e
        }
    }

    /**
     * Returns the inverse of computeMatrix's result, or null if that matrix could not be inverted.
     * The inverse is rebuilt only while needsRecompute is set.
     */
    fun getInvertedMatrix(target: Any?): FloatArray? {
        var invTransform = resultMatrix as FloatArray?
        if (invTransform == null) {
            invTransform = ProductBadgeComposables.createMatrix()
            resultMatrix = invTransform
        }
        // Inversion runs once per invalidation. A matrix that cannot be inverted keeps returning
        // null until invalidate() is called again.
        if (needsRecompute) {
            inverted = EmptySerializers.invertMatrix(computeMatrix(target), invTransform)
            needsRecompute = false
        }
        return if (inverted) invTransform else null
    }

    /**
     * Returns the cached values array. The updater runs only while matrixDirty is set; otherwise
     * the same array comes back unchanged.
     */
    fun computeMatrix(target: Any?): FloatArray {
        var coordsToWindow = matrixValues as FloatArray?
        if (coordsToWindow == null) {
            coordsToWindow = ProductBadgeComposables.createMatrix()
            matrixValues = coordsToWindow
        }
        if (!matrixDirty) {
            return coordsToWindow
        }

        var matrix = scratchMatrix as Matrix?
        if (matrix == null) {
            matrix = Matrix()
            scratchMatrix = matrix
        }

        // matrixUpdater must accept (target, matrix); any other stored value makes this cast
        // throw.
        @Suppress("UNCHECKED_CAST")
        (matrixUpdater as Function2<Any?, Any?, Any?>).invoke(target, matrix)
        val previous = lastMatrix as Matrix?
        if (previous == null || matrix != previous) {
            a_2.o(matrix, coordsToWindow)
            // Swap the two matrices so the previous one is reused on the next update
            scratchMatrix = previous
            // When previous was null, scratchMatrix becomes null and a fresh Matrix is allocated
            // on the next update.
            lastMatrix = matrix
        }

        // Cleared even when nothing was copied, so later calls skip the updater until
        // invalidate().
        matrixDirty = false

        return coordsToWindow
    }

    /** Invalidate the matrix, forcing a recalculation. */
    fun invalidate() {
        matrixDirty = true
        needsRecompute = true
    }
}
