// Stand-in for the host (PlayerEntityModel): the biped model with the player's outer layer; slim or wide arms.
package net.minecraft;

public class class_591 extends class_572<class_10055> {
    public final class_630 leftSleeve, rightSleeve, leftPants, rightPants, jacket;
    private final boolean thinArms;

    public class_591(class_630 root, boolean thinArms) {
        super(root);
        this.thinArms = thinArms;
        leftSleeve = leftArm.method_32086("left_sleeve");
        rightSleeve = rightArm.method_32086("right_sleeve");
        leftPants = leftLeg.method_32086("left_pants");
        rightPants = rightLeg.method_32086("right_pants");
        jacket = body.method_32086("jacket");
    }

    @Override
    public void method_2819(class_10055 state) {
        super.method_2819(state);
        // Only the hat follows the state; the game also toggles jacket, sleeves and pants.
        hat.visible = state.hatVisible;
    }
}
