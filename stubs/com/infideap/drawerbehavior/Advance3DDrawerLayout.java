/*
 * Each setter writes one slot of a float array kept per absolute gravity, and a new array starts
 * as no effect; the slide listener reads it back and scales by the offset, so scale 0.8 at half
 * open gives 0.9.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the drawer-behavior library, which no registry here serves: a DrawerLayout that,
 * while a drawer slides open, scales, rounds, raises and turns the content view by the values set
 * for that drawer's gravity, in proportion to how far the drawer is open.
 */
public class Advance3DDrawerLayout extends DrawerLayout {

    // per absolute gravity: scale, radius, elevation, rotation
    private final Map<Integer, float[]> settings = new HashMap<>();

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                applyToContent(((LayoutParams) drawerView.getLayoutParams()).gravity, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        setting(gravity)[0] = scale;
    }

    public void setRadius(int gravity, float radius) {
        setting(gravity)[1] = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        setting(gravity)[2] = elevation;
    }

    public void setViewRotation(int gravity, float rotation) {
        setting(gravity)[3] = rotation;
    }

    private float[] setting(int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        if (!settings.containsKey(absolute)) {
            settings.put(absolute, new float[]{1, 0, 0, 0});
        }
        return settings.get(absolute);
    }

    private void applyToContent(int gravity, float offset) {
        final float[] setting = setting(gravity);
        View content = getChildAt(0);
        float scale = 1 - (1 - setting[0]) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setElevation(setting[2] * offset);
        content.setRotationY(setting[3] * offset);
        final float radius = setting[1] * offset;
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        content.setClipToOutline(radius > 0);
    }
}
