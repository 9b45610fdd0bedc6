// Stand-in for the game's ServerCommandSource (class_2168): records the feedback sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    public final List<class_2561> feedback = new ArrayList<>();

    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        feedback.add(text.get());
    }
}
