// Stand-in for DataFixerUpper's Codec: what the mod's record codec is built from.
package com.mojang.serialization;

public interface Codec<A> {

    Codec<Integer> INT = new Codec<>() {};

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
