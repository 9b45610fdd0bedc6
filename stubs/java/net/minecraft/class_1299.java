// Stand-in for the game's entity types (EntityType), intermediary name class_1299.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1451> field_16281 = new class_1299<>("Cat", 0.6f, 0.7f, 10);
    public static final class_1299<class_1422> FISH = new class_1299<>("Fish", 0.5f, 0.3f, 3);
    public static final class_1299<class_1548> CREEPER = new class_1299<>("Creeper", 0.6f, 1.7f, 20);
    public static final class_1299<class_1646> VILLAGER = new class_1299<>("Villager", 0.6f, 1.95f, 20);
    public static final class_1299<class_1542> ITEM = new class_1299<>("Item", 0.25f, 0.25f, 0);
    public static final class_1299<class_1657> PLAYER = new class_1299<>("Player", 0.6f, 1.8f, 20);

    final String name;
    /**
     * Health lives on the type here, whereas the game sets it through each mob's attributes.
     */
    final float width, height, health;

    private class_1299(String name, float width, float height, float health) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.health = health;
    }
}
