// Stand-in for the host (SpriteBillboardParticle): a billboard particle showing one sprite of a sprite provider.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    protected void setSprite(class_2960 sprite) { this.sprite = sprite; }

    public void method_18140(class_4002 spriteProvider) { setSprite(spriteProvider.getSprite(field_3840)); } // setSprite

    public void method_18142(class_4002 spriteProvider) { // setSpriteForAge
        if (!dead) setSprite(spriteProvider.getSprite(field_3866, field_3847));
    }

    /** Glue: the sprite shown now. */
    public class_2960 getSprite() { return sprite; }

    @Override
    public String toString() { return super.toString() + " " + sprite; }
}
