// Stand-in for GeckoLib's GeckoLibException: a failure tied to a resource.
package software.bernie.geckolib;

import net.minecraft.class_2960;

public class GeckoLibException extends RuntimeException {
    public GeckoLibException(class_2960 fileLocation, String message) {
        super(fileLocation + ": " + message);
    }
}
