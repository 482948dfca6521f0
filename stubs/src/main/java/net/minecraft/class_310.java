// Stand-in for Minecraft 1.20.1's MinecraftClient (intermediary class_310): the client, its player and
// text renderer, and its own thread that runs the tasks handed to execute.
package net.minecraft;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class class_310 {

    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread render = new Thread(task, "Render thread");
        render.setDaemon(true);
        return render;
    });

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        thread.execute(task);
    }

    /** Runs the task on the client's thread after the tasks already handed to it, and waits for it. */
    public void runAndWait(Runnable task) {
        try {
            thread.submit(task).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
