// Stand-in for Minecraft 1.20.1's PacketByteBuf (intermediary class_2540): packet bytes in a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {

    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        // The length goes as a two-byte short here; the game writes it as a VarInt.
        buf.writeShort(bytes.length);
        buf.writeBytes(bytes);
    }

    public class_2960 method_10810() {
        byte[] bytes = new byte[buf.readUnsignedShort()];
        buf.readBytes(bytes);
        return new class_2960(new String(bytes, StandardCharsets.UTF_8));
    }

    public int readableBytes() {
        return buf.readableBytes();
    }
}
