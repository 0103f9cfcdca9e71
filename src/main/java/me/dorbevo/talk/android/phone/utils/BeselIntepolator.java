package me.dorbevo.talk.android.phone.utils;

import android.view.animation.Interpolator;

/**
 * 三次贝塞尔插值器：曲线起点 (0,0)、终点 (1,1)，两个控制点 (x1,y1)、(x2,y2)，
 * 与 CSS 的 cubic-bezier 相同。
 */
public class BeselIntepolator implements Interpolator {

    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    public BeselIntepolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        // 先求出横坐标为 input 时的曲线参数 t，再取该点的纵坐标
        return bezier(solveT(input), y1, y2);
    }

    /**
     * 控制点横坐标在 [0,1] 内时 x(t) 单调递增，用二分法求 x(t) = x 的 t
     */
    private float solveT(float x) {
        float low = 0f;
        float high = 1f;
        float t = x;
        for (int i = 0; i < 30; i++) {
            float value = bezier(t, x1, x2);
            if (Math.abs(value - x) < 1e-5f) {
                break;
            }
            if (value < x) {
                low = t;
            } else {
                high = t;
            }
            t = (low + high) / 2f;
        }
        return t;
    }

    /**
     * 单个坐标分量：B(t) = 3(1-t)²t·p1 + 3(1-t)t²·p2 + t³
     */
    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
