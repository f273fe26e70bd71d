// Stand-in for the host (BipedEntityModel): head, body, two arms and two legs.
package net.minecraft;

public class class_572<S extends class_10034> extends class_583<S> {
    public final class_630 head, hat, body, rightArm, leftArm, rightLeg, leftLeg;

    public class_572(class_630 root) {
        super(root);
        head = root.method_32086("head");
        hat = head.method_32086("hat");
        body = root.method_32086("body");
        rightArm = root.method_32086("right_arm");
        leftArm = root.method_32086("left_arm");
        rightLeg = root.method_32086("right_leg");
        leftLeg = root.method_32086("left_leg");
    }

    /**
     * Only the head is turned here; the game's biped model also poses the arms and legs each
     * frame.
     */
    @Override
    public void method_2819(S state) {
        head.yaw = state.yawDegrees * (float) (Math.PI / 180);
        head.pitch = state.pitch * (float) (Math.PI / 180);
    }
}
