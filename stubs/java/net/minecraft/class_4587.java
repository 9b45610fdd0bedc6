// Stand-in for the game's MatrixStack, intermediary name class_4587 (one pose entry; push/pop are unused).
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Rotations and scales touch only the position matrix; the game's MatrixStack also updates the
 * normal matrix.
 */
public class class_4587 {
    private final class_4665 entry = new class_4665();

    public void method_22907(Quaternionf rotation) {
        entry.position.rotate(rotation);
    }

    public void method_22905(float x, float y, float z) {
        entry.position.scale(x, y, z);
    }

    public class_4665 method_23760() {
        return entry;
    }

    public static final class class_4665 {
        private final Matrix4f position = new Matrix4f();
        private final Matrix3f normal = new Matrix3f();

        public Matrix4f method_23761() {
            return position;
        }

        public Matrix3f method_23762() {
            return normal;
        }
    }
}
