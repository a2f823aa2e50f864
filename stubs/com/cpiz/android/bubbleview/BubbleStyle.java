// Stand-in for BubbleView: a view drawn as a bubble whose arrow points in a given direction.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    enum ArrowDirection {None, Left, Up, Right, Down}

    void setArrowDirection(ArrowDirection direction);

    void setArrowCenter(int offset);
}
