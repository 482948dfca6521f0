// Stand-in for Minecraft 1.20.1's NbtElement (intermediary class_2520): an NBT value with its type id.
package net.minecraft;

public interface class_2520 {

    byte method_10711();
}
