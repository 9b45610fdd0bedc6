// Stand-in for GeckoLib's GeoModel: resource ids for model, texture and animations, and the model's bones.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.model.GeoBone;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoModel<T> {
    private Map<String, GeoBone> bones = Map.of();

    public abstract class_2960 getModelResource(GeoRenderState renderState);

    public abstract class_2960 getTextureResource(GeoRenderState renderState);

    public abstract class_2960 getAnimationResource(T animatable);

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }

    // Host: fresh bones for one render, named by the mod's assets/<ns>/geo/<name>.geo.json on the classpath.
    public Map<String, GeoBone> loadBones(class_2960 id) {
        bones = new LinkedHashMap<>();
        for (String name : readBoneNames(id)) bones.put(name, new GeoBone(name));
        return bones;
    }

    private static List<String> readBoneNames(class_2960 id) {
        String file = "assets/" + id.namespace() + "/geo/" + id.path().substring(id.path().lastIndexOf('/') + 1) + ".geo.json";
        try (var in = new InputStreamReader(Objects.requireNonNull(ClassLoader.getSystemResourceAsStream(file), file), StandardCharsets.UTF_8)) {
            List<String> names = new ArrayList<>();
            for (JsonElement bone : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("minecraft:geometry")
                    .get(0).getAsJsonObject().getAsJsonArray("bones"))
                names.add(bone.getAsJsonObject().get("name").getAsString());
            return names;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
