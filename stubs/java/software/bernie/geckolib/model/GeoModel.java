// Stand-in for GeckoLib's GeoModel: resource ids for model, texture and animations, and the model's bones.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import software.bernie.geckolib.GeckoLibException;
import software.bernie.geckolib.cache.model.GeoBone;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * Bones are just the names in the first geometry, without cubes, pivots or parents, and the
 * animation file is checked but never parsed, unlike GeckoLib.
 */
public abstract class GeoModel<T> {
    private Map<String, GeoBone> bones = Map.of();

    public abstract class_2960 getModelResource(GeoRenderState renderState);

    public abstract class_2960 getTextureResource(GeoRenderState renderState);

    public abstract class_2960 getAnimationResource(T animatable);

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }

    // Host: fresh bones for one render, from the client's resources at assets/<ns>/geckolib/models/<path>.geo.json;
    // the animation file at geckolib/animations/<path>.animation.json must be there too.
    public Map<String, GeoBone> loadBones(class_2960 model, class_2960 animations) {
        // Read again on every render, where GeckoLib bakes models once at resource reload.
        JsonObject geo = read(model, "models/", ".geo.json", "Unable to find model");
        read(animations, "animations/", ".animation.json", "Unable to find animation file");
        bones = new LinkedHashMap<>();
        for (JsonElement bone : geo.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
            String name = bone.getAsJsonObject().get("name").getAsString();
            bones.put(name, new GeoBone(name));
        }
        return bones;
    }

    private static JsonObject read(class_2960 id, String folder, String suffix, String missing) {
        try {
            URL url = class_310.method_1551().resource(class_2960.method_60655(id.namespace(), "geckolib/" + folder + id.path() + suffix));
            if (url == null) throw new GeckoLibException(id, missing);
            try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
