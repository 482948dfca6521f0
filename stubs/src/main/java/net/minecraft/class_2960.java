// Stand-in for Minecraft 1.20.1's Identifier (intermediary class_2960): a namespace and a path.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String namespace, String path) {

    public static final Codec<class_2960> field_25139 = new Codec<>() {};

    /** "path" or "namespace:path"; the namespace defaults to minecraft. */
    public class_2960(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
