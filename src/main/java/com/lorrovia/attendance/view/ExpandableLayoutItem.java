/*
 * A RelativeLayout subclass that adds no behaviour; only the (Context, AttributeSet) constructor,
 * the one layout inflation uses, is provided.
 */
package com.lorrovia.attendance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 可展开的列表项布局
 */
public class ExpandableLayoutItem extends RelativeLayout {

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
