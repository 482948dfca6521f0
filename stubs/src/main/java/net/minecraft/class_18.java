// Stand-in for Minecraft 1.20.1's PersistentState (intermediary class_18): saved data with a dirty flag.
package net.minecraft;

public abstract class class_18 {

    boolean dirty;

    public void method_80() {
        dirty = true;
    }

    public abstract class_2487 method_75(class_2487 nbt);
}
