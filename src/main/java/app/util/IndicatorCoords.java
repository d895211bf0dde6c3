/*
 * Computes pixel positions for page indicator dots from IndicatorParams, and null params yield 0.
 * getCoordinate picks the axis from the orientation. Along the indicator's axis, getItemOffset
 * walks the dots to find the offset of the requested page. Across the axis, the position is the
 * radius, tripled for the DROP animation. Each axis then adds its own left or top padding.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.indicator.IndicatorAnimationType;
import params.IndicatorParams;

import com.rd.draw.data.Orientation;

public class IndicatorCoords {

    /**
     * Provides the coordinate, at the given pageIndex.
     *
     * @param params    The params of item position.
     * @param pageIndex The index of the page.
     * @return The resulted coordinate (x or y)
     */
    public static int getCoordinate(@Nullable IndicatorParams params, int pageIndex) {
        if (params == null) {
            return 0;
        }

        Orientation orientation =
                params.getOrientation();

        // Horizontal indicators vary in x; any other orientation varies in y.
        if (orientation == Orientation.HORIZONTAL) {
            return getXCoordinate(params, pageIndex);
        } else {
            return getYCoordinate(params, pageIndex);
        }
    }

    public static int getItemOffset(@NonNull IndicatorParams params, int pageIndex) {
        int count = params.count;
        int initialCoordinate = params.radius;
        int itemSize = params.padding;
        int selectedWidth = params.stroke;

        int coordinate = 0;
        // Each dot adds half the padding plus the radius to reach its centre, then the radius,
        // stroke and another half padding to move past it. Example: radius 10, padding 8, stroke
        // 2, pageIndex 1 gives 14 for page 0, then 30, then returns 44.
        for (int position = 0; position < count; position++) {
            int halfSize = itemSize / 2;
            coordinate = coordinate + halfSize + initialCoordinate;

            if (pageIndex == position) {
                return coordinate;
            }

            coordinate = initialCoordinate + selectedWidth + halfSize + coordinate;
        }

        // This is reached only when pageIndex is outside 0 to count-1, and the result is the
        // offset past the last dot, plus twice the radius for DROP.
        IndicatorAnimationType animationType = params.getAnimationType();
        if (animationType == IndicatorAnimationType.DROP) {
            coordinate = coordinate + (initialCoordinate * 2);
        }

        return coordinate;
    }

    public static int getXCoordinate(@Nullable IndicatorParams params, int pageIndex) {
        if (params == null) {
            return 0;
        }

        Orientation orientation = params.getOrientation();
        int coordinate;

        if (orientation == Orientation.HORIZONTAL) {
            coordinate = getItemOffset(params, pageIndex);
        } else {
            coordinate = params.radius;

            IndicatorAnimationType animationType = params.getAnimationType();
            if (animationType == IndicatorAnimationType.DROP) {
                // For DROP, the cross-axis position is three times the radius, for example 30 for
                // radius 10, before padding is added.
                coordinate = coordinate * 3;
            }
        }

        // paddingLeft is added in both orientations, and getYCoordinate does the same with
        // paddingTop.
        coordinate += params.paddingLeft;
        return coordinate;
    }

    public static int getYCoordinate(@Nullable IndicatorParams params, int pageIndex) {
        if (params == null) {
            return 0;
        }

        Orientation orientation = params.getOrientation();
        int coordinate;

        if (orientation == Orientation.HORIZONTAL) {
            coordinate = params.radius;

            IndicatorAnimationType animationType = params.getAnimationType();
            if (animationType == IndicatorAnimationType.DROP) {
                coordinate = coordinate * 3;
            }
        } else {
            coordinate = getItemOffset(params, pageIndex);
        }

        coordinate += params.paddingTop;
        return coordinate;
    }
}
