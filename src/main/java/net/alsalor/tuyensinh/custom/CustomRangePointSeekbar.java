/*
 * Compound view that wraps a two-thumb range seekbar with labels showing its current low and high
 * values. Every constructor inflates the same layout into the view itself. While the user drags,
 * the labels update live. Only when the user releases the thumbs is the final range stored in
 * minPoint and maxPoint, which the getters expose.
 */
package net.alsalor.tuyensinh.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import net.alsalor.tuyensinh.R;

public class CustomRangePointSeekbar extends RelativeLayout {
    /**
     * These defaults are returned until the user first finishes a drag; they are never pushed to
     * the seekbar, so the bar's own range comes from the layout.
     */
    private int minPoint = 0;
    private int maxPoint = 40;

    public CustomRangePointSeekbar(Context context) {
        super(context);
        initView();
    }

    public CustomRangePointSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRangePointSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views are added under this RelativeLayout
        // and the returned root is this view itself.
        View root = inflater.inflate(R.layout.layout_range_point_seekbar, this, true);
        CrystalRangeSeekbar rangeSeekbar = root.findViewById(R.id.sbRangePoint);
        TextView tvMinValue = root.findViewById(R.id.tvMinValue);
        TextView tvMaxValue = root.findViewById(R.id.tvMaxValue);
        rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            tvMinValue.setText(String.valueOf(minValue));
            tvMaxValue.setText(String.valueOf(maxValue));
        });

        rangeSeekbar.setOnRangeSeekbarFinalValueListener((minValue, maxValue) -> {
            // Values arrive as Number, and intValue truncates any fraction; for example, 27.5
            // becomes 27.
            minPoint = minValue.intValue();
            maxPoint = maxValue.intValue();
        });
    }

    public int getMinPoint() {
        return minPoint;
    }

    public int getMaxPoint() {
        return maxPoint;
    }
}
