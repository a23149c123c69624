// Stand-in for the game's entity render state: named in signatures only.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public static class ShadowPiece {}
    public static class LeashState {}
}
