// Stand-in for the game's simple particle type (SimpleParticleType), intermediary name class_2400.
package net.minecraft;

public record class_2400(String id) {
}
