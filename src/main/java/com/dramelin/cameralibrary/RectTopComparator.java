/*
 * Orders OpenCV rectangles by top-left y, smallest first, casting the double difference to int.
 */
package com.dramelin.cameralibrary;

import java.util.Comparator;

import org.opencv.core.Rect;

public class RectTopComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Rect r1 = (Rect) o1;
        Rect r2 = (Rect) o2;
        return (int) (r1.tl().y - r2.tl().y);
    }
}
