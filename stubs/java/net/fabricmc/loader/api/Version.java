// Stand-in for the Fabric loader's mod version.
package net.fabricmc.loader.api;

public final class Version {
    private final String friendly;

    public Version(String friendly) {
        this.friendly = friendly;
    }

    public String getFriendlyString() {
        return friendly;
    }

    @Override
    public String toString() {
        return friendly;
    }
}
