/*
 * Quaternion helpers using (w, x, y, z) components. calPoint expands a quaternion into
 * rotation-matrix terms, calAngle compares the rotated Y directions of two quaternions in degrees,
 * and calNew multiplies two quaternions. The methods are static, keep no state and do not
 * normalize their inputs.
 */
package com.belvonix.nio.imu;

import com.belvonix.bean.NQuaternion;

public class CalUtils {

    public static double[] calPoint(double w, double x, double y, double z) {
        // These are six rotation-matrix terms of (w, x, y, z), exact only for a unit quaternion.
        // The identity (1, 0, 0, 0) gives {1, 0, 0, 0, 0, 1}.
        double[] point = new double[6];
        point[0] = w * w + x * x - y * y - z * z;
        point[1] = (x * z - w * y) * 2;
        point[2] = (x * y - w * z) * 2;
        point[3] = (w * x + y * z) * 2;
        point[4] = (x * z + w * y) * 2;
        point[5] = w * w + z * z - x * x - y * y;
        return point;
    }

    // 两个四元数旋转后Y轴方向之间的夹角，单位为度
    public static double calAngle(NQuaternion qA, NQuaternion qL) {

        float w = qA.getW();
        float x = qA.getX();
        float y = qA.getY();
        float z = qA.getZ();

        double[] p1 = new double[]{
                2 * (x * y + w * z),
                w * w + y * y - x * x - z * z,
                2 * (y * z - w * x)
        };

        double[] p2 = new double[]{
                2 * (qL.getX() * qL.getY() + qL.getW() * qL.getZ()),
                qL.getW() * qL.getW() + qL.getY() * qL.getY() - qL.getX() * qL.getX() - qL.getZ() * qL.getZ(),
                2 * (qL.getY() * qL.getZ() - qL.getW() * qL.getX())
        };

        // For unit quaternions both vectors have length 1, so the sum is the cosine of the angle.
        // Two identity quaternions give acos(1) = 0. A sum outside [-1,1] is clamped before acos.
        double dot = p1[2] * p2[2] + (p1[1] * p2[1] + p1[0] * p2[0]);
        return Math.abs(Math.acos(Math.max(-1.0, Math.min(1.0, dot))) * 180 / Math.PI);
    }

    // 四元数乘法 a * b
    public static double[] calNew(double aw, double ax, double ay, double az, double bw, double bx, double by, double bz) {
        double[] result = new double[4];
        // Hamilton product, with the result ordered w, x, y, z. It is not commutative: a =
        // (0,1,0,0) and b = (0,0,1,0) give (0,0,0,1), while swapping them gives (0,0,0,-1).
        result[0] = aw * bw - ax * bx - ay * by - az * bz;
        result[1] = aw * bx + ax * bw + ay * bz - az * by;
        result[2] = aw * by - ax * bz + ay * bw + az * bx;
        result[3] = aw * bz + ax * by - ay * bx + az * bw;
        return result;
    }

}
